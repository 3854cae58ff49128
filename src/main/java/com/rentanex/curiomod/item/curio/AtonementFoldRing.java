package com.rentanex.curiomod.item.curio;

import com.rentanex.curiomod.item.curio.base.BaseCurioRing;
import com.rentanex.curiomod.item.curio.base.ModRarity;
import com.rentanex.curiomod.stack.StackType;
import com.rentanex.curiomod.stack.Stacks;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

/**
 * Atonement Fold (purple) - every 9s a light self-harm hit grants a PRECISION stack that lasts a little longer
 * than the interval.
 */
public class AtonementFoldRing extends BaseCurioRing {

    public AtonementFoldRing() { super(ModRarity.PURPLE); }

    private static final int INTERVAL = 180;
    private static final String SOURCE = "atonement_fold";

    @Override
    protected void onRingTick(Player player, ItemStack stack) {
        if (player.m_9236_().m_5776_()) return;
        // Fires only on ticks where the player's tick count is a multiple of 180, once every 9
        // seconds.
        if (player.f_19797_ % INTERVAL != 0) return;
        // clear i-frames so the self-hit lands, then restore them and the hurt timer.
        final int savedInvuln = player.f_19802_;
        final int savedHurt = player.f_20916_;
        // Zeroing i-frames lets the 0.1 hit land even right after another hit. Restoring both
        // fields keeps the self-hit from granting fresh i-frames against the next real attack.
        player.f_19802_ = 0;
        player.m_6469_(player.m_269291_().m_269425_(), 0.1f);
        player.f_19802_ = savedInvuln;
        player.f_20916_ = savedHurt;

        // The stack lasts 220 ticks, so the next hit arrives 40 ticks before it expires.
        Stacks.add(player, StackType.PRECISION, SOURCE, 1, INTERVAL + 40, 1);
    }
}

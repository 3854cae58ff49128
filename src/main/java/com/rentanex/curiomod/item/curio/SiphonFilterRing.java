package com.rentanex.curiomod.item.curio;

import com.rentanex.curiomod.item.curio.base.BaseCurioRing;
import com.rentanex.curiomod.item.curio.base.ModRarity;
import com.rentanex.curiomod.stack.StackType;
import com.rentanex.curiomod.util.EffectHelper;
import com.rentanex.curiomod.util.PlayerConditionHelper;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

/**
 * Siphon Filter (Purple, Ring).
 * - OVERPOWER: 0 without Speed, +1 with Speed I, +2 with Speed II or higher.
 * - Each tick: if Speed is not active, or it is Speed I with less than 2 s left,
 *   reapply Speed I for 10 s.
 */
public class SiphonFilterRing extends BaseCurioRing {
    public SiphonFilterRing() { super(ModRarity.PURPLE); }

    @Override
    public int passiveStacks(Player player, StackType t) {
        if (t != StackType.OVERPOWER) return 0;
        int amp = PlayerConditionHelper.getEffectAmplifier(player, MobEffects.f_19596_);
        // A negative amplifier means Speed is absent.
        if (amp < 0) return 0;          
        return Math.min(2, amp + 1);      // 0→1, 1→2, otherwise 2
    }

    @Override
    protected void onRingTick(Player player, ItemStack stack) {
        // Effects are applied on the server only.
        if (player.m_9236_().m_5776_()) return;

        MobEffectInstance inst = player.m_21124_(MobEffects.f_19596_);
        // Speed II or higher is never touched, whatever its remaining time.
        boolean low = inst == null || (inst.m_19564_() == 0 && inst.m_19557_() < 40); // <2s

        if (low) {
            EffectHelper.applyVanilla(player, MobEffects.f_19596_, 0, 200); // 10s
        }
    }
}

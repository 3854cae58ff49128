/*
 * Grants a short projectile-speed burst after a held bow charge: once a BowItem has been in use
 * for CHARGE ticks, it adds +0.30 PROJECTILE_SPEED under a fixed UUID for WINDOW ticks and starts
 * a CD cooldown. The remaining window ticks live in the player's persistent data under KEY_TIMER.
 * While the window runs, each tick only counts it down and removes the modifier at zero.
 * Unequipping clears both the timer and the modifier.
 */
package com.rentanex.curiomod.item.curio;

import com.rentanex.curiomod.item.curio.base.BaseCurioRing;
import com.rentanex.curiomod.item.curio.base.ModRarity;
import com.rentanex.curiomod.registry.ModAttributes;

import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.ItemStack;

public class FocusingShardRing extends BaseCurioRing {

    private static final int    CD        = 20;   // 1s
    private static final int    WINDOW    = 10;   // 0.5s
    private static final int CHARGE    = 20; // 1.0s
    private static final String KEY_TIMER = "remnantcurios:focusing_shard_timer";
    private static final UUID PROJ_UUID = UUID.fromString("c0ffee01-0000-4000-8000-000000000046");

    public FocusingShardRing() { super(ModRarity.PURPLE); }

    @Override
    protected void onRingTick(Player player, ItemStack stack) {
        if (player.m_9236_().m_5776_()) return;

        CompoundTag data  = player.getPersistentData();
        int timer = data.m_128451_(KEY_TIMER);

        // Handle active window
        if (timer > 0) {
            // Set to 10 at grant, the timer reaches 0 on the tenth following tick, so the bonus
            // lasts 10 ticks.
            timer--;
            if (timer <= 0) {
                data.m_128473_(KEY_TIMER);
                clearModifier(player);
            } else {
                data.m_128405_(KEY_TIMER, timer);
            }
            // Returning here skips the bow check, so no new grant can start while a window is
            // running.
            return;
        }

        if (isOnCooldown(player, cdKey())) return;

        ItemStack using = player.m_21211_();
        if (using.m_41619_() || !(using.m_41720_() instanceof BowItem)) return;

        // Ticks spent drawing: if m_8105_ gives 100 and m_21212_ gives 75, elapsed is 25, which
        // meets CHARGE of 20.
        int elapsed = using.m_41720_().m_8105_(using) - player.m_21212_();
        if (elapsed < CHARGE) return;

        // Charged: grant +0.3 proj speed for the next 10 ticks
        setCooldown(player, cdKey(), CD);
        data.m_128405_(KEY_TIMER, WINDOW);

        AttributeInstance attr = player.m_21051_(ModAttributes.PROJECTILE_SPEED.get());
        if (attr != null) {
            // Removing first keeps a leftover modifier with the same UUID from clashing with the
            // one added next.
            attr.m_22120_(PROJ_UUID);
            attr.m_22118_(new AttributeModifier(PROJ_UUID,
                    "focusing_shard_proj", 0.30, AttributeModifier.Operation.ADDITION));
        }
        player.m_9236_().m_5594_(null, player.m_20183_(),
                SoundEvents.f_11687_, SoundSource.PLAYERS, 0.4F, 1.8F);
    }

    private static void clearModifier(Player player) {
        AttributeInstance attr = player.m_21051_(ModAttributes.PROJECTILE_SPEED.get());
        if (attr != null) attr.m_22120_(PROJ_UUID);
    }

    @Override
    protected void onRingUnequip(Player player, ItemStack stack) {
        // Clearing both the timer and the modifier means re-equipping starts with no window and no
        // leftover speed bonus.
        player.getPersistentData().m_128473_(KEY_TIMER);
        clearModifier(player);
    }
}

/*
 * Keeps an amplifier-0 MobEffects.f_19621_ effect running on the player and turns that effect's
 * amplifier into passive OVERPOWER stacks. onRingTick reapplies it for 200 ticks whenever it is
 * absent or has under 100 ticks left, and passiveStacks reads the amplifier through
 * PlayerConditionHelper.
 */
package com.rentanex.curiomod.item.curio;

import com.rentanex.curiomod.item.curio.base.BaseCurioRing;
import com.rentanex.curiomod.item.curio.base.ModRarity;
import com.rentanex.curiomod.stack.StackType;
import com.rentanex.curiomod.util.PlayerConditionHelper;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class GalvanisedResupplyBandRing extends BaseCurioRing {

    public static final int KILL_CD = 10; // 0.5s

    public GalvanisedResupplyBandRing() { super(ModRarity.PURPLE); }

    /**
     * +1 Overpower per level of Luck (max +3 at Luck III).
     */
    @Override
    public int passiveStacks(Player player, StackType type) {
        if (type != StackType.OVERPOWER) return 0;
        int amp = PlayerConditionHelper.getEffectAmplifier(player, MobEffects.f_19621_);
        // A negative amplifier yields no stacks, and amp 5 would still be capped to 3.
        if (amp < 0) return 0;
        return Math.min(3, amp + 1); // amp 0 → 1 stack, amp 1 → 2 stacks, …
    }

    @Override
    protected void onRingTick(Player player, ItemStack stack) {
        if (player.m_9236_().m_5776_()) return;
        // Keep Luck active (refresh to 10s when less than 5s remain)
        MobEffectInstance luck = player.m_21124_(MobEffects.f_19621_);
        // A null lookup or under 100 remaining ticks both trigger a fresh 200-tick application, so
        // between refreshes the effect never has less than about 100 ticks left.
        if (luck == null || luck.m_19557_() < 100) {
            player.m_7292_(new MobEffectInstance(MobEffects.f_19621_, 200, 0, false, false));
        }
    }
}

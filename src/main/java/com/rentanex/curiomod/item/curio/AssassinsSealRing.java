package com.rentanex.curiomod.item.curio;

import com.rentanex.curiomod.event.ModEventHandler;
import com.rentanex.curiomod.item.curio.base.BaseCurioRing;
import com.rentanex.curiomod.item.curio.base.ModRarity;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

/**
 * Assassins Seal (red) - after staying crouched and out of combat, hides you for 6s (invisibility) and marks
 * the player as hidden via KEY_HIDDEN.
 *
 * "Out of combat" here means not recently struck (ModEventHandler.ticksSinceDamaged).
 */
public class AssassinsSealRing extends BaseCurioRing {

    public static final int CD = 240;          // 12s
    public static final String SOURCE = "assassins_seal";

    private static final String CROUCH_KEY = "remnantcurios:assassins_crouch";

    /** Set when the seal hides the player. */
    public static final String KEY_HIDDEN = "remnantcurios:assassins_hidden";

    public AssassinsSealRing() { super(ModRarity.RED); }

    @Override
    protected void onRingTick(Player player, ItemStack stack) {
        if (player.m_9236_().m_5776_()) return;

        // Clearing the count during cooldown makes the full crouch build-up restart from zero once
        // the cooldown ends.
        if (isOnCooldown(player, cdKey())) {
            player.getPersistentData().m_128473_(CROUCH_KEY);
            return;
        }

        // out of combat = not struck within the last 20 ticks.
        boolean crouched = player.m_6047_()
                && ModEventHandler.ticksSinceDamaged(player) >= 20L;
        // Standing up or being struck resets the count, so the crouch must be unbroken.
        if (!crouched) {
            player.getPersistentData().m_128473_(CROUCH_KEY);
            return;
        }

        // A missing key reads as 0. The count stores 1 through 19, and the hide fires on the 20th
        // consecutive qualifying tick, one second.
        int ticks = player.getPersistentData().m_128451_(CROUCH_KEY) + 1;
        if (ticks < 20) {
            player.getPersistentData().m_128405_(CROUCH_KEY, ticks);
            return;
        }
        // continuously crouched out of combat long enough: hide
        player.getPersistentData().m_128473_(CROUCH_KEY);
        // The cooldown starts with the hide. At 240 ticks it outlasts the 120-tick invisibility.
        setCooldown(player, cdKey(), CD);
        // Invisibility lasts 120 ticks at amplifier 0, with particles hidden.
        player.m_7292_(new MobEffectInstance(
                MobEffects.f_19609_, 20 * 6, 0, false, false));
        player.getPersistentData().m_128379_(KEY_HIDDEN, true);
        player.m_9236_().m_5594_(null, player.m_20183_(),
                SoundEvents.f_11678_,
                SoundSource.PLAYERS, 0.5f, 1.8f);
    }
}

package com.rentanex.curiomod.item.curio;

import com.rentanex.curiomod.item.curio.base.BaseCurioRing;
import com.rentanex.curiomod.item.curio.base.ModRarity;
import com.rentanex.curiomod.stack.StackType;
import com.rentanex.curiomod.stack.Stacks;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

/**
 * Excess Coil
 * At >=90% HP with at least 4 shields: consume all shields and absorption,
 * gaining one level per 4 shields for 160 ticks.
 *
 * The levels are stored in persistent NBT so other systems can read them
 * through activeLevels.
 */
public class ExcessCoilRing extends BaseCurioRing {

    private static final int CD = 200;
    private static final int BUFF_TICKS = 160;
    public static final String KEY_LEVELS = "remnantcurios:excess_coil_levels";   // int
    public static final String KEY_TIMER  = "remnantcurios:excess_coil_timer";    // int

    public ExcessCoilRing() { super(ModRarity.PURPLE); }

    @Override
    protected void onRingTick(Player player, ItemStack stack) {
        if (player.m_9236_().m_5776_()) return;

        CompoundTag data  = player.getPersistentData();
        int timer         = data.m_128451_(KEY_TIMER);

        // While a buff is running, the rest of the tick is skipped, so a new buff cannot start
        // until the current one ends.
        if (timer > 0) {
            timer--;

            // Both keys are removed together, so activeLevels returns 0 as soon as the buff ends.
            if (timer <= 0) {
                data.m_128473_(KEY_TIMER);
                data.m_128473_(KEY_LEVELS);
            } else {
                data.m_128405_(KEY_TIMER, timer);
            }

            return;
        }

        // The timer counts down only inside this tick hook.
        if (isOnCooldown(player, cdKey())) return;
        if (player.m_21223_() / player.m_21233_() < 0.90f) return;

        int shields = Stacks.total(player, StackType.SHIELD);
        // Worked example: 11 shields give 2 levels. 3 shields give 0 levels, in which case nothing
        // is consumed and no cooldown starts.
        int levels = shields / 4;
        if (levels <= 0) return;

        setCooldown(player, cdKey(), CD);
        Stacks.clearType(player, StackType.SHIELD);
        player.m_7911_(0f);

        data.m_128405_(KEY_LEVELS, levels);
        data.m_128405_(KEY_TIMER, BUFF_TICKS);
    }

    @Override
    protected void onRingUnequip(Player player, ItemStack stack) {
        // The timer only counts down while the ring is worn, so taking it off ends the buff.
        player.getPersistentData().m_128473_(KEY_TIMER);
        player.getPersistentData().m_128473_(KEY_LEVELS);
    }

    /**
     * Currently active levels, or 0 when no buff is running.
     */
    public static int activeLevels(Player player) {
        CompoundTag data = player.getPersistentData();
        // The levels count only while the timer is positive. A leftover levels key with no timer
        // reads as 0.
        return data.m_128451_(KEY_TIMER) > 0 ? data.m_128451_(KEY_LEVELS) : 0;
    }
}

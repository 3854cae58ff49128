/*
 * Turns a stack count kept in the player's persistent data into a movement-speed modifier. On each
 * tick, onRingTick counts down a stored timer and drops both entries once it reaches zero. It then
 * sets a MULTIPLY_TOTAL modifier under SPEED_UUID to stacks times 0.10, replacing the modifier
 * only when that amount changes. onRingUnequip removes the modifier and both entries.
 */
package com.rentanex.curiomod.item.curio;

import com.rentanex.curiomod.item.curio.base.BaseCurioRing;
import com.rentanex.curiomod.item.curio.base.ModRarity;

import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

/**
 * Compulsion Loop — Blue ring.
 * <p>
 * Modeled as:
 * - Stacks are cleared when the stored timer runs out.
 * - Movement speed is applied as MULTIPLY_TOTAL modifier: +0.10 per stack.
 */
public class CompulsionLoopRing extends BaseCurioRing {
    private static final String KEY_STACKS = "remnantcurios:compulsion_stacks";
    private static final String KEY_TIMER = "remnantcurios:compulsion_timer";

    /**
     * Because the UUID is fixed, each tick and onRingUnequip find and replace the same modifier
     * instead of adding new ones.
     */
    private static final UUID SPEED_UUID = UUID.fromString("c0ffee01-0000-4000-8000-000000000024");

    public CompulsionLoopRing() {
        super(ModRarity.BLUE);
    }

    @Override
    protected void onRingTick(Player player, ItemStack stack) {
        if (player.m_9236_().m_5776_()) return;

        CompoundTag data = player.getPersistentData();

        // timer
        int timer = data.m_128451_(KEY_TIMER);
        // A timer of 3 drops to 2 and is stored again. A timer of 1 reaches 0, and both keys go to
        // m_128473_.
        if (timer > 0) {
            timer--;
            if (timer <= 0) {
                data.m_128473_(KEY_TIMER);
                data.m_128473_(KEY_STACKS);
            } else {
                data.m_128405_(KEY_TIMER, timer);
            }
        }

        AttributeInstance speed = player.m_21051_(Attributes.f_22279_);
        if (speed == null) return;

        // For example, 3 stacks give 0.30, which scales total speed by 1.3.
        double add = data.m_128451_(KEY_STACKS) * 0.10;

        // re-apply modifier if needed
        AttributeModifier existing = speed.m_22111_(SPEED_UUID);
        // Equal amounts skip the remove-and-add. Both values come from the same multiplication, so
        // an unchanged count compares equal.
        if (existing != null && existing.m_22218_() == add) return;

        speed.m_22120_(SPEED_UUID);
        if (add != 0.0) {
            speed.m_22118_(new AttributeModifier(SPEED_UUID, "compulsion_speed", add, AttributeModifier.Operation.MULTIPLY_TOTAL));
        }
    }

    @Override
    protected void onRingUnequip(Player player, ItemStack stack) {
        AttributeInstance speed = player.m_21051_(Attributes.f_22279_);
        if (speed != null) speed.m_22120_(SPEED_UUID);

        // Clearing both entries means a re-equipped ring starts from zero stacks.
        player.getPersistentData().m_128473_(KEY_STACKS);
        player.getPersistentData().m_128473_(KEY_TIMER);
    }
}

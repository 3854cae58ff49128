/*
 * Once every 20 ticks, scales three player bonuses with player.f_36078_: a multiply-total bonus on
 * Attributes.f_22276_ and additive bonuses on DAMAGE_BONUS and DAMAGE_REDUCTION, all of the same
 * size. Each modifier sits under its own fixed UUID, so set can find and replace it on later ticks
 * and onRingUnequip can remove all three by those same ids.
 */
package com.rentanex.curiomod.item.curio;

import com.rentanex.curiomod.item.curio.base.BaseCurioRing;
import com.rentanex.curiomod.item.curio.base.ModRarity;
import com.rentanex.curiomod.registry.ModAttributes;

import java.util.UUID;

import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class FaeProtectorSignetRing extends BaseCurioRing {

    /**
     * Fixed ids, unlike the per-slot uuid, let the tick and unequip paths reach the same modifiers
     * across calls.
     */
    private static final UUID HP_UUID        = UUID.fromString("c0ffee01-0000-4000-8000-000000000040");
    private static final UUID DMG_UUID       = UUID.fromString("c0ffee01-0000-4000-8000-000000000041");
    private static final UUID DR_UUID        = UUID.fromString("c0ffee01-0000-4000-8000-000000000042");

    public FaeProtectorSignetRing() { super(ModRarity.GLOWING_PURPLE); }

    @Override
    protected void onRingTick(Player player, ItemStack stack) {
        if (player.m_9236_().m_5776_()) return;
        if ((player.f_19797_ % 20) != 0) return; // only update once per second

        // Integer division floors: f_36078_ of 37 gives 3 steps and a bonus of 0.03, and 50 or
        // more hits the cap of 5 steps, 0.05.
        int steps = Math.min(5, player.f_36078_ / 10);
        double bonus = steps * 0.01; // 1% per step, max 5%

        set(player.m_21051_(Attributes.f_22276_),    HP_UUID,  "fae_protector_hp",  bonus, AttributeModifier.Operation.MULTIPLY_TOTAL);
        set(player.m_21051_(ModAttributes.DAMAGE_BONUS.get()),    DMG_UUID, "fae_protector_dmg", bonus, AttributeModifier.Operation.ADDITION);
        set(player.m_21051_(ModAttributes.DAMAGE_REDUCTION.get()), DR_UUID,  "fae_protector_dr",  bonus, AttributeModifier.Operation.ADDITION);
    }

    /**
     * Rewrites a modifier only when its amount changes: it returns for a null instance or an equal
     * amount, otherwise removes the old one and adds the new. A value of 0 leaves nothing behind,
     * so zero steps clear all three bonuses.
     */
    private static void set(AttributeInstance inst, UUID id, String name, double value, AttributeModifier.Operation op) {
        if (inst == null) return;
        AttributeModifier existing = inst.m_22111_(id);
        // Exact comparison holds because bonus is always steps * 0.01, computed the same way each
        // time.
        if (existing != null && existing.m_22218_() == value) return; // already correct, skip
        inst.m_22120_(id);
        if (value != 0) inst.m_22118_(new AttributeModifier(id, name, value, op));
    }

    @Override
    protected void onRingUnequip(Player player, ItemStack stack) {
        AttributeInstance hp = player.m_21051_(Attributes.f_22276_);
        if (hp != null) hp.m_22120_(HP_UUID);
        AttributeInstance dmg = player.m_21051_(ModAttributes.DAMAGE_BONUS.get());
        if (dmg != null) dmg.m_22120_(DMG_UUID);
        AttributeInstance dr = player.m_21051_(ModAttributes.DAMAGE_REDUCTION.get());
        if (dr != null) dr.m_22120_(DR_UUID);
    }
}

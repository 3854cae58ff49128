/*
 * Adds or removes one fixed-UUID modifier on the attribute that IsbAttributes resolves for
 * "mana_regen". The switch depends on whether m_21223_() / m_21233_() exceeds 0.60. Each tick
 * compares the wanted state with whether the modifier is present, and it acts only when they
 * differ. Unequip removes the modifier. When the lookup yields null, both paths do nothing.
 */
package com.rentanex.curiomod.item.curio;

import com.rentanex.curiomod.integration.IsbAttributes;
import com.rentanex.curiomod.item.curio.base.BaseCurioRing;
import com.rentanex.curiomod.item.curio.base.ModRarity;

import java.util.UUID;

import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

/**
 * Dense Silicon Ring
 * Adds a mana regen modifier while the player is above 60% HP.
 * The modifier is only added or removed when the 60% boundary is crossed.
 */
public class DenseSiliconRingRing extends BaseCurioRing {
    private static final UUID REGEN_UUID = UUID.fromString("c0ffee01-0000-4000-8000-000000000114");

    public DenseSiliconRingRing() { super(ModRarity.GREEN); }

    @Override protected void onRingTick(Player player, ItemStack stack) {
        if (player.m_9236_().m_5776_()) return;
        Attribute regenAttr = IsbAttributes.get("mana_regen");
        // A null lookup ends the tick quietly, so the ring is inert whenever the attribute cannot
        // be resolved.
        if (regenAttr == null) return;
        var inst = player.m_21051_(regenAttr);
        if (inst == null) return;
        // The comparison is strict, so exactly 0.60 counts as no buff. 12 of 20 gives 0.60 and
        // removes the modifier; 13 of 20 gives 0.65 and adds it.
        boolean shouldBuff = player.m_21223_() / player.m_21233_() > 0.60f;
        boolean hasBuff    = inst.m_22111_(REGEN_UUID) != null;
        // When the states match there is nothing to do. This also keeps the code from adding a
        // second modifier under a UUID that is already present.
        if (shouldBuff == hasBuff) return;
        if (shouldBuff) inst.m_22118_(new AttributeModifier(
            REGEN_UUID, "dense_silicon_regen", 1.05, AttributeModifier.Operation.MULTIPLY_TOTAL));
        else inst.m_22120_(REGEN_UUID);
    }

    @Override protected void onRingUnequip(Player player, ItemStack stack) {
        Attribute regenAttr = IsbAttributes.get("mana_regen");
        if (regenAttr == null) return;
        var inst = player.m_21051_(regenAttr);
        if (inst != null) inst.m_22120_(REGEN_UUID);
    }
}

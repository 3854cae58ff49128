/*
 * Artifact curio with two effects. passiveStacks adds three BULWARK stacks, and each tick turns
 * the player's BULWARK total from Stacks into an ADDITION modifier on the DAMAGE_BONUS attribute.
 * That modifier is kept under one fixed UUID, resynced only when the total changes, and removed on
 * unequip.
 */
package com.rentanex.curiomod.item.curio.amulet;

import com.rentanex.curiomod.item.curio.base.BaseCurioRing;
import com.rentanex.curiomod.item.curio.base.ModRarity;
import com.rentanex.curiomod.registry.ModAttributes;
import com.rentanex.curiomod.stack.StackType;
import com.rentanex.curiomod.stack.Stacks;

import java.util.UUID;

import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

/** Artifact: +3 BULWARK passive, +1% damage per BULWARK stack. */
public class WhisperingMarbleAmulet extends BaseCurioRing {

    /**
     * A fixed id lets the tick and unequip hooks find and replace the same modifier rather than
     * piling up new ones.
     */
    private static final UUID DMG_UUID = UUID.fromString("c0ffee02-0000-4000-8000-000000000158");

    public WhisperingMarbleAmulet() { super(ModRarity.RED); }

    @Override
    public int passiveStacks(Player player, StackType type) {
        return type == StackType.BULWARK ? 3 : 0;
    }

    @Override
    protected void onRingTick(Player player, ItemStack stack) {
        // No work is done when m_5776_ on the player's level returns true.
        if (player.m_9236_().m_5776_()) return;
        AttributeInstance attr = player.m_21051_(ModAttributes.DAMAGE_BONUS.get());
        if (attr == null) return;

        // The bonus is one percent per stack, so 7 stacks give 0.07.
        double bonus = Stacks.total(player, StackType.BULWARK) * 0.01;

        AttributeModifier existing = attr.m_22111_(DMG_UUID);
        // An identical amount means nothing changes. A changed or absent one is replaced below,
        // and a zero total leaves no modifier at all.
        if (existing != null && existing.m_22218_() == bonus) return;
        attr.m_22120_(DMG_UUID);
        if (bonus > 0) {
            attr.m_22118_(new AttributeModifier(DMG_UUID,
                    "whispering_marble_dmg", bonus, AttributeModifier.Operation.ADDITION));
        }
    }

    @Override
    protected void onRingUnequip(Player player, ItemStack stack) {
        AttributeInstance attr = player.m_21051_(ModAttributes.DAMAGE_BONUS.get());
        if (attr != null) attr.m_22120_(DMG_UUID);
    }
}

/*
 * Ancient-relic curio that pairs an attribute modifier with a stack passive. Its attribute map is
 * rebuilt on every call and holds one MULTIPLY_TOTAL entry on Attributes.f_22276_. Separately,
 * passiveStacks answers three for OVERPOWER and zero otherwise, without reading the player.
 */
package com.rentanex.curiomod.item.curio.amulet;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;
import com.rentanex.curiomod.item.curio.base.BaseCurioRing;
import com.rentanex.curiomod.item.curio.base.ModRarity;
import com.rentanex.curiomod.stack.StackType;

import java.util.UUID;

import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import top.theillusivec4.curios.api.SlotContext;

/** +3 OVERPOWER passive; +15% Max HP. */
public class OneTrueKingSigilAmulet extends BaseCurioRing {

    public OneTrueKingSigilAmulet() { super(ModRarity.GLOWING_PURPLE); }

    @Override
    public Multimap<Attribute, AttributeModifier> getAttributeModifiers(SlotContext ctx, UUID uuid, ItemStack stack) {
        Multimap<Attribute, AttributeModifier> m = HashMultimap.create();
        // The modifier uses the caller-supplied uuid. Under MULTIPLY_TOTAL, 0.15 raises a total of
        // 40 to 46.
        m.put(Attributes.f_22276_, new AttributeModifier(uuid,
                "otk_hp", 0.15, AttributeModifier.Operation.MULTIPLY_TOTAL));
        return m;
    }

    @Override
    public int passiveStacks(Player player, StackType type) {
        // The result is constant, so the bonus holds regardless of health or gear.
        return type == StackType.OVERPOWER ? 3 : 0;
    }
}

/*
 * Defines a stackable item that stores one ModRarity tier, fixed at construction and read back
 * through getTier. Its tooltip shows that tier in grey through a translation key.
 */
package com.rentanex.curiomod.item;

import com.rentanex.curiomod.item.curio.base.ModRarity;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

/**
 * Essence item. Each essence carries a rarity tier, shown in its tooltip.
 */
public class EssenceItem extends Item {
    private final ModRarity tier;

    public EssenceItem(ModRarity tier) {
        super(new Item.Properties().m_41487_(64));
        this.tier = tier;
    }

    public ModRarity getTier() {
        return tier;
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        // The translation argument is tier.name(), the raw enum constant name such as GOLD, not a
        // localised label, so renaming an enum constant changes what players read.
        tooltip.add(Component.m_237110_("item.remnantcurios.essence.desc", tier.name())
                .m_130940_(ChatFormatting.GRAY));
    }
}

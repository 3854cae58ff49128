/** Stand-in for Minecraft 1.20.1 (not the real class): only what the mod calls. */
package net.minecraft.world.item;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class CrossbowItem extends Item {
    private static final int CHARGE_DURATION = 25;

    public CrossbowItem(Item.Properties properties) {
        super(properties);
    }

    /** isCharged: the "Charged" boolean tag */
    public static boolean m_40932_(ItemStack stack) {
        CompoundTag tag = stack.m_41783_();
        return tag != null && tag.m_128471_("Charged");
    }

    /** getChargeDuration: the use ticks to a full draw */
    public static int m_40939_(ItemStack stack) {
        return CHARGE_DURATION;
    }

    /** use: a loaded crossbow fires (unloads); otherwise starts charging when an arrow is available */
    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        if (m_40932_(stack)) {
            stack.m_41784_().m_128379_("Charged", false);
            stack.m_41784_().m_128365_("ChargedProjectiles", new ListTag());
            return InteractionResultHolder.m_19096_(stack);
        }
        if (BowItem.findArrow(player).m_41619_()) {
            return InteractionResultHolder.m_19100_(stack);
        }
        player.m_6672_(hand);
        return InteractionResultHolder.m_19096_(stack);
    }

    /** releaseUsing: fully charged and not yet loaded: takes one arrow and becomes charged */
    @Override
    public void m_5551_(ItemStack stack, Level level, LivingEntity entity, int timeLeft) {
        int charged = m_8105_(stack) - timeLeft;
        if (charged < m_40939_(stack) || m_40932_(stack)) return;
        ItemStack arrow = new ItemStack(Items.ARROW);
        if (entity instanceof Player player) {
            ItemStack ammo = BowItem.findArrow(player);
            if (ammo.m_41619_()) return;
            arrow = ammo.m_41777_();
            arrow.m_41764_(1);
            ammo.m_41774_(1);
        }
        ListTag projectiles = new ListTag();
        projectiles.add(arrow.m_41739_(new CompoundTag()));
        stack.m_41784_().m_128365_("ChargedProjectiles", projectiles);
        stack.m_41784_().m_128379_("Charged", true);
    }

    @Override
    public int m_8105_(ItemStack stack) {
        return m_40939_(stack) + 3;
    }

    @Override
    public UseAnim m_6164_(ItemStack stack) {
        return UseAnim.CROSSBOW;
    }
}

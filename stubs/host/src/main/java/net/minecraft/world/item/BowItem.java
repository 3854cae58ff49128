/** Stand-in for Minecraft 1.20.1 (not the real class): only what the mod calls. */
package net.minecraft.world.item;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class BowItem extends Item {
    public BowItem(Item.Properties properties) {
        super(properties);
    }

    /** use: starts drawing when the player carries an arrow */
    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        if (findArrow(player).m_41619_()) {
            return InteractionResultHolder.m_19100_(stack);
        }
        player.m_6672_(hand);
        return InteractionResultHolder.m_19096_(stack);
    }

    /**
     * releaseUsing: a player looses an arrow. Power comes from the ticks drawn (none below 0.1); the
     * arrow leaves the eyes at power * 3 along the look direction (the host's players face +z), is
     * added to the level, and one arrow is used up.
     */
    @Override
    public void m_5551_(ItemStack stack, Level level, LivingEntity entity, int timeLeft) {
        if (!(entity instanceof Player player)) return;
        ItemStack ammo = findArrow(player);
        if (ammo.m_41619_()) return;
        float power = m_40661_(m_8105_(stack) - timeLeft);
        if (power < 0.1F) return;
        if (!level.m_5776_()) {
            AbstractArrow arrow = new AbstractArrow(level, player);
            arrow.m_6034_(player.m_20185_(), player.m_20188_() - 0.1, player.m_20189_());
            arrow.m_6686_(0.0, 0.0, 1.0, power * 3.0F, 1.0F);
            level.m_7967_(arrow);
        }
        ammo.m_41774_(1);
    }

    /** getPowerForTime: (t² + 2t) / 3 with t = ticks / 20, at most 1. */
    public static float m_40661_(int ticks) {
        float f = ticks / 20.0F;
        f = (f * f + f * 2.0F) / 3.0F;
        return Math.min(f, 1.0F);
    }

    @Override
    public int m_8105_(ItemStack stack) {
        return 72000;
    }

    @Override
    public UseAnim m_6164_(ItemStack stack) {
        return UseAnim.BOW;
    }

    /** The arrow a player would shoot: off hand, main hand, then the inventory; EMPTY if none. */
    static ItemStack findArrow(Player player) {
        if (player.m_21206_().m_41720_() == Items.ARROW) return player.m_21206_();
        if (player.m_21205_().m_41720_() == Items.ARROW) return player.m_21205_();
        Inventory inv = player.m_150109_();
        for (int i = 0; i < inv.m_6643_(); i++) {
            ItemStack s = inv.m_8020_(i);
            if (s.m_41720_() == Items.ARROW) return s;
        }
        return ItemStack.f_41583_;
    }
}

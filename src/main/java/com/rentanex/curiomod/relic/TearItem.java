package com.rentanex.curiomod.relic;

import com.rentanex.curiomod.registry.ModItems;
import com.rentanex.curiomod.util.DescTooltip;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

/** One Tear kind. Right-click activates it. */
public class TearItem extends Item {

    private final TearType type;

    public TearItem(TearType type) {
        // Tears do not stack; each item is a single tear.
        super(new Properties().m_41487_(1));
        this.type = type;
    }

    public TearType getType() {
        return type;
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack held = player.m_21120_(hand);
        // The client returns early, so the socket change, item consumption and refund happen only
        // on the server.
        if (level.m_5776_()) {
            return InteractionResultHolder.m_19090_(held);
        }
        TearType previous = FlaskData.tear(player);
        // Re-socketing the same tear consumes nothing and only shows a message.
        if (previous == type) {
            player.m_5661_(Component.m_237115_("item.remnantcurios.flask.already_socketed")
                    .m_130940_(ChatFormatting.GRAY), true);
            return InteractionResultHolder.m_19100_(held);
        }
        FlaskData.setTear(player, type);
        // The replaced tear goes back to the inventory, or is dropped if it is full.
        if (previous != TearType.NONE) {
            // previous is never NONE here, so the lookup is for a real tear item.
            ItemStack old = new ItemStack(ModItems.TEARS.get(previous).get());
            if (!player.m_150109_().m_36054_(old)) {
                player.m_36176_(old, false);
            }
        }
        // Consumes the tear only after the socket is updated and the old one handed back, so a
        // last tear's emptied hand slot never takes the old one.
        held.m_41774_(1);
        // true sends the message to the action bar instead of chat.
        player.m_5661_(Component.m_237110_("item.remnantcurios.flask.socketed",
                type.display).m_130940_(ChatFormatting.AQUA), true);
        return InteractionResultHolder.m_19090_(held);
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        DescTooltip.append(this, tooltip);
        tooltip.add(Component.m_237115_("item.remnantcurios.tear.exclusive").m_130940_(ChatFormatting.DARK_GRAY));
        tooltip.add(Component.m_237115_("item.remnantcurios.reagent.socket").m_130940_(ChatFormatting.DARK_GRAY));
    }
}

/*
 * Defines one item per ReagentType that, when used on the server, writes its type into the flask
 * socket and returns an item of the previously socketed type. The type is fixed at construction
 * and drives both the socket write and the tooltip's charge line. The hand-back looks up
 * ModItems.REAGENTS by the displaced type, so it relies on an entry existing for every type
 * FlaskData.reagent can return, including an empty socket's.
 */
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

/**
 * A reagent item of one type. Using it sockets it into the player's flask and
 * hands the previously socketed reagent back to the inventory, or drops it.
 */
public class ReagentItem extends Item {
    private final ReagentType type;

    public ReagentItem(ReagentType type) {
        super(new Properties().m_41487_(1));
        this.type = type;
    }

    public ReagentType getType() {
        return type;
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack held = player.m_21120_(hand);
        // On the client, success is returned with nothing changed; the socket changes only on the
        // server.
        if (level.m_5776_()) return InteractionResultHolder.m_19090_(held);

        ReagentType displaced = FlaskData.reagent(player);
        // Using a reagent of the type already socketed changes nothing and keeps the item.
        if (displaced == this.type) {
            player.m_5661_(Component.m_237115_("item.remnantcurios.flask.already_socketed")
                    .m_130940_(ChatFormatting.GRAY), true);
            return InteractionResultHolder.m_19100_(held);
        }

        // The displaced type was read before this write, so it still names the previous reagent
        // for the hand-back.
        FlaskData.setReagent(player, this.type);

        ItemStack old = new ItemStack(ModItems.REAGENTS.get(displaced).get());
        // If the inventory cannot take the old reagent, it is dropped by the player instead.
        if (!player.m_150109_().m_36054_(old)) {
            player.m_36176_(old, false);
        }
        // Used after the hand-back, so a last heart's emptied hand slot never takes the old one.
        held.m_41774_(1);

        player.m_5661_(Component.m_237110_("item.remnantcurios.flask.socketed", this.type.display)
                .m_130940_(ChatFormatting.GOLD), true);
        return InteractionResultHolder.m_19090_(held);
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        if (!DescTooltip.append(this, tooltip)) {
            // Shown only when DescTooltip.append adds nothing; a delta of 0 counts as plus, and a
            // delta of -2 shows the minus key with 2 in red.
            String key = this.type.maxChargeDelta >= 0
                    ? "item.remnantcurios.reagent.charges_plus"
                    : "item.remnantcurios.reagent.charges_minus";
            tooltip.add(Component.m_237110_(key, Math.abs(this.type.maxChargeDelta))
                    .m_130940_(this.type.maxChargeDelta >= 0 ? ChatFormatting.GREEN : ChatFormatting.RED));
        }
        tooltip.add(Component.m_237115_("item.remnantcurios.reagent.socket").m_130940_(ChatFormatting.DARK_GRAY));
    }
}

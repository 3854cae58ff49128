/*
 * Defines the drinkable flask: a use starts only when the player holds ReagentType.CHARGE_COST
 * charges, and the finished drink spends them and applies the socketed reagent and tear. Tears are
 * split by appliesOnDrinkStart, firing either at use start in m_7203_ or at completion in m_5922_,
 * so each path applies the tear once per drink. Charges are checked at start but only spent by
 * consume at completion, which re-checks them. The tooltip reads mirrored client state through a
 * nested holder so that class is touched only on the client.
 */
package com.rentanex.curiomod.relic;

import com.rentanex.curiomod.client.ClientState;
import com.rentanex.curiomod.event.FlaskSmithingHandler;
import com.rentanex.curiomod.integration.ManaBridge;
import com.rentanex.curiomod.item.curio.talisman.CeruleanSeedTalismanRing;
import com.rentanex.curiomod.registry.ModItems;
import com.rentanex.curiomod.util.CurioHelper;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;

/**
 * The flask itself. Drinking it spends a charge and applies the socketed
 * reagent and tear.
 */
public class FlaskItem extends Item {
    /** Drink duration in ticks. */
    private static final int DRINK_TICKS = 32;
    /** Shorter drink duration. */
    public static final int DRINK_TICKS_FAST = 16;

    public FlaskItem() {
        super(new Properties().m_41487_(1).m_41486_());
    }

    @Override
    public void m_7836_(ItemStack stack, Level level, Player player) {
        super.m_7836_(stack, level, player);
        // Runs only on the server, after the inherited handling, so socketing from the open menu
        // never happens client-side.
        if (level.m_5776_()) return;
        FlaskSmithingHandler.socketFromOpenMenu(player);
    }

    @Override
    public UseAnim m_6164_(ItemStack stack) {
        return UseAnim.DRINK;
    }

    @Override
    public int m_8105_(ItemStack stack) {
        // Always DRINK_TICKS here, whatever the stack or player.
        return DRINK_TICKS;
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        // Only checks without spending; if the drink is cancelled before m_5922_, no charge is
        // taken.
        if (!FlaskCharges.has(player, ReagentType.CHARGE_COST)) {
            // The refusal is returned on both sides so they agree, but the message is sent only
            // from the server side.
            if (!level.m_5776_()) {
                player.m_5661_(Component.m_237115_("item.remnantcurios.flask.empty")
                        .m_130940_(ChatFormatting.RED), true);
            }
            return InteractionResultHolder.m_19100_(stack);
        }
        // Tears that act when the drink starts are applied here, server-side only.
        if (!level.m_5776_()) {
            TearType tear = FlaskData.tear(player);
            if (tear.appliesOnDrinkStart()) {
                TearEffects.apply(player, tear);
            }
        }
        player.m_6672_(hand);
        return InteractionResultHolder.m_19096_(stack);
    }

    @Override
    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entity) {
        // Non-players and the client get the stack back unchanged; the flask item itself is never
        // used up, only its charges.
        if (!(entity instanceof Player player) || level.m_5776_()) return stack;
        // Re-checked here because charges may have been spent or max lowered during the drink; a
        // failed consume skips every effect below.
        if (!FlaskCharges.consume(player, ReagentType.CHARGE_COST)) return stack;

        // The reagent is applied before the tear, using whatever is socketed at completion rather
        // than at drink start.
        ReagentEffects.apply(player, FlaskData.reagent(player));
        // Remaining tears apply when the drink completes; drink-start tears
        // already fired in m_7203_.
        TearType tear = FlaskData.tear(player);
        if (!tear.appliesOnDrinkStart()) {
            TearEffects.apply(player, tear);
        }

        player.m_36324_().m_38707_(2, 0.5F);

        // The Cerulean Seed Talisman restores half of max mana on drink.
        if (CurioHelper.hasEquipped(player, ModItems.CERULEAN_SEED_TALISMAN)) {
            float maxMana = ManaBridge.maxMana(player);
            ManaBridge.restore(player, maxMana * CeruleanSeedTalismanRing.MANA_FRACTION);
        }

        level.m_5594_(null, player.m_20183_(), SoundEvents.f_11911_, SoundSource.PLAYERS, 0.6F, 1.1F);
        // The same stack is returned, so the flask stays in hand after drinking.
        return stack;
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        // On a dedicated server this yields null, hence the null check; the holder class loads
        // only when the call runs on the client.
        List<Component> contents = DistExecutor.unsafeCallWhenOn(Dist.CLIENT, () -> ClientHolder::contents);
        if (contents != null) tooltip.addAll(contents);
        tooltip.add(Component.m_237115_("item.remnantcurios.flask.soulbound")
                .m_130940_(ChatFormatting.DARK_GRAY));
    }

    /** Client-only link to {@link ClientState} kept out of the common class load. */
    private static final class ClientHolder {
        static List<Component> contents() {
            // When that client field is null, no contents lines are added and the ClientState
            // reads are skipped.
            if (Minecraft.m_91087_().f_91074_ == null) return List.of();
            ReagentType reagent = ClientState.reagent();
            TearType tear = ClientState.tear();
            List<Component> out = new ArrayList<>(3);
            out.add(Component.m_237113_(reagent.display).m_130940_(ChatFormatting.GOLD));
            // A NONE tear adds no line, so the list holds two or three entries.
            if (tear != TearType.NONE) {
                out.add(Component.m_237113_(tear.display).m_130940_(ChatFormatting.AQUA));
            }
            out.add(Component.m_237110_("item.remnantcurios.flask.charges",
                    ClientState.charges(), ClientState.maxCharges()).m_130940_(ChatFormatting.GRAY));
            return out;
        }
    }
}

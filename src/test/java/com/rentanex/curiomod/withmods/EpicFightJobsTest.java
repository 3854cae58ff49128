/*
 * Checks the Epic Fight bridge by calling methods by name on the player's patch object through
 * OtherMods, so the file imports no Epic Fight types. One test reports a successful dodge and
 * counts the stacks and consumption events that follow. The other reads and sets stamina through
 * the patch and checks curios that raise max stamina, return stamina on a hit, and react to
 * eating.
 */
package com.rentanex.curiomod.withmods;

import static com.rentanex.curiomod.withmods.OtherMods.on;
import static com.rentanex.curiomod.withmods.OtherMods.patch;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.rentanex.curiomod.TestGame;
import com.rentanex.curiomod.event.CurioConsumptionEvent;
import com.rentanex.curiomod.registry.ModItems;
import com.rentanex.curiomod.stack.StackType;
import com.rentanex.curiomod.stack.Stacks;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;

/** J44 and J45: Epic Fight's dodge and stamina, through its stand-in. */
class EpicFightJobsTest {
    private final TestGame game = TestGame.server();

    @Test
    void aDodgeOfAJoinedPlayerPostsDodgeEventForTheDodgeCurios() {
        List<CurioConsumptionEvent> consumed = new ArrayList<>();
        // Records each CurioConsumptionEvent posted from here on, so the size checked later is the
        // number the dodge caused.
        MinecraftForge.EVENT_BUS.addListener(EventPriority.NORMAL, false, CurioConsumptionEvent.class, consumed::add);
        ServerPlayer player = game.player();
        TestGame.equip(player, ModItems.FRIVOLOUS_BAND);
        TestGame.equip(player, ModItems.SYMBOL_OF_ROYALTY);
        TestGame.equip(player, ModItems.CHEF_MEDAL);

        // Reports a successful dodge through the patch; with these three curios this yields 2
        // Overpower, 1 Bulwark and one consumption event for this player.
        on(patch(player), "dodgeSucceeded");

        assertEquals(2, Stacks.total(player, StackType.OVERPOWER));
        assertEquals(1, Stacks.total(player, StackType.BULWARK));
        assertEquals(1, consumed.size());
        assertTrue(consumed.get(0).getPlayer() == player);
    }

    @Test
    void staminaCuriosAndStunImmunity() {
        ServerPlayer player = game.player();
        Object patch = patch(player);
        // Base max stamina reads 15, and Broken Pocket Watch lifts it to 27.
        assertEquals(15f, (float) on(patch, "getMaxStamina"));
        TestGame.equip(player, ModItems.BROKEN_POCKET_WATCH);
        assertEquals(27f, (float) on(patch, "getMaxStamina"));

        // Drake's Stone Pearl: a hit gives back 1 stamina.
        TestGame.equip(player, ModItems.DRAKE_STONE_PEARL);
        on(patch, "setStamina", 5f);
        LivingEntity zombie = game.spawn(EntityType.ZOMBIE);
        player.m_5706_(zombie);
        // Starting from 5 stamina, attacking a zombie with Drake's Stone Pearl equipped leaves 6.
        assertEquals(6f, (float) on(patch, "getStamina"));

        // Momentum Driver: eating (a consumption) gives Speed I and epicfight:stun_immunity.
        TestGame.equip(player, ModItems.MOMENTUM_DRIVER);
        // Food at 10 lets the bread be eaten, and the 40 ticks cover the whole eat.
        player.m_36324_().m_38705_(10);
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.BREAD));
        player.useItem(InteractionHand.MAIN_HAND);
        game.tick(40);
        assertNotNull(player.m_21124_(MobEffects.f_19596_));
        assertEquals(0, player.m_21124_(MobEffects.f_19596_).m_19564_());
        // The stun immunity effect is looked up by its registry id, because the file has no
        // compile-time link to Epic Fight.
        assertNotNull(player.m_21124_(ForgeRegistries.MOB_EFFECTS.getValue(new ResourceLocation("epicfight", "stun_immunity"))));
    }
}

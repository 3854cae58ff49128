package com.rentanex.curiomod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.rentanex.curiomod.registry.ModAttributes;
import com.rentanex.curiomod.registry.ModItems;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.contents.TranslatableContents;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.Test;

import top.theillusivec4.curios.CuriosStandIn;

/** J3: wearing curios through Curios — modifiers under the slot UUID, duplicates refused, kept through death, rarity look. */
class CuriosWearTest {
    private final TestGame game = TestGame.server();

    @Test
    void equipApplySlotModifiersRefuseDuplicateUnequipAndKeepThroughDeath() {
        ServerPlayer player = game.player();
        ItemStack robust = TestGame.equip(player, ModItems.RING_OF_ROBUST);
        var maxHealth = player.m_21051_(Attributes.f_22276_);
        assertNotNull(maxHealth.m_22111_(CuriosStandIn.slotUuid("ring", 0)), "modifier under the slot's UUID");
        assertEquals(21.0, player.m_21233_(), 1e-6);
        assertEquals(2, player.m_21230_());

        // A second copy of the same ring is refused by canEquip; another ring goes to the next slot.
        assertFalse(CuriosStandIn.equip(player, new ItemStack(ModItems.RING_OF_ROBUST.get())));
        TestGame.equip(player, ModItems.HAYMAKERS_RING);
        game.tick(1);
        assertEquals(0.008, player.m_21133_(ModAttributes.DAMAGE_BONUS.get()), 1e-9);
        // onUnequip takes away what the ring's tick added.
        CuriosStandIn.unequip(player, "ring", 1);
        assertEquals(0.0, player.m_21133_(ModAttributes.DAMAGE_BONUS.get()), 1e-9);

        // Name tinted by rarity, tooltip opens with the rarity line.
        assertEquals(ChatFormatting.LIGHT_PURPLE, robust.m_41786_().m_7383_().getColor());
        List<Component> tooltip = new ArrayList<>();
        robust.m_41720_().m_7373_(robust, game.level, tooltip, () -> false);
        assertEquals("rarity.remnantcurios.rare", ((TranslatableContents) tooltip.get(0).getContents()).getKey());
        assertEquals(ChatFormatting.LIGHT_PURPLE, tooltip.get(0).m_7383_().getColor());

        // ALWAYS_KEEP: the ring stays in its slot through death and is worn by the respawned player.
        player.m_6469_(player.m_269291_().m_269425_(), 100f);
        assertTrue(player.isDead());
        assertEquals(ModItems.RING_OF_ROBUST.get(), CuriosStandIn.getStack(player, "ring", 0).m_41720_());
        ServerPlayer respawned = game.server.respawn(player);
        assertEquals(ModItems.RING_OF_ROBUST.get(), CuriosStandIn.getStack(respawned, "ring", 0).m_41720_());
        assertEquals(21.0, respawned.m_21233_(), 1e-6);
        CuriosStandIn.unequip(respawned, "ring", 0);
        assertEquals(20.0, respawned.m_21233_(), 1e-6);
        assertEquals(0, respawned.m_21230_());
    }
}

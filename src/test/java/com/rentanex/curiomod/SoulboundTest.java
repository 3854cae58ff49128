/*
 * Kills a player holding a mix of the mod's items and a vanilla item, then checks what drops, what
 * the respawned player gets back, and that stacks and their attribute effects are cleared. items
 * lists the inventory's non-empty stacks in slot order, so the comparisons also check the order
 * the items come back in.
 */
package com.rentanex.curiomod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import com.rentanex.curiomod.registry.ModAttributes;
import com.rentanex.curiomod.registry.ModItems;
import com.rentanex.curiomod.relic.ReagentType;
import com.rentanex.curiomod.relic.TearType;
import com.rentanex.curiomod.stack.StackType;
import com.rentanex.curiomod.stack.Stacks;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.junit.jupiter.api.Test;

import top.theillusivec4.curios.CuriosStandIn;

/** J24: the mod's items survive death in the inventory; the rest drops; stacks are gone after respawn. */
class SoulboundTest {
    private final TestGame game = TestGame.server();

    private static List<Item> items(ServerPlayer p) {
        List<Item> out = new ArrayList<>();
        for (int i = 0; i < p.m_150109_().m_6643_(); i++) {
            ItemStack s = p.m_150109_().m_8020_(i);
            if (!s.m_41619_()) out.add(s.m_41720_());
        }
        return out;
    }

    @Test
    void modItemsComeBackOnRespawnOthersDropStacksCleared() {
        ServerPlayer player = game.player(); // login hands out the starter flask
        Item ring = ModItems.WIRED_INHIBITOR.get(), heart = ModItems.REAGENTS.get(ReagentType.VOID).get();
        Item tear = ModItems.TEARS.values().iterator().next().get();
        // Bread is the only item not from the mod, and it is the one expected to drop.
        for (Item item : List.of(ring, heart, tear, Items.BREAD)) player.m_150109_().m_36054_(new ItemStack(item));
        TestGame.equip(player, ModItems.RING_OF_ROBUST);
        Stacks.add(player, StackType.OVERPOWER, "test", 3, 1000, 99);
        // This tick lets the Overpower stacks take effect before death, so the later zero damage
        // bonus shows they were removed.
        game.tick(1);

        player.m_6469_(player.m_269291_().m_269425_(), 100f);
        List<Item> dropped = new ArrayList<>();
        for (Entity e : game.level.entities()) if (e instanceof ItemEntity drop) dropped.add(drop.m_32055_().m_41720_());
        assertEquals(List.of(Items.BREAD), dropped);

        ServerPlayer respawned = game.server.respawn(player);
        List<Item> kept = items(respawned);
        assertEquals(List.of(ModItems.FLASK.get(), ring, heart, tear), kept);
        assertEquals(ModItems.RING_OF_ROBUST.get(), CuriosStandIn.getStack(respawned, "ring", 0).m_41720_());
        game.tick(1);
        // Checked after one tick of upkeep on the respawned player: no stacks are left and the
        // mirrored damage bonus is back to 0.
        assertFalse(Stacks.hasAny(respawned));
        assertEquals(0.0, respawned.m_21133_(ModAttributes.DAMAGE_BONUS.get()), 1e-9);
        // A second read after the tick shows the kept items were not handed out again.
        assertEquals(List.of(ModItems.FLASK.get(), ring, heart, tear), items(respawned), "given back once");
    }
}

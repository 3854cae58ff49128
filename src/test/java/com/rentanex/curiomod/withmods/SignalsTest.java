/*
 * Checks three ways the mod signals other mods. Worn talismans write persistent-data keys, and a
 * respawn keeps them. Shard of Alexander raises hits inside the window after a weapon art. With
 * bkoverhaul's crit-tick key set, the mod posts only that external crit and rolls none of its own.
 * Each test works on a fresh server from TestGame and reads its results from persistent data, the
 * zombies' values and collected CriticalHitEvents.
 */
package com.rentanex.curiomod.withmods;

import static com.rentanex.curiomod.withmods.OtherMods.call;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.rentanex.curiomod.TestGame;
import com.rentanex.curiomod.event.CriticalHitEvent;
import com.rentanex.curiomod.registry.ModAttributes;
import com.rentanex.curiomod.registry.ModItems;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.EventPriority;

import org.junit.jupiter.api.Test;

import top.theillusivec4.curios.CuriosStandIn;

/** J50: signal keys for other mods, the weapon-art window and bkoverhaul owning crits. */
class SignalsTest {
    private static final String EXECUTION = "epicfight_poise:execution_damage_mult";
    private static final String STATUS = "er_animations:status_resistance";
    private final TestGame game = TestGame.server();

    @Test
    void wornTalismansWriteTheirKeysOnTheTickAndOnRespawnAndClearThemWhenTakenOff() {
        ServerPlayer player = game.player();
        TestGame.equip(player, ModItems.DAGGER_TALISMAN);
        TestGame.equip(player, ModItems.IMMUNIZING_HORN_CHARM);
        game.tick(19);
        // After 19 ticks the key is still absent and the 20th tick writes it, so the keys come
        // from a tick pass and not from equipping.
        assertFalse(player.getPersistentData().m_128441_(EXECUTION));
        game.tick(1);
        assertEquals(1.3f, player.getPersistentData().m_128457_(EXECUTION));
        assertEquals(10, player.getPersistentData().m_128451_(STATUS));

        // respawn returns a new player object, and its data already holds both keys without
        // another tick.
        ServerPlayer respawned = game.server.respawn(player);
        CompoundTag data = respawned.getPersistentData();
        assertEquals(1.3f, data.m_128457_(EXECUTION));
        assertEquals(10, data.m_128451_(STATUS));

        CuriosStandIn.unequip(respawned, "ring", 0);
        CuriosStandIn.unequip(respawned, "ring", 1);
        // A full 20 ticks after both ring slots are emptied gives the tick pass its turn to clear
        // the keys.
        game.tick(20);
        // data is the tag taken from the respawned player before the unequip, so the keys are
        // removed from that same object.
        assertFalse(data.m_128441_(EXECUTION));
        assertFalse(data.m_128441_(STATUS));
    }

    @Test
    void shardOfAlexanderBoostsHitsWithinTheWeaponArtWindow() {
        ServerPlayer player = game.player();
        TestGame.equip(player, ModItems.SHARD_OF_ALEXANDER);
        // perform spends 10 of the 100 weapon-art mana and stamps the game time under
        // bks_weapon_arts:skill_tick. It returns false without the mana, so this assertion also
        // guards the setup.
        assertTrue((boolean) call("standin.weaponarts.WeaponArts", "perform", player, 10f));
        LivingEntity first = game.spawn(EntityType.ZOMBIE);
        player.m_5706_(first);
        // Expected 20 minus 1.15, against 19 for the hit outside the window: a 1-point loss
        // becomes 1.15, a 15% rise.
        assertEquals(20f - 1.15f, first.m_21223_(), 1e-4);

        // 41 ticks after the weapon art the window no longer applies, so the second zombie loses
        // only the plain 1.
        game.tick(41);
        LivingEntity second = game.spawn(EntityType.ZOMBIE);
        player.m_5706_(second);
        assertEquals(19f, second.m_21223_(), 1e-4);
    }

    @Test
    void withBkOverhaulTheModRollsNoCritAndPostsOnlyTheExternalOne() {
        List<CriticalHitEvent> crits = new ArrayList<>();
        MinecraftForge.EVENT_BUS.addListener(EventPriority.NORMAL, false, CriticalHitEvent.class, crits::add);
        ServerPlayer player = game.player();
        // Crit chance 1.0 would make any roll of the mod's own succeed, so zero events after this
        // hit show it rolls none.
        player.m_21051_(ModAttributes.CRIT_CHANCE.get()).m_22100_(1.0);
        LivingEntity zombie = game.spawn(EntityType.ZOMBIE);
        game.tick(1);
        player.m_5706_(zombie);
        assertEquals(19f, zombie.m_21223_(), 1e-4);
        assertEquals(0, crits.size());

        game.tick(20);
        // Stamping bkoverhaul:crit_tick with the current game time marks the next hit as an
        // external crit.
        player.getPersistentData().m_128356_("bkoverhaul:crit_tick", game.level.m_46467_());
        player.m_5706_(zombie);
        // Exactly one event, so the mod posts the external crit once and adds none of its own.
        assertEquals(1, crits.size());
        assertEquals(zombie, crits.get(0).getTarget());
    }
}

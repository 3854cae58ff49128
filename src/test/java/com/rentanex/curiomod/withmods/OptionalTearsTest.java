package com.rentanex.curiomod.withmods;

import static com.rentanex.curiomod.withmods.OtherMods.magic;
import static com.rentanex.curiomod.withmods.OtherMods.on;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.rentanex.curiomod.TestGame;
import com.rentanex.curiomod.network.ModNetwork;
import com.rentanex.curiomod.registry.ModItems;
import com.rentanex.curiomod.relic.TearEffects;
import com.rentanex.curiomod.relic.TearType;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.simple.SimpleChannel;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;

/** J31, the tears that need other mods: Cerulean (mana), Greenspill (Epic Fight stamina), Leaden (poise). */
class OptionalTearsTest {
    private final TestGame game = TestGame.server();

    /** A player holding the flask with the tear socketed by right-clicking it in the off hand. */
    private ServerPlayer withTear(TearType tear) {
        ServerPlayer p = game.player();
        p.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(ModItems.FLASK.get()));
        p.m_21008_(InteractionHand.OFF_HAND, new ItemStack(ModItems.TEARS.get(tear).get()));
        p.useItem(InteractionHand.OFF_HAND);
        assertTrue(p.m_21206_().m_41619_(), "tear socketed");
        return p;
    }

    private static double attr(ServerPlayer p, String id) {
        return p.m_21133_(ForgeRegistries.ATTRIBUTES.getValue(new ResourceLocation(id)));
    }

    @Test
    void ceruleanRestoresHalfOfMaxManaWhenTheDrinkEnds() {
        ServerPlayer p = withTear(TearType.CERULEAN_CRYSTAL);
        on(magic(p), "setMana", 20f);
        p.useItem(InteractionHand.MAIN_HAND);
        game.tick(31);
        assertEquals(20f, (float) on(magic(p), "getMana"));
        game.tick(1);
        assertEquals(70f, (float) on(magic(p), "getMana")); // 20 + 50% of max 100
        game.tick(318); // the 320-tick window counts the tick it was set in
        assertTrue(TearEffects.ceruleanActive(p));
        game.tick(1);
        assertFalse(TearEffects.ceruleanActive(p));
    }

    @Test
    void greenspillAddsThreeStaminarFor320Ticks() {
        ServerPlayer p = withTear(TearType.GREENSPILL_CRYSTAL);
        p.useItem(InteractionHand.MAIN_HAND);
        assertEquals(15.0, attr(p, "epicfight:staminar"));
        game.tick(32);
        assertEquals(18.0, attr(p, "epicfight:staminar"));
        game.tick(318); // the 320-tick timer counts the tick it was set in
        assertEquals(18.0, attr(p, "epicfight:staminar"));
        game.tick(1);
        assertEquals(15.0, attr(p, "epicfight:staminar"));
    }

    @Test
    void leadenAddsHundredPoiseAtDrinkStartFor60Ticks() {
        ServerPlayer p = withTear(TearType.LEADEN_HARDTEAR);
        p.useItem(InteractionHand.MAIN_HAND);
        assertEquals(100.0, attr(p, "epicfight_poise:poise")); // before any tick: on right-click
        game.tick(59);
        assertEquals(100.0, attr(p, "epicfight_poise:poise"));
        game.tick(1);
        assertEquals(0.0, attr(p, "epicfight_poise:poise"));

        // A drink let go early spends no charge, so its poise goes too.
        p.useItem(InteractionHand.MAIN_HAND);
        game.tick(10);
        p.m_21253_();
        assertEquals(0.0, attr(p, "epicfight_poise:poise"));

        // The R key starts the drink through the flask's own use, so Leaden applies at once too.
        ServerPlayer byKey = withTear(TearType.LEADEN_HARDTEAR);
        SimpleChannel.clientConnection = () -> byKey;
        try {
            ModNetwork.CHANNEL.sendToServer(new ModNetwork.UseFlaskPacket());
        } finally {
            SimpleChannel.clientConnection = null;
        }
        assertTrue(byKey.m_6117_());
        assertEquals(100.0, attr(byKey, "epicfight_poise:poise"));
    }
}

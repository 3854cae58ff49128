package com.rentanex.curiomod.client;

import com.rentanex.curiomod.registry.ModItems;

import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

/**
 * Registers the Flask item's model predicates: {@code heart} from the reagent type
 * in the client-side state, and {@code fill} from the current charges.
 */
@Mod.EventBusSubscriber(modid = com.rentanex.curiomod.RemnantCuriosMod.MOD_ID,
                        bus = Mod.EventBusSubscriber.Bus.MOD,
                        value = Dist.CLIENT)
public final class ModItemProperties {
    /** Number of distinct fill levels reported by {@link #fillLevel()}. */
    public static final int FILL_LEVELS = 4;

    private ModItemProperties() {}

    @SubscribeEvent
    public static void onClientSetup(FMLClientSetupEvent event) {
        // Registration is deferred to the main thread with enqueueWork. Both predicates read the
        // global ClientState, not the stack, so every Flask shows the local player's state.
        event.enqueueWork(() -> {
            // Reagent the flask is styled for (ordinal of ReagentType).
            ItemProperties.register(ModItems.FLASK.get(),
                new ResourceLocation(com.rentanex.curiomod.RemnantCuriosMod.MOD_ID, "heart"),
                (stack, level, entity, seed) -> ClientState.reagent().ordinal());
            // Fill level 0..3.
            ItemProperties.register(ModItems.FLASK.get(),
                new ResourceLocation(com.rentanex.curiomod.RemnantCuriosMod.MOD_ID, "fill"),
                (stack, level, entity, seed) -> fillLevel());
        });
    }

    /** 0–3 visual fill level from the player's current charges. */
    public static int fillLevel() {
        int c = ClientState.charges();
        if (c <= 0) return 0;
        // max(1, …) guards against a maxCharges of 0. With max 3: 1 charge gives 0.333 → 1, 2
        // gives 0.667 → 2, and 3 gives 3. Charges above max also give 3.
        float ratio = (float) c / Math.max(1, ClientState.maxCharges());
        if (ratio <= 0.34F) return 1;
        if (ratio <= 0.67F) return 2;
        return 3;
    }
}

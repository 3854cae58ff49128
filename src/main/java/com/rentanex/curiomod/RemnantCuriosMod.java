/*
 * Entry point of the Forge mod. The constructor first binds the deferred registers to the mod bus.
 * It then adds the attribute-modification and IMC listeners, sets up networking and registers the
 * core handlers on the Forge event bus. Last, it adds extra items and handlers only when the
 * "epicfight" and/or "irons_spellbooks" mods are loaded. During IMC enqueue it asks Curios to
 * create a four-slot "ring" type and a one-slot "amulet" type.
 */
package com.rentanex.curiomod;

import com.mojang.logging.LogUtils;
import com.rentanex.curiomod.event.EpicFightEventHandler;
import com.rentanex.curiomod.event.IronsSpellbooksEventHandler;
import com.rentanex.curiomod.event.ModEventHandler;
import com.rentanex.curiomod.event.RelicDropHandler;
import com.rentanex.curiomod.event.SignalHandler;
import com.rentanex.curiomod.event.SoulboundHandler;
import com.rentanex.curiomod.event.StructureLootHandler;
import com.rentanex.curiomod.integration.EpicFightIntegration;
import com.rentanex.curiomod.integration.IronsSpellbooksIntegration;
import com.rentanex.curiomod.network.ModNetwork;
import com.rentanex.curiomod.registry.ModAttributes;
import com.rentanex.curiomod.registry.ModCreativeTabs;
import com.rentanex.curiomod.registry.ModEffects;
import com.rentanex.curiomod.registry.ModGlobalLootModifiers;
import com.rentanex.curiomod.registry.ModItems;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.InterModComms;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.InterModEnqueueEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.slf4j.Logger;

import top.theillusivec4.curios.api.SlotTypeMessage;

@Mod(RemnantCuriosMod.MOD_ID)
public class RemnantCuriosMod {
    /**
     * ShieldHeartRenderer writes this same value as a literal, so renaming the id means changing
     * it there too.
     */
    public static final String MOD_ID = "remnantcurios";
    public static final Logger LOGGER = LogUtils.getLogger();

    public RemnantCuriosMod() {
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();

        // These registers must be bound in the constructor, before the registry events fire;
        // binding them later would leave their entries unregistered.
        ModItems.ITEMS.register(modBus);
        ModEffects.EFFECTS.register(modBus);
        ModAttributes.ATTRIBUTES.register(modBus);
        ModCreativeTabs.TABS.register(modBus);
        ModGlobalLootModifiers.SERIALIZERS.register(modBus);

        modBus.addListener(ModEventHandler::onAttributeModification);
        modBus.addListener(this::enqueueIMC);

        // Networking
        ModNetwork.register();

        // Core relic systems (always on)
        MinecraftForge.EVENT_BUS.register(ModEventHandler.class);
        MinecraftForge.EVENT_BUS.register(StructureLootHandler.class);
        MinecraftForge.EVENT_BUS.register(RelicDropHandler.class);
        MinecraftForge.EVENT_BUS.register(SoulboundHandler.class);

        // Both checks run once at construction, and they gate every optional registration below.
        boolean hasEF  = ModList.get().isLoaded("epicfight");
        boolean hasISB = ModList.get().isLoaded("irons_spellbooks");

        // Incantation signals.
        MinecraftForge.EVENT_BUS.register(SignalHandler.class);

        // Optional combat-supplement integrations — only registered if the addon mod is present
        if (hasEF) {
            // These calls add entries to the item register bound above, so they have to stay in
            // the constructor to be picked up by registration.
            ModItems.registerEpicFightRings();
            ModItems.registerEpicFightAmulets();
            MinecraftForge.EVENT_BUS.register(EpicFightEventHandler.class);
            EpicFightIntegration.tryRegister();
        }

        if (hasISB) {
            ModItems.registerISBRings();
            MinecraftForge.EVENT_BUS.register(IronsSpellbooksEventHandler.class);
            IronsSpellbooksIntegration.tryRegister();
        }

        // Cross-integration relics — only if both mods present
        if (hasEF && hasISB) {
            ModItems.registerBothRings();
        }
    }

    private void enqueueIMC(InterModEnqueueEvent event) {
        // The suppliers only build the messages when Curios reads them; here "ring" gets 4 slots.
        InterModComms.sendTo("curios", "register_type", () ->
            new SlotTypeMessage.Builder("ring").size(4).build());
        InterModComms.sendTo("curios", "register_type", () ->
            new SlotTypeMessage.Builder("amulet").size(1).build());
    }
}

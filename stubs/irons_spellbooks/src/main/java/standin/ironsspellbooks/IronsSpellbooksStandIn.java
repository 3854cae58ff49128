// Stand-in for the Iron's Spellbooks mod (mod id "irons_spellbooks"), not the real mod: registers
// its attributes and puts them on players, and counts spell cooldowns down each player tick.
package standin.ironsspellbooks;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.redspace.ironsspellbooks.api.magic.MagicData;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.RangedAttribute;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.EntityAttributeModificationEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@Mod("irons_spellbooks")
public class IronsSpellbooksStandIn {
    public static final DeferredRegister<Attribute> ATTRIBUTES = DeferredRegister.create(ForgeRegistries.ATTRIBUTES, "irons_spellbooks");
    /** Every attribute by path, in registration order. */
    public static final Map<String, RegistryObject<Attribute>> BY_NAME = new LinkedHashMap<>();

    public static final RegistryObject<Attribute> MAX_MANA = attribute("max_mana", 100.0, 0.0, 1_000_000.0);

    static {
        // Multipliers with a base of 1: flat ones, then power and resistance per school.
        for (String name : List.of("mana_regen", "spell_power", "spell_resist", "cooldown_reduction", "cast_time_reduction")) {
            attribute(name, 1.0, 0.0, 10.0);
        }
        // Only the five schools in Schools.IDS get power and resist attributes in this stub,
        // whereas Iron's Spellbooks also registers them for further schools such as ender, blood
        // and evocation.
        for (String school : Schools.IDS) {
            attribute(school + "_spell_power", 1.0, 0.0, 10.0);
            attribute(school + "_magic_resist", 1.0, 0.0, 10.0);
        }
    }

    private static RegistryObject<Attribute> attribute(String name, double base, double min, double max) {
        RegistryObject<Attribute> attribute = ATTRIBUTES.register(name,
                () -> new RangedAttribute("attribute.irons_spellbooks." + name, base, min, max).m_22084_(true));
        BY_NAME.put(name, attribute);
        return attribute;
    }

    public IronsSpellbooksStandIn() {
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        ATTRIBUTES.register(modBus);
        modBus.addListener(EventPriority.NORMAL, false, EntityAttributeModificationEvent.class,
                event -> BY_NAME.values().forEach(attribute -> event.add(EntityType.f_20532_, attribute.get())));
        MinecraftForge.EVENT_BUS.addListener(EventPriority.NORMAL, false, TickEvent.PlayerTickEvent.class, event -> {
            if (event.phase == TickEvent.Phase.END && !event.player.m_9236_().m_5776_()) {
                MagicData.getPlayerMagicData(event.player).getPlayerCooldowns().tick(1);
            }
        });
    }
}

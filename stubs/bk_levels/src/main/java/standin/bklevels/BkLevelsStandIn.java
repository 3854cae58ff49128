// Stand-in for the levels mod (mod id "bk_levels"), not the real mod: its eight stat attributes
// (base 10 each), registered and put on players.
package standin.bklevels;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.RangedAttribute;
import net.minecraftforge.event.entity.EntityAttributeModificationEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@Mod("bk_levels")
public class BkLevelsStandIn {
    public static final DeferredRegister<Attribute> ATTRIBUTES = DeferredRegister.create(ForgeRegistries.ATTRIBUTES, "bk_levels");
    public static final Map<String, RegistryObject<Attribute>> STATS = new LinkedHashMap<>();

    static {
        for (String stat : List.of("vigor", "endurance", "mind", "strength", "dexterity", "faith", "intelligence", "arcane")) {
            STATS.put(stat, ATTRIBUTES.register(stat,
                    () -> new RangedAttribute("attribute.bk_levels." + stat, 10.0, 1.0, 99.0).m_22084_(true)));
        }
    }

    public BkLevelsStandIn() {
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        ATTRIBUTES.register(modBus);
        modBus.addListener(EventPriority.NORMAL, false, EntityAttributeModificationEvent.class,
                event -> STATS.values().forEach(stat -> event.add(EntityType.f_20532_, stat.get())));
    }
}

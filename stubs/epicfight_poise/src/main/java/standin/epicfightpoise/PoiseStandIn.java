// Stand-in for the poise mod (mod id "epicfight_poise"), not the real mod: its poise attribute,
// registered and put on players.
package standin.epicfightpoise;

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

@Mod("epicfight_poise")
public class PoiseStandIn {
    public static final DeferredRegister<Attribute> ATTRIBUTES = DeferredRegister.create(ForgeRegistries.ATTRIBUTES, "epicfight_poise");
    public static final RegistryObject<Attribute> POISE = ATTRIBUTES.register("poise",
            () -> new RangedAttribute("attribute.epicfight_poise.poise", 0.0, 0.0, 10_000.0).m_22084_(true));

    public PoiseStandIn() {
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        ATTRIBUTES.register(modBus);
        modBus.addListener(EventPriority.NORMAL, false, EntityAttributeModificationEvent.class,
                event -> event.add(EntityType.f_20532_, POISE.get()));
    }
}

// Stand-in for the Epic Fight mod (mod id "epicfight"), not the real mod: registers the attribute
// and the effect remnantcurios looks up by id, and puts the attribute on players.
package standin.epicfight;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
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

@Mod("epicfight")
public class EpicFightStandIn {
    public static final DeferredRegister<Attribute> ATTRIBUTES = DeferredRegister.create(ForgeRegistries.ATTRIBUTES, "epicfight");
    public static final DeferredRegister<MobEffect> EFFECTS = DeferredRegister.create(ForgeRegistries.MOB_EFFECTS, "epicfight");

    /** Maximum stamina of a player (base 15). */
    public static final RegistryObject<Attribute> STAMINAR = ATTRIBUTES.register("staminar",
            () -> new RangedAttribute("attribute.epicfight.staminar", 15.0, 0.0, 1024.0).m_22084_(true));
    /** While active, hits do not stun the wearer. */
    public static final RegistryObject<MobEffect> STUN_IMMUNITY = EFFECTS.register("stun_immunity",
            () -> new MobEffect(MobEffectCategory.BENEFICIAL, 0x8A8A8A) {});

    public EpicFightStandIn() {
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        ATTRIBUTES.register(modBus);
        EFFECTS.register(modBus);
        modBus.addListener(EventPriority.NORMAL, false, EntityAttributeModificationEvent.class,
                event -> event.add(EntityType.f_20532_, STAMINAR.get()));
    }
}

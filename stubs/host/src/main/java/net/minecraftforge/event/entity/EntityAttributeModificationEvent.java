/** Stand-in for Forge 47 (Minecraft 1.20.1), not the real class: only what the mod calls. */
package net.minecraftforge.event.entity;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.event.IModBusEvent;

/** Mod-bus event: attributes added to existing entity types. The host reads them with getAdditions() or pushes them with apply(). */
public class EntityAttributeModificationEvent extends Event implements IModBusEvent {
    private final Map<EntityType<?>, Map<Attribute, Double>> additions = new LinkedHashMap<>();

    public EntityAttributeModificationEvent() {}

    public void add(EntityType<? extends LivingEntity> entityType, Attribute attribute, double value) {
        additions.computeIfAbsent(entityType, t -> new LinkedHashMap<>()).put(attribute, value);
    }

    public void add(EntityType<? extends LivingEntity> entityType, Attribute attribute) {
        add(entityType, attribute, attribute.m_22082_());
    }

    /** Host API: entity type -> (attribute -> base value), in the order added. */
    public Map<EntityType<?>, Map<Attribute, Double>> getAdditions() {
        return Collections.unmodifiableMap(additions);
    }

    /** Host API: adds every requested attribute to its entity type's defaults. */
    public void apply() {
        additions.forEach((type, attributes) -> attributes.forEach(type::addDefaultAttribute));
    }
}

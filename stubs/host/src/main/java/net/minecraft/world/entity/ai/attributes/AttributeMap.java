/** Stand-in for Minecraft 1.20.1 (not the real class): only what the mod calls. */
package net.minecraft.world.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;
import javax.annotation.Nullable;

public class AttributeMap {
    private final Map<Attribute, AttributeInstance> attributes = new LinkedHashMap<>();

    public AttributeMap() {
    }

    /** Host API: adds an instance (base = the attribute's default) if absent; returns the instance. */
    public AttributeInstance registerAttribute(Attribute attribute) {
        return attributes.computeIfAbsent(attribute, a -> new AttributeInstance(a, inst -> {}));
    }

    /** getInstance */
    @Nullable
    public AttributeInstance m_22146_(Attribute attribute) {
        return attributes.get(attribute);
    }

    /** hasAttribute */
    public boolean m_22171_(Attribute attribute) {
        return attributes.containsKey(attribute);
    }

    /** getValue; throws like vanilla when the attribute is missing. */
    public double m_22181_(Attribute attribute) {
        AttributeInstance inst = attributes.get(attribute);
        if (inst == null) {
            throw new IllegalArgumentException("Can't find attribute " + attribute.m_22087_());
        }
        return inst.m_22135_();
    }
}

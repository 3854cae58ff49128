/** Stand-in for Minecraft 1.20.1 (not the real class): only what the mod calls. */
package net.minecraft.world.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Consumer;
import javax.annotation.Nullable;

public class AttributeInstance {
    private final Attribute attribute;
    private final Consumer<AttributeInstance> onDirty;
    private final Map<UUID, AttributeModifier> modifierById = new LinkedHashMap<>();
    private final Set<UUID> permanent = new LinkedHashSet<>();
    private double baseValue;

    public AttributeInstance(Attribute attribute, Consumer<AttributeInstance> onDirty) {
        this.attribute = attribute;
        this.onDirty = onDirty;
        this.baseValue = attribute.m_22082_();
    }

    /** getAttribute */
    public Attribute m_22099_() {
        return attribute;
    }

    /** getBaseValue */
    public double m_22115_() {
        return baseValue;
    }

    /** setBaseValue */
    public void m_22100_(double value) {
        if (value != baseValue) {
            baseValue = value;
            onDirty.accept(this);
        }
    }

    /** getModifiers(operation): a snapshot of the modifiers using that operation. */
    public Set<AttributeModifier> m_22104_(AttributeModifier.Operation operation) {
        Set<AttributeModifier> out = new LinkedHashSet<>();
        for (AttributeModifier m : modifierById.values()) {
            if (m.operation == operation) out.add(m);
        }
        return out;
    }

    /** getModifier(id) */
    @Nullable
    public AttributeModifier m_22111_(UUID id) {
        return modifierById.get(id);
    }

    /** hasModifier */
    public boolean m_22109_(AttributeModifier modifier) {
        return modifierById.get(modifier.m_22209_()) != null;
    }

    private void addModifier(AttributeModifier modifier) {
        if (modifierById.putIfAbsent(modifier.m_22209_(), modifier) != null) {
            throw new IllegalArgumentException("Modifier is already applied on this attribute!");
        }
        onDirty.accept(this);
    }

    /** addTransientModifier */
    public void m_22118_(AttributeModifier modifier) {
        addModifier(modifier);
    }

    /** addPermanentModifier */
    public void m_22125_(AttributeModifier modifier) {
        addModifier(modifier);
        permanent.add(modifier.m_22209_());
    }

    /** removeModifier(modifier) */
    public void m_22130_(AttributeModifier modifier) {
        if (modifierById.remove(modifier.m_22209_()) != null) {
            permanent.remove(modifier.m_22209_());
            onDirty.accept(this);
        }
    }

    /** removeModifier(id); no-op if absent. */
    public void m_22120_(UUID id) {
        AttributeModifier m = m_22111_(id);
        if (m != null) m_22130_(m);
    }

    /** getValue: base, + ADDITION, then d1 += d0 * MULTIPLY_BASE, then d1 *= 1 + MULTIPLY_TOTAL, sanitized. */
    public double m_22135_() {
        // Recomputed on every call; the real class caches the value and recomputes only after a
        // change marks it dirty, giving the same result.
        double d0 = baseValue;
        for (AttributeModifier m : m_22104_(AttributeModifier.Operation.ADDITION)) {
            d0 += m.m_22218_();
        }
        double d1 = d0;
        for (AttributeModifier m : m_22104_(AttributeModifier.Operation.MULTIPLY_BASE)) {
            d1 += d0 * m.m_22218_();
        }
        for (AttributeModifier m : m_22104_(AttributeModifier.Operation.MULTIPLY_TOTAL)) {
            d1 *= 1.0 + m.m_22218_();
        }
        return attribute.m_6740_(d1);
    }
}

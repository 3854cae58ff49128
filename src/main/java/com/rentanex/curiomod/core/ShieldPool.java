/*
 * Keeps absorption shield layers keyed by source, each with current health, capacity and an expiry
 * time. Methods that take a time argument, except restore, first drop layers whose expiry is at or
 * before it. absorb spends layers in order of earliest expiry, ties broken by source, and returns
 * the damage left over.
 */
package com.rentanex.curiomod.core;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ShieldPool {
    public record Layer(String source, float health, float capacity, long expiresAt) {}

    private final Map<String, Layer> layers = new LinkedHashMap<>();

    public void restore(Layer layer, long now) {
        // Rejects blank sources, non-finite or non-positive values and layers already expired;
        // health is clamped to capacity and replaces any layer from the same source.
        if (layer.source() == null || layer.source().isBlank() || !Float.isFinite(layer.health()) || !Float.isFinite(layer.capacity()) || layer.health() <= 0.0F || layer.capacity() <= 0.0F || layer.expiresAt() <= now) return;
        layers.put(layer.source(), new Layer(layer.source(), Math.min(layer.health(), layer.capacity()), layer.capacity(), layer.expiresAt()));
    }

    public void grant(String source, float amount, float capacity, long expiresAt, long now) {
        expire(now);
        if (source == null || source.isBlank() || !Float.isFinite(amount) || !Float.isFinite(capacity) || amount <= 0.0F || capacity <= 0.0F || expiresAt <= now) return;
        Layer old = layers.get(source);
        // Stacks onto the old health but takes the new capacity and expiry; old 3, amount 4,
        // capacity 5 gives min(5, 7) = 5.
        float health = Math.min(capacity, (old == null ? 0.0F : old.health()) + amount);
        layers.put(source, new Layer(source, health, capacity, expiresAt));
    }

    public float absorb(float damage, long now) {
        expire(now);
        // NaN or non-positive damage is returned unchanged.
        if (!Float.isFinite(damage) || damage <= 0.0F) return damage;
        // Layers that expire soonest soak up damage first.
        List<Layer> ordered = new ArrayList<>(layers.values());
        ordered.sort(Comparator.comparingLong(Layer::expiresAt).thenComparing(Layer::source));
        for (Layer layer : ordered) {
            float used = Math.min(damage, layer.health());
            float left = layer.health() - used;
            damage -= used;
            // Drained layers are removed; partly used ones are rewritten. Damage 6 over layers of
            // 4 then 5 removes the first, leaves 3 in the second and returns 0.
            if (left <= 0.0F) layers.remove(layer.source());
            else layers.put(layer.source(), new Layer(layer.source(), left, layer.capacity(), layer.expiresAt()));
            if (damage <= 0.0F) break;
        }
        return damage;
    }

    public void expire(long now) {
        layers.values().removeIf(layer -> layer.expiresAt() <= now);
    }

    public void clearSource(String source) {
        layers.remove(source);
    }

    public List<Layer> layers() {
        return List.copyOf(layers.values());
    }

    /**
     * Sums every stored layer, including any past expiry that no expire, grant or absorb call has
     * yet dropped.
     */
    public float health() {
        float total = 0.0F;
        for (Layer layer : layers.values()) total += layer.health();
        return total;
    }

    public float capacity() {
        float total = 0.0F;
        for (Layer layer : layers.values()) total += layer.capacity();
        return total;
    }
}

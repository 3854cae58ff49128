// Stand-in for Epic Fight (not the real mod): the per-entity state it keeps beside a vanilla entity.
package yesman.epicfight.world.capabilities.entitypatch;

import net.minecraft.world.entity.Entity;

public abstract class EntityPatch<T extends Entity> {
    protected final T original;

    protected EntityPatch(T original) { this.original = original; }

    /** The vanilla entity this patch belongs to. */
    public T getOriginal() { return original; }
}

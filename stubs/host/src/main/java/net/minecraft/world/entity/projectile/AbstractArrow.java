package net.minecraft.world.entity.projectile;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/** Stand-in for Minecraft 1.20.1 (not the real class): an arrow and who shot it. */
public class AbstractArrow extends Entity {
    @Nullable private Entity owner;

    public AbstractArrow(Level level, @Nullable Entity owner) {
        super(EntityType.ARROW, level);
        this.owner = owner;
    }

    @Nullable public Entity m_19749_() { return owner; }
}

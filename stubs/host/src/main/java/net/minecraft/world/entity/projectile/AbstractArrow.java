// Stand-in for Minecraft 1.20.1, not the real code: only what the mod calls.
package net.minecraft.world.entity.projectile;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/** Stand-in for Minecraft 1.20.1 (not the real class): an arrow and who shot it. */
public class AbstractArrow extends Entity {
    @Nullable private Entity owner;

    public AbstractArrow(Level level, @Nullable Entity owner) {
        super(EntityType.ARROW, level);
        this.owner = owner;
    }

    @Nullable public Entity m_19749_() { return owner; }

    /** shoot: motion along (x, y, z) at the given speed; the host leaves out vanilla's random spread. */
    public void m_6686_(double x, double y, double z, float velocity, float inaccuracy) {
        Vec3 dir = new Vec3(x, y, z);
        m_20256_(dir.m_82490_(velocity / dir.m_82553_()));
    }
}

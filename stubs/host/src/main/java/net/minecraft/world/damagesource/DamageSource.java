// Stand-in for Minecraft 1.20.1, not the real code: only what the mod calls.
package net.minecraft.world.damagesource;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;

/** Stand-in for Minecraft 1.20.1 (not the real class): a kind of damage and who dealt it. */
public class DamageSource {
    private final String msgId;
    @Nullable private final Entity direct;
    @Nullable private final Entity causing;
    private final boolean bypassesArmor;

    public DamageSource(String msgId, @Nullable Entity direct, @Nullable Entity causing) {
        this(msgId, direct, causing, false);
    }

    public DamageSource(String msgId, @Nullable Entity direct, @Nullable Entity causing, boolean bypassesArmor) {
        this.msgId = msgId;
        this.direct = direct;
        this.causing = causing;
        this.bypassesArmor = bypassesArmor;
    }

    public String m_19385_() { return msgId; }

    /** The responsible entity: the shooter, not the projectile. */
    @Nullable public Entity m_7639_() { return causing; }

    @Nullable public Entity m_7640_() { return direct; }

    public boolean bypassesArmor() { return bypassesArmor; }

    @Override
    public String toString() { return "DamageSource (" + msgId + ")"; }
}

// Stand-in for Minecraft 1.20.1, not the real code: only what the mod calls.
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/** Stand-in for Minecraft 1.20.1 (not the real class): position, motion, ids, persistent data, ticks. */
public abstract class Entity {
    private final EntityType<?> type;
    protected Level level;
    public int f_19797_;
    public int f_19802_;
    private double x;
    private double y;
    private double z;
    private Vec3 deltaMovement = Vec3.f_82478_;
    private UUID uuid = UUID.randomUUID();
    private CompoundTag persistentData;
    private boolean removed;
    private boolean crouching;
    protected RandomSource random = RandomSource.m_216327_();

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
    }

    public EntityType<?> m_6095_() { return type; }

    public Level m_9236_() { return level; }

    public Level level() { return m_9236_(); }

    public void m_6034_(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public double m_20185_() { return x; }

    public double m_20186_() { return y; }

    public double m_20189_() { return z; }

    public double m_20188_() { return y + eyeHeight(); }

    protected double eyeHeight() { return 0.0; }

    public BlockPos m_20183_() { return BlockPos.m_274561_(x, y, z); }

    public Vec3 m_20184_() { return deltaMovement; }

    public void m_20256_(Vec3 motion) { deltaMovement = motion; }

    public UUID m_20148_() { return uuid; }

    public void m_20084_(UUID id) { uuid = id; }

    /** Forge's per-entity data that mods may write. */
    public CompoundTag getPersistentData() {
        if (persistentData == null) persistentData = new CompoundTag();
        return persistentData;
    }

    public RandomSource m_217043_() { return random; }

    /** Host API: replaces this entity's random source (tests force rolls through it). */
    public void setRandom(RandomSource random) { this.random = random; }

    public DamageSources m_269291_() { return level.m_269111_(); }

    public boolean m_6047_() { return crouching; }

    public void m_20260_(boolean shiftKeyDown) { crouching = shiftKeyDown; }

    public boolean m_5833_() { return false; }

    public boolean isSpectator() { return m_5833_(); }

    public boolean m_6469_(DamageSource source, float amount) { return false; }

    public void m_146870_() { removed = true; }

    public boolean m_213877_() { return removed; }

    /** One game tick (the level counts f_19797_ up just before, as vanilla's level does). */
    public void m_8119_() {
    }
}

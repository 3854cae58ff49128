// Stand-in for Minecraft 1.20.1, not the real code: only what the mod calls.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;

/**
 * Stand-in for Minecraft 1.20.1 (not the real class): a level without blocks. It keeps game time,
 * day time, weather, its entities and a random source; sounds are accepted and dropped.
 */
public abstract class Level {
    private final boolean clientSide;
    private final DamageSources damageSources = new DamageSources();
    public final RandomSource f_46441_ = RandomSource.m_216327_();
    protected final List<Entity> entities = new ArrayList<>();
    private long gameTime;
    /** Host state: time of day in ticks (0 = sunrise) and rain. */
    public long dayTime = 1000;
    public boolean raining;
    private int experienceDropped;

    protected Level(boolean clientSide) { this.clientSide = clientSide; }

    public boolean m_5776_() { return clientSide; }

    public long m_46467_() { return gameTime; }

    public long getGameTime() { return m_46467_(); }

    public boolean m_46461_() {
        long t = dayTime % 24000;
        return t < 13000 || t >= 23000;
    }

    public boolean m_46471_() { return raining; }

    /** No blocks exist here, so the sky is open everywhere. */
    public boolean m_45527_(BlockPos pos) { return true; }

    public RandomSource m_213780_() { return f_46441_; }

    public DamageSources m_269111_() { return damageSources; }

    @Nullable public abstract MinecraftServer m_7654_();

    public abstract List<? extends Player> m_6907_();

    public void m_5594_(@Nullable Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {}

    /** Adds an entity unless EntityJoinLevelEvent is cancelled. */
    public boolean m_7967_(Entity entity) {
        if (MinecraftForge.EVENT_BUS.post(new EntityJoinLevelEvent(entity, this))) return false;
        entities.add(entity);
        return true;
    }

    public List<Entity> entities() { return entities; }

    public void addExperience(int amount) { experienceDropped += amount; }

    public int experienceDropped() { return experienceDropped; }

    /** One tick: time advances and every entity still present ticks, its tick count raised first. */
    public void tick() {
        gameTime++;
        dayTime++;
        for (Entity e : new ArrayList<>(entities)) {
            if (e.m_213877_()) continue;
            e.f_19797_++;
            e.m_8119_();
        }
        entities.removeIf(Entity::m_213877_);
    }
}

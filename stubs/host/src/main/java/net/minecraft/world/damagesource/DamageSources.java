// Stand-in for Minecraft 1.20.1, not the real code: only what the mod calls.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

/** Stand-in for Minecraft 1.20.1 (not the real class): the damage-source factory of a level. */
public class DamageSources {
    public DamageSource m_269425_() { return new DamageSource("magic", null, null, true); }

    public DamageSource m_269264_() { return new DamageSource("generic", null, null); }

    public DamageSource m_269075_(Player attacker) { return new DamageSource("player", attacker, attacker); }

    public DamageSource m_269333_(LivingEntity attacker) { return new DamageSource("mob", attacker, attacker); }

    public DamageSource m_269418_(Entity arrow, Entity owner) { return new DamageSource("arrow", arrow, owner); }
}

// Stand-in for Iron's Spellbooks (not the real mod): a spell with its id, school, mana cost and cooldown.
package io.redspace.ironsspellbooks.api.spells;

import io.redspace.ironsspellbooks.api.magic.MagicData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public abstract class AbstractSpell {
    private final ResourceLocation id;
    private final SchoolType school;
    private final int baseManaCost;
    private final int cooldownTicks;

    protected AbstractSpell(ResourceLocation id, SchoolType school, int baseManaCost, int cooldownTicks) {
        this.id = id;
        this.school = school;
        this.baseManaCost = baseManaCost;
        this.cooldownTicks = cooldownTicks;
    }

    /** The id as "namespace:path". */
    public String getSpellId() { return id.toString(); }

    public SchoolType getSchoolType() { return school; }

    /** Mana a cast costs: the base cost plus a fifth of it per level above 1. */
    public float getManaCost(int level) { return baseManaCost * (1.0F + 0.2F * Math.max(0, level - 1)); }

    public int getCooldownTicks() { return cooldownTicks; }

    /** What the spell does when it is cast at a level. */
    public abstract void onCast(Level level, int spellLevel, LivingEntity caster, CastSource castSource, MagicData magicData);
}

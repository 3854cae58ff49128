// Stand-in for Iron's Spellbooks (not the real mod): the few spells remnantcurios casts by id, plus
// one ice spell, each doing a plain version of its work.
package standin.ironsspellbooks;

import java.util.Comparator;
import java.util.List;
import java.util.Optional;

import io.redspace.ironsspellbooks.api.magic.MagicData;
import io.redspace.ironsspellbooks.api.spells.AbstractSpell;
import io.redspace.ironsspellbooks.api.spells.CastSource;
import io.redspace.ironsspellbooks.api.spells.SchoolType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.level.Level;

public final class StandInSpells {
    private StandInSpells() {}

    public static List<AbstractSpell> all() {
        return List.of(
                new Bolt("fireball", Schools.FIRE, 40, 200, 6.0F),
                new Bolt("ice_spike", Schools.ICE, 25, 100, 4.0F),
                new Burst("shockwave", Schools.LIGHTNING, 50, 300, 5.0F, 5.0),
                new Ward("fortify", Schools.HOLY, 50, 400));
    }

    /** The caster's power for a school: spell_power times the school's power. */
    static float power(LivingEntity caster, SchoolType school) {
        return (float) (value(caster, "spell_power") * value(caster, school.getId().m_135815_() + "_spell_power"));
    }

    private static double value(LivingEntity entity, String attribute) {
        AttributeInstance inst = entity.m_21051_(IronsSpellbooksStandIn.BY_NAME.get(attribute).get());
        return inst == null ? 1.0 : inst.m_22135_();
    }

    private static double distance(Entity a, Entity b) {
        double dx = a.m_20185_() - b.m_20185_(), dy = a.m_20186_() - b.m_20186_(), dz = a.m_20189_() - b.m_20189_();
        return Math.sqrt(dx * dx + dy * dy + dz * dz);
    }

    private static List<LivingEntity> othersNear(Level level, LivingEntity caster, double range) {
        return level.entities().stream()
                .filter(e -> e != caster && e instanceof LivingEntity living && living.m_6084_() && distance(caster, e) <= range)
                .map(e -> (LivingEntity) e).toList();
    }

    /** A projectile at the nearest living entity within 32 blocks: damage per level, scaled by power. */
    static final class Bolt extends AbstractSpell {
        private final float damagePerLevel;

        Bolt(String path, SchoolType school, int mana, int cooldown, float damagePerLevel) {
            super(new ResourceLocation("irons_spellbooks", path), school, mana, cooldown);
            this.damagePerLevel = damagePerLevel;
        }

        @Override
        public void onCast(Level level, int spellLevel, LivingEntity caster, CastSource castSource, MagicData magicData) {
            Optional<LivingEntity> target = othersNear(level, caster, 32.0).stream()
                    .min(Comparator.comparingDouble(e -> distance(caster, e)));
            // The damage lands at once through Spellcasting.hit on the nearest target in range,
            // unlike Iron's Spellbooks' fireball, which launches a projectile entity that has to
            // travel and strike.
            target.ifPresent(t -> Spellcasting.hit(caster, t, damagePerLevel * spellLevel * power(caster, getSchoolType()), this));
        }
    }

    /** Hits every living entity within the radius around the caster. */
    static final class Burst extends AbstractSpell {
        private final float damagePerLevel;
        private final double radius;

        Burst(String path, SchoolType school, int mana, int cooldown, float damagePerLevel, double radius) {
            super(new ResourceLocation("irons_spellbooks", path), school, mana, cooldown);
            this.damagePerLevel = damagePerLevel;
            this.radius = radius;
        }

        @Override
        public void onCast(Level level, int spellLevel, LivingEntity caster, CastSource castSource, MagicData magicData) {
            float amount = damagePerLevel * spellLevel * power(caster, getSchoolType());
            othersNear(level, caster, radius).forEach(t -> Spellcasting.hit(caster, t, amount, this));
        }
    }

    /** Shields the caster: absorption of 2 per level, scaled by power, if more than it has. */
    static final class Ward extends AbstractSpell {
        Ward(String path, SchoolType school, int mana, int cooldown) {
            super(new ResourceLocation("irons_spellbooks", path), school, mana, cooldown);
        }

        @Override
        public void onCast(Level level, int spellLevel, LivingEntity caster, CastSource castSource, MagicData magicData) {
            caster.m_7911_(Math.max(caster.m_6103_(), 2.0F * spellLevel * power(caster, getSchoolType())));
        }
    }
}

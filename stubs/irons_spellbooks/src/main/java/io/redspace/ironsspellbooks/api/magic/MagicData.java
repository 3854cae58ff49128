// Stand-in for Iron's Spellbooks (not the real mod): an entity's mana and spell cooldowns.
package io.redspace.ironsspellbooks.api.magic;

import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import standin.ironsspellbooks.IronsSpellbooksStandIn;
import standin.ironsspellbooks.SpellCooldowns;

public class MagicData {
    private static final Map<LivingEntity, MagicData> DATA = new WeakHashMap<>();

    private final LivingEntity entity;
    private final SpellCooldowns cooldowns = new SpellCooldowns();
    private float mana;

    private MagicData(LivingEntity entity) {
        this.entity = entity;
        this.mana = maxMana();
    }

    /** The entity's magic data, made on first use with a full mana pool. */
    public static synchronized MagicData getPlayerMagicData(LivingEntity entity) {
        return DATA.computeIfAbsent(entity, MagicData::new);
    }

    /** The entity's irons_spellbooks:max_mana value (0 if it has none). */
    public float maxMana() {
        AttributeInstance max = entity.m_21051_(IronsSpellbooksStandIn.MAX_MANA.get());
        return max == null ? 0.0F : (float) max.m_22135_();
    }

    public float getMana() { return mana; }

    /** Mana is kept between 0 and the maximum. */
    public void setMana(float value) { mana = Math.max(0.0F, Math.min(maxMana(), value)); }

    public void addMana(float amount) { setMana(mana + amount); }

    public SpellCooldowns getPlayerCooldowns() { return cooldowns; }
}

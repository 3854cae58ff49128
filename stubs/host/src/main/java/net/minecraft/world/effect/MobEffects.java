/** Stand-in for Minecraft 1.20.1 (not the real class): only what the mod calls. */
package net.minecraft.world.effect;

import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class MobEffects {
    /** MOVEMENT_SPEED (Speed): +20% movement speed per level. */
    public static final MobEffect f_19596_ = vanilla("speed", MobEffectCategory.BENEFICIAL, 3402751)
            .m_19472_(Attributes.f_22279_, "91AEAA56-376B-4498-935B-2F7F68070635", (double) 0.2F,
                    AttributeModifier.Operation.MULTIPLY_TOTAL);
    /** MOVEMENT_SLOWDOWN (Slowness): -15% movement speed per level. */
    public static final MobEffect f_19597_ = vanilla("slowness", MobEffectCategory.HARMFUL, 9154528)
            .m_19472_(Attributes.f_22279_, "7107DE5E-7CE8-4030-940E-514C1F160890", (double) -0.15F,
                    AttributeModifier.Operation.MULTIPLY_TOTAL);
    /** DIG_SPEED (Haste): +10% attack speed per level. */
    public static final MobEffect f_19598_ = vanilla("haste", MobEffectCategory.BENEFICIAL, 14270531)
            .m_19472_(Attributes.f_22283_, "AF8B6E3F-3328-4C0A-AA36-5BA2BB9DBEF3", (double) 0.1F,
                    AttributeModifier.Operation.MULTIPLY_TOTAL);
    /** REGENERATION: heals 1 every 50 >> amplifier ticks (see MobEffect). */
    public static final MobEffect f_19605_ = vanilla("regeneration", MobEffectCategory.BENEFICIAL, 13458603);
    /** DAMAGE_RESISTANCE (Resistance) */
    public static final MobEffect f_19606_ = vanilla("resistance", MobEffectCategory.BENEFICIAL, 9520880);
    /** INVISIBILITY */
    public static final MobEffect f_19609_ = vanilla("invisibility", MobEffectCategory.BENEFICIAL, 8356754);
    /** WEAKNESS: -4 attack damage per level. */
    public static final MobEffect f_19613_ = vanilla("weakness", MobEffectCategory.HARMFUL, 4738376)
            .m_19472_(Attributes.f_22281_, "22653B89-116E-49DC-9B6B-9971489B5BE5", -4.0,
                    AttributeModifier.Operation.ADDITION);
    /** POISON: 1 magic damage every 25 >> amplifier ticks while above 1 health (see MobEffect). */
    public static final MobEffect f_19614_ = vanilla("poison", MobEffectCategory.HARMFUL, 5149489);
    /** WITHER: 1 damage every 40 >> amplifier ticks (see MobEffect). */
    public static final MobEffect f_19615_ = vanilla("wither", MobEffectCategory.HARMFUL, 7561558);
    /** LUCK: +1 luck per level. */
    public static final MobEffect f_19621_ = vanilla("luck", MobEffectCategory.BENEFICIAL, 5882118)
            .m_19472_(Attributes.f_22286_, "03C3C89D-7037-4B42-869F-B146BCB64D2E", 1.0,
                    AttributeModifier.Operation.ADDITION);

    private static MobEffect vanilla(String path, MobEffectCategory category, int color) {
        MobEffect effect = new MobEffect(category, color);
        effect.modifierNamePrefix = "effect.minecraft." + path;
        return effect;
    }
}

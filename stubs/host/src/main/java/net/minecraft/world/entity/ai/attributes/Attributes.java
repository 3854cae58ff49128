/** Stand-in for Minecraft 1.20.1 (not the real class): only what the mod calls. */
package net.minecraft.world.entity.ai.attributes;

public class Attributes {
    /** MAX_HEALTH */
    public static final Attribute f_22276_ =
            new RangedAttribute("attribute.name.generic.max_health", 20.0, 1.0, 1024.0).m_22084_(true);
    /** MOVEMENT_SPEED */
    public static final Attribute f_22279_ =
            new RangedAttribute("attribute.name.generic.movement_speed", 0.7, 0.0, 1024.0).m_22084_(true);
    /** ATTACK_DAMAGE (used by the Weakness effect) */
    public static final Attribute f_22281_ =
            new RangedAttribute("attribute.name.generic.attack_damage", 2.0, 0.0, 2048.0);
    /** ATTACK_SPEED */
    public static final Attribute f_22283_ =
            new RangedAttribute("attribute.name.generic.attack_speed", 4.0, 0.0, 1024.0).m_22084_(true);
    /** ARMOR */
    public static final Attribute f_22284_ =
            new RangedAttribute("attribute.name.generic.armor", 0.0, 0.0, 30.0).m_22084_(true);
    /** ARMOR_TOUGHNESS */
    public static final Attribute f_22285_ =
            new RangedAttribute("attribute.name.generic.armor_toughness", 0.0, 0.0, 20.0).m_22084_(true);
    /** LUCK (used by the Luck effect) */
    public static final Attribute f_22286_ =
            new RangedAttribute("attribute.name.generic.luck", 0.0, -1024.0, 1024.0).m_22084_(true);
}

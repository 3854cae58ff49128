// Stand-in for Minecraft 1.20.1, not the real code: only what the mod calls.
package net.minecraft.world.entity;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.Attributes;

/**
 * Stand-in for Minecraft 1.20.1 (not the real class): an entity kind with its id, its default
 * attributes (vanilla ones plus those the loader adds from EntityAttributeModificationEvent)
 * and the experience it drops.
 */
public class EntityType<T extends Entity> {
    public static final EntityType<Player> f_20532_ = of("player", 20, 0);
    public static final EntityType<LivingEntity> f_20455_ = of("guardian", 30, 10);
    public static final EntityType<LivingEntity> f_20458_ = of("husk", 20, 5);
    public static final EntityType<LivingEntity> f_20460_ = of("iron_golem", 100, 0);
    public static final EntityType<LivingEntity> f_20479_ = of("spider", 16, 5);
    public static final EntityType<LivingEntity> f_20481_ = of("stray", 20, 5);
    public static final EntityType<LivingEntity> f_20493_ = of("vindicator", 24, 5);
    public static final EntityType<LivingEntity> f_20495_ = of("witch", 26, 5);
    public static final EntityType<LivingEntity> f_20496_ = of("wither", 300, 50);
    public static final EntityType<LivingEntity> f_20497_ = of("wither_skeleton", 20, 5);
    public static final EntityType<LivingEntity> f_20512_ = of("piglin_brute", 50, 20);
    public static final EntityType<LivingEntity> f_20518_ = of("ravager", 100, 20);
    public static final EntityType<LivingEntity> f_20523_ = of("silverfish", 8, 5);
    public static final EntityType<LivingEntity> f_20551_ = of("blaze", 20, 10);
    public static final EntityType<LivingEntity> f_20554_ = of("cave_spider", 12, 5);
    public static final EntityType<LivingEntity> f_20562_ = of("drowned", 20, 5);
    public static final EntityType<LivingEntity> f_20563_ = of("elder_guardian", 80, 10);
    public static final EntityType<LivingEntity> f_20565_ = of("ender_dragon", 200, 500);
    public static final EntityType<LivingEntity> f_20568_ = of("evoker", 24, 10);
    public static final EntityType<LivingEntity> f_217015_ = of("warden", 500, 5);
    /** Host-side kinds for runs: a plain hostile mob, a dropped item and an arrow. */
    public static final EntityType<LivingEntity> ZOMBIE = of("zombie", 20, 5);
    public static final EntityType<Entity> ITEM = of("item", 0, 0);
    public static final EntityType<Entity> ARROW = of("arrow", 0, 0);

    private final ResourceLocation id;
    private final int experience;
    private final Map<Attribute, Double> defaults = new LinkedHashMap<>();

    private EntityType(ResourceLocation id, double maxHealth, int experience) {
        this.id = id;
        this.experience = experience;
        if (maxHealth > 0) {
            defaults.put(Attributes.f_22276_, maxHealth);
            defaults.put(Attributes.f_22284_, 0.0);
            defaults.put(Attributes.f_22285_, 0.0);
            defaults.put(Attributes.f_22281_, 2.0);
            defaults.put(Attributes.f_22279_, 0.25);
        }
    }

    private static <T extends Entity> EntityType<T> of(String path, double maxHealth, int experience) {
        return new EntityType<>(new ResourceLocation("minecraft", path), maxHealth, experience);
    }

    static {
        // Vanilla player attributes.
        f_20532_.defaults.put(Attributes.f_22281_, 1.0);
        f_20532_.defaults.put(Attributes.f_22279_, 0.1);
        f_20532_.defaults.put(Attributes.f_22283_, 4.0);
        f_20532_.defaults.put(Attributes.f_22286_, 0.0);
    }

    public ResourceLocation id() { return id; }

    public int experience() { return experience; }

    /** Default attributes of this kind, base values included. */
    public Map<Attribute, Double> defaultAttributes() { return defaults; }

    /** Adds an attribute to this kind's defaults, as EntityAttributeModificationEvent asks. */
    public void addDefaultAttribute(Attribute attribute, double base) { defaults.put(attribute, base); }

    @Override
    public String toString() { return id.toString(); }
}

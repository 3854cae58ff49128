package com.rentanex.curiomod.item.curio.talisman;

import com.google.common.collect.Multimap;
import com.rentanex.curiomod.integration.BkLevelsAttributes;
import com.rentanex.curiomod.item.curio.base.BaseCurioRing;
import com.rentanex.curiomod.item.curio.base.ModRarity;
import com.rentanex.curiomod.registry.ModAttributes;

import java.util.List;
import java.util.UUID;

import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.item.ItemStack;

import top.theillusivec4.curios.api.SlotContext;

/**
 * Generic "+N to one or more BK_Levels stats" curio. Each grant is added through
 * {@link BkLevelsAttributes}.
 *
 * <p>Optionally adds an additive damage-reduction malus — as a fractional
 * increase to damage TAKEN ({@code ModAttributes.DAMAGE_REDUCTION}).
 *
 * <p>Subclasses pass the rarity + grant list + (optional) malus to the super
 * constructor and that's it.
 */
public class StatTalismanRing extends BaseCurioRing {

    /** One stat grant entry: stat id + point count. */
    public record Grant(String stat, double points) {}

    private final List<Grant> grants;
    /** Fractional increase to damage taken. 0.0 = no malus. */
    private final double extraDamageTaken;
    /** Used as a prefix on AttributeModifier names (so multiple stat-talismans
     *  installed at once don't collide on attribute-modifier identity). */
    private final String modifierPrefix;

    public StatTalismanRing(ModRarity rarity, Grant... grants) {
        // A malus of 0.0 makes getAttributeModifiers skip the fragility branch.
        this(rarity, 0.0, grants);
    }

    public StatTalismanRing(ModRarity rarity, double extraDamageTaken, Grant... grants) {
        super(rarity);
        // List.of keeps an unmodifiable copy and throws NullPointerException on a null array or a
        // null Grant.
        this.grants = List.of(grants);
        this.extraDamageTaken = extraDamageTaken;
        // Uses the runtime class name, so each subclass gets its own prefix, for example
        // GreatJarsArsenalRing_endurance.
        this.modifierPrefix = getClass().getSimpleName();
    }

    @Override
    public Multimap<Attribute, AttributeModifier> getAttributeModifiers(
            SlotContext slotContext, UUID uuid, ItemStack stack) {
        Multimap<Attribute, AttributeModifier> map = BkLevelsAttributes.newMap();
        for (Grant g : grants) {
            // Two grants for the same stat would produce two modifiers with an identical name.
            BkLevelsAttributes.putStat(map, g.stat(), uuid, modifierPrefix + "_" + g.stat(), g.points());
        }
        // A zero or negative value adds no malus, so a negative argument never becomes a bonus.
        if (extraDamageTaken > 0) {
            // Negative ADDITION on damage_reduction lowers the wearer's reduction.
            map.put(ModAttributes.DAMAGE_REDUCTION.get(), new AttributeModifier(
                    uuid,
                    modifierPrefix + "_fragile",
                    -extraDamageTaken,
                    AttributeModifier.Operation.ADDITION));
        }
        return map;
    }
}

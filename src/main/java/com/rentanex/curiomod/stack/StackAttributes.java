package com.rentanex.curiomod.stack;

import com.rentanex.curiomod.registry.ModAttributes;

import java.util.UUID;

import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.registries.RegistryObject;

/**
 * Mirrors each bound stack type's resolved total onto its Forge attribute as a single
 * ADDITION modifier, so every stack-derived bonus is a genuine attribute. The modifier
 * is only touched when the value changes, so calling this every tick does not keep
 * rewriting the attribute.
 *
 * <p>BULWARK, LIFESTEAL, SHIELD and VULNERABLE have no bound attribute; they are read
 * directly by their effects instead.
 */
public final class StackAttributes {

    private StackAttributes() {}

    /** type -> (bound attribute, stable modifier UUID, modifier name) */
    private record Binding(StackType type, RegistryObject<Attribute> attribute, UUID id, String name) {}

    /**
     * Each UUID is how apply and clear find their modifier again; changing one leaves modifiers
     * written under the old id untouched by this class. Ids must stay distinct from each other.
     */
    private static final Binding[] BINDINGS = {
            new Binding(StackType.OVERPOWER, ModAttributes.DAMAGE_BONUS,
                    UUID.fromString("a1b2c3d4-0002-0000-0000-000000000001"), "stack_overpower"),
            new Binding(StackType.PRECISION, ModAttributes.CRIT_CHANCE,
                    UUID.fromString("a1b2c3d4-0003-0000-0000-000000000001"), "stack_precision"),
            new Binding(StackType.BRUTALITY,  ModAttributes.CRIT_DAMAGE,
                    UUID.fromString("a1b2c3d4-0004-0000-0000-000000000001"), "stack_brutality"),
            new Binding(StackType.QUICKHAND,  ModAttributes.DRAW_SPEED,
                    UUID.fromString("a1b2c3d4-0007-0000-0000-000000000001"), "stack_quickhand")
    };

    /** Apply the given per-type stack totals to their attributes. Changed-only writes. */
    public static void apply(Player player, int[] totals) {
        // totals is indexed by StackType ordinal, so it must be built over StackType.values(), as
        // Stacks.allTotals does.
        for (Binding b : BINDINGS) {
            AttributeInstance inst = player.m_21051_(b.attribute().get());
            if (inst == null) continue;

            // Example: 3 OVERPOWER stacks give 0.05 * 3 = 0.15.
            double want = b.type().total(totals[b.type().ordinal()]);
            AttributeModifier existing = inst.m_22111_(b.id());
            if (existing != null) {
                // The same stack count recomputes the identical double, so exact equality holds
                // from one tick to the next.
                if (existing.m_22218_() == want) continue;   // already correct
                inst.m_22120_(b.id());
            }
            // A zero total leaves no modifier at all rather than a 0.0 one.
            if (want != 0.0) {
                inst.m_22118_(new AttributeModifier(b.id(), b.name(), want,
                        AttributeModifier.Operation.ADDITION));
            }
        }
    }

    /** Remove all stack-sourced modifiers from a player. */
    public static void clear(Player player) {
        for (Binding b : BINDINGS) {
            AttributeInstance inst = player.m_21051_(b.attribute().get());
            if (inst != null) inst.m_22120_(b.id());
        }
    }
}

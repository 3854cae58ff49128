package com.rentanex.curiomod.util;

import com.rentanex.curiomod.integration.IsbAttributes;
import com.rentanex.curiomod.registry.ModAttributes;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Cancels known penalty modifiers on a player — the "Unbound" counter.
 *
 * <p>How it works: for each scanned attribute it sums all NEGATIVE amounts of modifiers
 * whose name is a known penalty, then adds a single counter modifier in the penalties' own
 * operation under a stable per-attribute UUID: the size of the sum, or for MULTIPLY_TOTAL the
 * factor that brings the penalties' product back to 1. Clearing removes the counter and the
 * penalties return.
 */
public final class BurdenSuppressor {

    /** The known penalty modifier names. */
    private static final Set<String> PENALTY_NAMES = Set.of(
            "destroyer_critdmg", "gambler_dmg", "protector_dmg", "divine_dmg", "excavator_melee",
            "empowering_fragile", "bisected_fragile",
            "mariner_cdr", "mariner_regen", "stargazer_regen",
            "follower_cast", "warlock_power",
            "ashes_resist", "drzyr_draw", "force_cast"
    );

    /** The counter-modifier id for an attribute, derived from its registry key (or its
     *  description id when unregistered) so each attribute gets a stable counter. */
    private static UUID counterId(Attribute attribute) {
        ResourceLocation key = ForgeRegistries.ATTRIBUTES.getKey(attribute);
        // The seed decides the UUID. Changing the prefix or an attribute's key gives a new id and
        // leaves counters written under the old one in place.
        String seed = "remnantcurios:unbound:" + (key != null ? key : attribute.m_22087_());
        // Name-based UUIDs are deterministic, so the same attribute gets the same counter id on
        // every call.
        return UUID.nameUUIDFromBytes(seed.getBytes());
    }

    private BurdenSuppressor() {}

    /** Cancel the penalties on {@link #attributesToScan}. Writes only when the summed
     *  penalty changed. */
    public static void apply(Player player) {
        for (Attribute attribute : attributesToScan(player)) {
            AttributeInstance inst = player.m_21051_(attribute);
            if (inst == null) continue;

            UUID counter = counterId(attribute);
            // Sum every negative penalty modifier across all operations. The counter modifier
            // itself is excluded so re-applying is stable.
            double owed = 0.0;
            // Each attribute's penalties share one operation, which the counter takes.
            // MULTIPLY_TOTAL factors multiply, so their product is kept as well as the sum.
            double factor = 1.0;
            AttributeModifier.Operation counterOp = AttributeModifier.Operation.ADDITION;
            for (AttributeModifier.Operation op : AttributeModifier.Operation.values()) {
                double sum = 0.0;
                for (AttributeModifier mod : inst.m_22104_(op)) {
                    if (mod.m_22209_().equals(counter)) continue;
                    if (mod.m_22218_() >= 0.0) continue;
                    // Only names in PENALTY_NAMES count; negative modifiers with other names are
                    // left alone. Example: "gambler_dmg" at -0.2 plus "divine_dmg" at -0.1 give
                    // owed -0.3 and a counter of +0.3.
                    if (PENALTY_NAMES.contains(mod.m_22214_())) {
                        sum += mod.m_22218_();
                        if (op == AttributeModifier.Operation.MULTIPLY_TOTAL)
                            factor *= 1.0 + mod.m_22218_();
                        counterOp = op;
                    }
                }
                owed += sum;
            }

            AttributeModifier existing = inst.m_22111_(counter);
            // Offsets the penalties: stargazer_regen −0.5 (×0.5) is countered by +1.0 (×2).
            double want = counterOp == AttributeModifier.Operation.MULTIPLY_TOTAL
                    ? 1.0 / factor - 1.0 : -owed;
            // Unchanged penalties leave the counter in place, so calling this every tick does not
            // rewrite it.
            if (existing != null && existing.m_22218_() == want) continue;
            inst.m_22120_(counter);
            // With no penalty left, the old counter is only removed.
            if (want != 0.0) {
                inst.m_22118_(new AttributeModifier(counter, "unbound_counter", want, counterOp));
            }
        }
    }

    /** Strip the counter modifiers, returning the penalties. */
    public static void clear(Player player) {
        // Only attributes scanned right now are cleared. An ISB attribute that is unavailable at
        // this moment keeps any counter it already has.
        for (Attribute attribute : attributesToScan(player)) {
            AttributeInstance inst = player.m_21051_(attribute);
            if (inst != null) inst.m_22120_(counterId(attribute));
        }
    }

    /** Vanilla + curiomod attributes, plus the ISB attributes that are available. */
    private static List<Attribute> attributesToScan(Player player) {
        // The list is rebuilt on every call, so ISB availability is checked each time.
        List<Attribute> list = new ArrayList<>();
        list.add(ModAttributes.DAMAGE_BONUS.get());
        list.add(ModAttributes.CRIT_DAMAGE.get());
        list.add(ModAttributes.DAMAGE_REDUCTION.get());
        list.add(ModAttributes.DRAW_SPEED.get());
        list.add(Attributes.f_22283_);
        // ISB attributes; get() returns null when one isn't available, so it's skipped.
        for (String name : new String[] {
                IsbAttributes.COOLDOWN_REDUCTION, IsbAttributes.CAST_TIME_REDUCTION, IsbAttributes.MANA_REGEN,
                IsbAttributes.SPELL_POWER, IsbAttributes.SPELL_RESIST }) {
            Attribute attr = IsbAttributes.get(name);
            if (attr != null) list.add(attr);
        }
        return list;
    }
}

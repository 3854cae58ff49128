// Stand-in for Iron's Spellbooks (not the real mod): the spells there are, by id.
package io.redspace.ironsspellbooks.api.registry;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Nullable;

import io.redspace.ironsspellbooks.api.spells.AbstractSpell;
import standin.ironsspellbooks.StandInSpells;

public final class SpellRegistry {
    /** The registry of spells, filled when this class loads. */
    public static final Spells REGISTRY = new Spells();

    static {
        StandInSpells.all().forEach(REGISTRY::register);
    }

    private SpellRegistry() {}

    /** The spell with that id ("namespace:path"), or null. */
    @Nullable
    public static AbstractSpell getSpell(String id) { return REGISTRY.byId.get(id); }

    public static final class Spells {
        private final Map<String, AbstractSpell> byId = new LinkedHashMap<>();

        private Spells() {}

        void register(AbstractSpell spell) {
            if (byId.putIfAbsent(spell.getSpellId(), spell) != null) throw new IllegalStateException("Duplicate spell " + spell.getSpellId());
        }

        public Collection<AbstractSpell> getValues() { return Collections.unmodifiableCollection(byId.values()); }
    }
}

// Stand-in for Iron's Spellbooks (not the real mod): posted on the Forge bus when an entity casts a spell; cancelling stops the cast.
package io.redspace.ironsspellbooks.api.events;

import io.redspace.ironsspellbooks.api.spells.AbstractSpell;
import io.redspace.ironsspellbooks.api.spells.CastSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.eventbus.api.Event;

public class SpellCastEvent extends Event {
    private final LivingEntity caster;
    private final AbstractSpell spell;
    private final int spellLevel;
    private final CastSource castSource;

    public SpellCastEvent(LivingEntity caster, AbstractSpell spell, int spellLevel, CastSource castSource) {
        this.caster = caster;
        this.spell = spell;
        this.spellLevel = spellLevel;
        this.castSource = castSource;
    }

    @Override
    public boolean isCancelable() { return true; }

    public LivingEntity getCaster() { return caster; }

    public AbstractSpell getSpell() { return spell; }

    public int getSpellLevel() { return spellLevel; }

    public CastSource getCastSource() { return castSource; }
}

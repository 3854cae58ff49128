// Stand-in for Iron's Spellbooks (not the real mod): posted on the Forge bus before a spell hurts a target.
package io.redspace.ironsspellbooks.api.events;

import io.redspace.ironsspellbooks.api.spells.AbstractSpell;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.eventbus.api.Event;

public class SpellDamageEvent extends Event {
    private final LivingEntity caster;
    private final LivingEntity target;
    private final AbstractSpell spell;
    private float amount;

    public SpellDamageEvent(LivingEntity caster, LivingEntity target, float amount, AbstractSpell spell) {
        this.caster = caster;
        this.target = target;
        this.amount = amount;
        this.spell = spell;
    }

    @Override
    public boolean isCancelable() { return true; }

    public LivingEntity getCaster() { return caster; }

    public LivingEntity getTarget() { return target; }

    public AbstractSpell getSpell() { return spell; }

    public float getAmount() { return amount; }

    public void setAmount(float amount) { this.amount = amount; }
}

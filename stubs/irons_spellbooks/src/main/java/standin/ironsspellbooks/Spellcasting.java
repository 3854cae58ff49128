// Stand-in for Iron's Spellbooks (not the real mod): a player casting a spell from a spellbook.
package standin.ironsspellbooks;

import io.redspace.ironsspellbooks.api.events.ModifySpellLevelEvent;
import io.redspace.ironsspellbooks.api.events.SpellCastEvent;
import io.redspace.ironsspellbooks.api.events.SpellDamageEvent;
import io.redspace.ironsspellbooks.api.magic.MagicData;
import io.redspace.ironsspellbooks.api.registry.SpellRegistry;
import io.redspace.ironsspellbooks.api.spells.AbstractSpell;
import io.redspace.ironsspellbooks.api.spells.CastSource;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.common.MinecraftForge;

public final class Spellcasting {
    private Spellcasting() {}

    /** The level the entity casts the spell at: the base level as ModifySpellLevelEvent leaves it. */
    public static int levelFor(AbstractSpell spell, LivingEntity entity, int baseLevel) {
        ModifySpellLevelEvent event = new ModifySpellLevelEvent(spell, entity, baseLevel);
        MinecraftForge.EVENT_BUS.post(event);
        return event.getLevel();
    }

    /**
     * A cast from the player's spellbook. Refused (false) for an unknown spell, one on cooldown,
     * too little mana, or a cancelled SpellCastEvent (posted once the mana is spent, which a
     * cancel gives back); otherwise the spell acts and goes on cooldown.
     */
    public static boolean cast(ServerPlayer player, String spellId, int baseLevel) {
        AbstractSpell spell = SpellRegistry.getSpell(spellId);
        if (spell == null) return false;
        MagicData data = MagicData.getPlayerMagicData(player);
        if (data.getPlayerCooldowns().isOnCooldown(spellId)) return false;
        int level = levelFor(spell, player, baseLevel);
        float cost = spell.getManaCost(level);
        if (data.getMana() < cost) return false;
        data.addMana(-cost);
        if (MinecraftForge.EVENT_BUS.post(new SpellCastEvent(player, spell, level, CastSource.SPELLBOOK))) {
            data.addMana(cost);
            return false;
        }
        spell.onCast(player.m_9236_(), level, player, CastSource.SPELLBOOK, data);
        data.getPlayerCooldowns().addCooldown(spellId, spell.getCooldownTicks());
        return true;
    }

    /** A spell hits a target: SpellDamageEvent (cancelled: no hit), then the hurt with the caster as its source. */
    public static boolean hit(LivingEntity caster, LivingEntity target, float amount, AbstractSpell spell) {
        SpellDamageEvent event = new SpellDamageEvent(caster, target, amount, spell);
        if (MinecraftForge.EVENT_BUS.post(event) || event.getAmount() <= 0) return false;
        return target.m_6469_(new DamageSource("irons_spellbooks.spell", caster, caster), event.getAmount());
    }
}

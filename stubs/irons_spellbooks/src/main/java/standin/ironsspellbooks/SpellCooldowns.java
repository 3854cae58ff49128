// Stand-in for Iron's Spellbooks (not the real mod): a player's spells on cooldown, by spell id.
package standin.ironsspellbooks;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.server.level.ServerPlayer;

public class SpellCooldowns {
    private final Map<String, SpellCooldown> cooldowns = new LinkedHashMap<>();
    private int syncs;

    /** The live map: spell id to its cooldown. */
    public Map<String, SpellCooldown> getSpellCooldowns() { return cooldowns; }

    public void addCooldown(String spellId, int ticks) { cooldowns.put(spellId, new SpellCooldown(ticks)); }

    public boolean isOnCooldown(String spellId) {
        SpellCooldown cooldown = cooldowns.get(spellId);
        return cooldown != null && cooldown.getCooldownRemaining() > 0;
    }

    /** Counts every cooldown down; finished ones are dropped. */
    public void tick(int ticks) {
        cooldowns.values().forEach(c -> c.decrementBy(ticks));
        cooldowns.values().removeIf(c -> c.getCooldownRemaining() <= 0);
    }

    /** Sends the cooldowns to the player's client; this stand-in has no client, so it only counts the syncs. */
    public void syncToPlayer(ServerPlayer player) { syncs++; }

    public int syncs() { return syncs; }
}

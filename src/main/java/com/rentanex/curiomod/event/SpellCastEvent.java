package com.rentanex.curiomod.event;

import net.minecraft.world.entity.player.Player;
import net.minecraftforge.eventbus.api.Event;

/**
 * This class has no cancelable annotation, so listeners can observe the cast but cannot cancel it.
 */
public class SpellCastEvent extends Event {
    private final Player player;
    private final String spellId;
    private final String schoolId;

    public SpellCastEvent(Player player) {
        this(player, "", "");
    }

    public SpellCastEvent(Player player, String spellId, String schoolId) {
        this.player = player;
        this.spellId = spellId;
        this.schoolId = schoolId;
    }

    public Player getPlayer()   { return player;   }
    public String getSpellId()  { return spellId;  }

    /**
     * Returns true if the school id string contains the given partial match.
     * Pass a partial name, or the full school id to match exactly.
     */
    public boolean isSchool(String school) {
        // The match is a case-sensitive substring test, so a short name also matches every longer
        // id that contains it.
        return schoolId.contains(school);
    }
}

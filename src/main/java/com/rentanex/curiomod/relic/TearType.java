/*
 * Lists the tear kinds, each with a stored id and a display name, and maps a stored id back to its
 * kind.
 */
package com.rentanex.curiomod.relic;

import javax.annotation.Nullable;

/**
 * The Tear kinds. Activating one replaces the active tear; its effects run on a timer.
 */
public enum TearType {
    /**
     * NONE is what byId returns for null, empty or unknown ids, and TearEffects.apply ignores it.
     */
    NONE("none", "None"),
    BLOODSUCKING_CRACKED("bloodsucking_cracked_tear", "Bloodsucking Cracked Tear"),
    CERULEAN_CRYSTAL("cerulean_crystal_tear", "Cerulean Crystal Tear"),
    CRIMSON_BUBBLETEAR("crimson_bubbletear", "Crimson Bubbletear"),
    CRIMSON_CRYSTAL("crimson_crystal_tear", "Crimson Crystal Tear"),
    SPIKED_CRACKED("spiked_cracked_tear", "Spiked Cracked Tear"),
    GREENSPILL_CRYSTAL("greenspill_crystal_tear", "Greenspill Crystal Tear"),
    LEADEN_HARDTEAR("leaden_hardtear", "Leaden Hardtear"),
    OPALINE_BUBBLETEAR("opaline_bubbletear", "Opaline Bubbletear"),
    PURIFYING_CRYSTAL("purifying_crystal_tear", "Purifying Crystal Tear"),
    OPALINE_HARDTEAR("opaline_hardtear", "Opaline Hardtear");

    public final String id;
    public final String display;

    TearType(String id, String display) {
        this.id = id;
        this.display = display;
    }

    /** Whether this tear applies when a drink starts. */
    public boolean appliesOnDrinkStart() {
        return this == LEADEN_HARDTEAR;
    }

    /**
     * Matches ids exactly and case-sensitively: "leaden_hardtear" gives LEADEN_HARDTEAR,
     * "Leaden_Hardtear" gives NONE.
     */
    public static TearType byId(@Nullable String id) {
        if (id == null || id.isEmpty()) return NONE;
        for (TearType t : values()) {
            if (t.id.equals(id)) return t;
        }
        return NONE;
    }
}

package com.rentanex.curiomod.relic;

import javax.annotation.Nullable;

/**
 * Reagent hearts that can be socketed into the flask. Each one changes the
 * flask's maximum charges and may speed up drinking.
 */
public enum ReagentType {
    /**
     * A negative delta lowers the flask's charge cap by that many charges. For example, ENLARGED
     * at -4 takes four charges off the cap.
     */
    BLOODLESS("bloodless_heart", "Bloodless Heart", -2, true),
    SIPHON("siphon_heart", "Siphon Heart", -2, false),
    VOID("void_heart", "Void Heart", -3, true),
    DECAYED("decayed_heart", "Decayed Heart", -4, false),
    DRAGON("dragon_heart", "Dragon Heart", -3, false),
    ENLARGED("enlarged_heart", "Enlarged Heart", -4, true),
    /**
     * A zero delta leaves the charge cap unchanged; only drinking speed differs.
     */
    PROFANE("profane_heart", "Profane Heart", 0, true),
    RESONATING("resonating_heart", "Resonating Heart", -2, false),
    SHIELDED("shielded_heart", "Shielded Heart", -2, false),
    // Raises the flask charge cap and adds extra recharge time.
    CRIMSON("crimson_heart", "Crimson Heart", 2, false, 600);

    public static final int CHARGE_COST = 1;

    public final String id;
    public final String display;
    public final int maxChargeDelta;
    public final boolean fastDrink;
    /** Extra recharge delay in ticks while this heart is socketed. */
    public final int rechargeBonusTicks;

    /**
     * Defaults the recharge bonus to 0, so only entries given a fifth argument add recharge delay.
     */
    ReagentType(String id, String display, int maxChargeDelta, boolean fastDrink) {
        this(id, display, maxChargeDelta, fastDrink, 0);
    }

    ReagentType(String id, String display, int maxChargeDelta, boolean fastDrink, int rechargeBonusTicks) {
        this.id = id;
        this.display = display;
        this.maxChargeDelta = maxChargeDelta;
        this.fastDrink = fastDrink;
        this.rechargeBonusTicks = rechargeBonusTicks;
    }

    /** Looks a reagent up by id; unknown or missing ids fall back to DRAGON. */
    public static ReagentType byId(@Nullable String id) {
        if (id == null || id.isEmpty()) return DRAGON;
        // Ids must stay unique: the first declared match wins.
        for (ReagentType r : values()) {
            if (r.id.equals(id)) return r;
        }
        return DRAGON;
    }
}

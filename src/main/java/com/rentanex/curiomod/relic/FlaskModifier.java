package com.rentanex.curiomod.relic;

import net.minecraft.world.entity.player.Player;

/**
 * Optional capability for an equipped curio to change the player's total flask
 * charges and/or recharge rate. Checked by {@link FlaskCharges}, which sums the
 * bonuses/reductions across every equipped curio implementing it.
 */
public interface FlaskModifier {
    /** Flat addition to {@link FlaskCharges#max}. Default none. */
    default int flaskMaxChargeBonus(Player player) { return 0; }

    /** Flat reduction (in ticks) to {@link FlaskCharges#rechargeTicks}. Default none. */
    default int flaskRechargeBonusTicks(Player player) { return 0; }
}

/*
 * Artifact-rarity curio that, as a FlaskModifier, reports two extra flask charges and a flask
 * recharge bonus. Both are constants that ignore the player.
 */
package com.rentanex.curiomod.item.curio.amulet;

import com.rentanex.curiomod.item.curio.base.BaseCurioRing;
import com.rentanex.curiomod.item.curio.base.ModRarity;
import com.rentanex.curiomod.relic.FlaskModifier;

import net.minecraft.world.entity.player.Player;

/** +2 flask charges, +30s flask recharge bonus. */
public class NimuesRibbonAmulet extends BaseCurioRing implements FlaskModifier {

    public NimuesRibbonAmulet() { super(ModRarity.RED); }

    @Override public int flaskMaxChargeBonus(Player player)     { return 2; }
    /**
     * The bonus is in ticks: 30 seconds at 20 ticks per second is 600.
     */
    @Override public int flaskRechargeBonusTicks(Player player) { return 30 * 20; }
}

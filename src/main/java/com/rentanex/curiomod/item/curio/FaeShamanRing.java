/*
 * Ring with no tick or attribute logic that reports, through FlaskModifier, a flat bonus of 2 to
 * flask maximum charges for any player.
 */
package com.rentanex.curiomod.item.curio;

import com.rentanex.curiomod.item.curio.base.BaseCurioRing;
import com.rentanex.curiomod.item.curio.base.ModRarity;
import com.rentanex.curiomod.relic.FlaskModifier;

import net.minecraft.world.entity.player.Player;

public class FaeShamanRing extends BaseCurioRing implements FlaskModifier {

    public FaeShamanRing() { super(ModRarity.PURPLE); }

    @Override
    public int flaskMaxChargeBonus(Player player) { return 2; }
}

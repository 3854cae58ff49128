/*
 * Purple item granting one OVERPOWER stack. As a FlaskModifier, it raises the flask's maximum
 * charges by four and overrides no other flask hook.
 */
package com.rentanex.curiomod.item.curio.amulet;

import com.rentanex.curiomod.item.curio.base.BaseCurioRing;
import com.rentanex.curiomod.item.curio.base.ModRarity;
import com.rentanex.curiomod.relic.FlaskModifier;
import com.rentanex.curiomod.stack.StackType;

import net.minecraft.world.entity.player.Player;

public class EmergencySwitchAmulet extends BaseCurioRing implements FlaskModifier {
    public EmergencySwitchAmulet() { super(ModRarity.PURPLE); }

    @Override
    public int passiveStacks(Player player, StackType t) {
        return t == StackType.OVERPOWER ? 1 : 0;
    }

    @Override
    public int flaskMaxChargeBonus(Player player) { return 4; } // +4 max flask charges
}

/*
 * Red item that grants three OVERPOWER stacks. As a FlaskModifier, it also lowers the flask's
 * maximum charges by five and adds 1200 recharge ticks.
 */
package com.rentanex.curiomod.item.curio.amulet;

import com.rentanex.curiomod.item.curio.base.BaseCurioRing;
import com.rentanex.curiomod.item.curio.base.ModRarity;
import com.rentanex.curiomod.relic.FlaskModifier;
import com.rentanex.curiomod.stack.StackType;

import net.minecraft.world.entity.player.Player;

public class CostOfBetrayalAmulet extends BaseCurioRing implements FlaskModifier {
    public CostOfBetrayalAmulet() { super(ModRarity.RED); }

    @Override
    public int passiveStacks(Player player, StackType t) {
        return t == StackType.OVERPOWER ? 3 : 0;
    }

    @Override
    public int flaskMaxChargeBonus(Player player) { return -5; }

    /**
     * At 20 ticks per second, 1200 ticks is 60 seconds.
     */
    @Override
    public int flaskRechargeBonusTicks(Player player) { return 1200; } // +60 s
}

/*
 * Queried per stack type. Returns two overpower stacks only while three level checks on the
 * player's position all pass, and zero for every other type or when any check fails.
 */
package com.rentanex.curiomod.item.curio;

import com.rentanex.curiomod.item.curio.base.BaseCurioRing;
import com.rentanex.curiomod.item.curio.base.ModRarity;
import com.rentanex.curiomod.stack.StackType;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/**
 * Lodestone Ring — Grants 2 overpower stacks under sunlight
 * (daytime, no rain, open sky above).
 */
public class LodestoneRingRing extends BaseCurioRing {
    public LodestoneRingRing() { super(ModRarity.BLUE); }

    @Override
    public int passiveStacks(Player player, StackType type) {
        if (type != StackType.OVERPOWER) return 0;
        Level level = player.m_9236_();
        // All three must hold. The last check uses the position m_7494_ returns from m_20183_, not
        // m_20183_ itself.
        boolean inSun = level.m_46461_() && !level.m_46471_()
                && level.m_45527_(player.m_20183_().m_7494_());
        return inSun ? 2 : 0;
    }
}

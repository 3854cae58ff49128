/*
 * Grants one passive lifesteal stack. Each tick it converts the player's total lifesteal stacks
 * into an additive DAMAGE_BONUS modifier, and it removes that modifier when the ring is
 * unequipped. The fixed DMG_UUID links the add in onRingTick to the removals in both methods.
 */
package com.rentanex.curiomod.item.curio;

import com.rentanex.curiomod.item.curio.base.BaseCurioRing;
import com.rentanex.curiomod.item.curio.base.ModRarity;
import com.rentanex.curiomod.registry.ModAttributes;
import com.rentanex.curiomod.stack.StackType;
import com.rentanex.curiomod.stack.Stacks;

import java.util.UUID;

import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class MortalCoilRing extends BaseCurioRing {
    private static final UUID DMG_UUID = UUID.fromString("f1e2d3c4-b5a6-7890-abcd-ef1234567890");

    public MortalCoilRing() { super(ModRarity.PURPLE); }

    @Override
    public int passiveStacks(Player player, StackType type) {
        return type == StackType.LIFESTEAL ? 1 : 0;
    }

    @Override
    protected void onRingTick(Player player, ItemStack stack) {
        if (player.m_9236_().m_5776_()) return;

        AttributeInstance attr =
                player.m_21051_(ModAttributes.DAMAGE_BONUS.get());
        if (attr == null) return;

        // Removes the previous modifier before adding a new one, so the bonus is replaced each
        // tick rather than stacked.
        attr.m_22120_(DMG_UUID);
        // Gives one percent per lifesteal stack, counting this ring's own stack: 3 stacks give
        // 0.03. With zero stacks nothing is re-added, so the attribute is left without the
        // modifier.
        double bonus = Stacks.total(player, StackType.LIFESTEAL) * 0.01;
        if (bonus > 0) {
            attr.m_22118_(new AttributeModifier(
                    DMG_UUID, "mortal_coil_dmg",
                    bonus,
                    AttributeModifier.Operation.ADDITION));
        }
    }

    /**
     * Runs with no m_5776_ check, removing the modifier under the same DMG_UUID so the bonus does
     * not outlive the ring.
     */
    @Override
    protected void onRingUnequip(Player player, ItemStack stack) {
        AttributeInstance attr =
                player.m_21051_(ModAttributes.DAMAGE_BONUS.get());
        if (attr != null) attr.m_22120_(DMG_UUID);
    }
}

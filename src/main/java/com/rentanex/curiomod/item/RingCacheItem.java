package com.rentanex.curiomod.item;

import com.rentanex.curiomod.item.curio.base.BaseCurioRing;
import com.rentanex.curiomod.item.curio.base.ModRarity;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Unopened ring cache (item material). Right-click to open: the odds are keyed by the
 * rarity of the cache you used.
 *
 * Odds model:
 *   - green/blue/purple/gold : 75% own rarity, 25% next rarity up
 *   - red : 10% red, otherwise a non-ring consolation (red has no higher tier)
 *
 * A draw whose pool is empty pays out a non-ring consolation instead.
 */
public class RingCacheItem extends Item {

    private final ModRarity rarity;
    private final float sameChance;    // cumulative roll for same-rarity draw
    private final float higherChance;  // cumulative roll for the next rarity up

    /**
     * Both thresholds are compared against one uniform roll in [0,1), so they are cumulative.
     * higherChance must not be below sameChance. Example: a blue cache gives 0.75 blue and 0.25
     * purple.
     */
    public RingCacheItem(ModRarity rarity) {
        super(new Item.Properties().m_41487_(16));
        this.rarity = rarity;

        // Red has no next tier, so its higher pool is always empty. Rolls from 0.10 upward fall to
        // the consolation, which makes red 90% consolation.
        if (rarity == ModRarity.RED) {
            this.sameChance = 0.10f;   // 10% red
            this.higherChance = 0.15f; // no next tier for red, so this never draws
        } else {
            this.sameChance = 0.75f;   // 75% own rarity (GOLD caches too)
            this.higherChance = 1.0f;  // the rest goes to the next tier up
        }
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack cache = player.m_21120_(hand);
        // The client only echoes the stack. The scan, the consumption and the draw run on the
        // server, so they happen once per use.
        if (level.m_5776_()) {
            return InteractionResultHolder.m_19090_(cache);
        }

        // Pools are rebuilt from the item registry on every use. Any registered ring of the
        // matching rarity joins without a list to keep.
        List<Item> sameRarity = new ArrayList<>();
        List<Item> higherRarity = new ArrayList<>();
        // This is null for RED and every unmapped rarity, which leaves higherRarity empty.
        ModRarity next = nextRarity(rarity);

        // Glowing Purple rings are not obtained from caches and are excluded from all of the pools.
        for (Item i : ForgeRegistries.ITEMS) {
            if (!(i instanceof BaseCurioRing ring)) continue;
            if (ring.getRingRarity() == ModRarity.GLOWING_PURPLE) continue;
            if (ring.getRingRarity() == rarity) sameRarity.add(i);
            else if (next != null && ring.getRingRarity() == next) higherRarity.add(i);
        }

        RandomSource rng = player.m_217043_();
        // Because sameChance is never above higherChance, an empty own-rarity pool with a low roll
        // still falls through to the upgrade pool before the consolation.
        float r = rng.m_188501_();
        List<Item> pool = null;
        // Cumulative roll: below sameChance draws own rarity, below higherChance the next tier up.
        // An empty pool falls through to the consolation.
        if (r < sameChance && !sameRarity.isEmpty()) pool = sameRarity;
        else if (r < higherChance && !higherRarity.isEmpty()) pool = higherRarity;

        if (pool != null) {
            // Every ring in the chosen pool is equally likely.
            Item prize = pool.get(rng.m_188503_(pool.size()));
            give(player, new ItemStack(prize));
            level.m_5594_(null, player.m_20183_(), SoundEvents.f_12496_, SoundSource.PLAYERS, 0.5f, 1.2f);
        } else {
            // Miss: pay out non-ring loot instead.
            ItemStack refund = consolationFor(rarity);
            give(player, refund.m_41777_());
            player.m_5661_(Component.m_237110_("item.remnantcurios.ring_cache.fail", refund.m_41613_(), refund.m_41786_())
                    .m_130940_(ChatFormatting.GRAY), true);
            level.m_5594_(null, player.m_20183_(), SoundEvents.f_12018_, SoundSource.PLAYERS, 0.6f, 0.8f);
        }
        // Consume the cache after the payout, so a last cache's emptied hand slot never takes it.
        cache.m_41774_(1);
        // The returned stack is the shrunken cache, which is empty if it was the last one.
        return InteractionResultHolder.m_19090_(cache);
    }

    /**
     * Empty stacks are skipped. Anything the inventory does not take is dropped at the player.
     */
    private static void give(Player player, ItemStack stack) {
        if (stack.m_41619_()) return;
        if (!player.m_150109_().m_36054_(stack)) {
            player.m_36176_(stack, false);
        }
    }

    /**
     * Non-ring consolation given when a cache roll misses.
     */
    private static ItemStack consolationFor(ModRarity rarity) {
        // The default covers any rarity without its own entry, such as GLOWING_PURPLE.
        return switch (rarity) {
            case GREEN  -> new ItemStack(Items.f_42416_, 2);
            case BLUE   -> new ItemStack(Items.f_42417_, 3);
            case PURPLE -> new ItemStack(Items.f_42415_, 1);
            case GOLD   -> new ItemStack(Items.f_42415_, 3);
            case RED -> new ItemStack(Items.f_42419_, 1);
            default     -> new ItemStack(Items.f_42416_, 1);
        };
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        tooltip.add(Component.m_237115_("item.remnantcurios.ring_cache.desc").m_130940_(ChatFormatting.GRAY));
    }

    // --- Chance helpers ---

    @Nullable
    private static ModRarity nextRarity(ModRarity r) {
        // RED is the top tier, so it and every other unlisted rarity have no upgrade pool.
        return switch (r) {
            case GREEN -> ModRarity.BLUE;
            case BLUE  -> ModRarity.PURPLE;
            case PURPLE -> ModRarity.GOLD;
            case GOLD -> ModRarity.RED;
            default -> null;
        };
    }

}

package com.rentanex.curiomod.item.curio.base;

import com.rentanex.curiomod.stack.StackProvider;
import com.rentanex.curiomod.util.DescTooltip;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICurio;
import top.theillusivec4.curios.api.type.capability.ICurioItem;

/**
 * Base class for the mod's ring and amulet curios.
 * Provides a shared per-player cooldown system backed by player.getPersistentData().
 */
public class BaseCurioRing extends Item implements ICurioItem, StackProvider {

    /**
     * All rings share this one compound under persistent data and are told apart by their cdKey.
     */
    public static final String CD_TAG = "remnantcurios_cooldowns";
    private final ModRarity rarity;

    public BaseCurioRing() { this(ModRarity.GREEN); }

    public BaseCurioRing(ModRarity rarity) {
        super(new Properties().m_41487_(1));
        this.rarity = rarity;
    }

    public ModRarity getRingRarity() { return rarity; }

    @Override
    public ICurio.DropRule getDropRule(SlotContext slotContext, DamageSource source, int lootingLevel, boolean recentlyHit, ItemStack stack) {
        // These curios stay on the player at death whatever the damage source or looting.
        return ICurio.DropRule.ALWAYS_KEEP;
    }

    @Override
    public Component m_7626_(ItemStack stack) {
        // The name is tinted with this ring's rarity colour.
        return super.m_7626_(stack).m_6881_().m_130940_(rarity.color);
    }

    /** Cooldown helpers */

    /** True if this ring's cooldown key is still ticking on the player. */
    protected boolean isOnCooldown(Player player, String key) {
        // Any positive count means cooling down. Zero means ready.
        return getCooldown(player, key) > 0;
    }

    protected int getCooldown(Player player, String key) {
        return player.getPersistentData().m_128469_(CD_TAG).m_128451_(key);
    }

    /**
     * This only stores a tick count. Nothing in this class counts it down, so the caller must
     * decrement it.
     */
    protected void setCooldown(Player player, String key, int ticks) {
        CompoundTag root = player.getPersistentData().m_128469_(CD_TAG);
        root.m_128405_(key, ticks);
        // Putting the compound back under CD_TAG stores the value even if the read handed back a
        // compound that was not yet attached.
        player.getPersistentData().m_128365_(CD_TAG, root);
    }

    /** Default key = registry id of this item. Override in subclasses if needed. */
    protected String cdKey() {
        ResourceLocation key = ForgeRegistries.ITEMS.getKey(this);
        // Before registration the fallback is the simple class name, so keys made then differ from
        // the registered "namespace:path" form.
        return key != null ? key.toString() : getClass().getSimpleName();
    }

    /** Sub-key variant for rings with multiple independent cooldowns. */
    protected String cdKey(String suffix) { return cdKey() + "_" + suffix; }

    @Override public String sourceId() {
        ResourceLocation key = ForgeRegistries.ITEMS.getKey(this);
        // Unlike cdKey(), this uses m_135815_ rather than the full id string, so the two ids are
        // not interchangeable.
        return key != null ? key.m_135815_() : getClass().getSimpleName();
    }

    /** ICurioItem */

    @Override
    public void curioTick(SlotContext slotContext, ItemStack stack) {
        // Non-player wearers never reach the ring hooks.
        if (!(slotContext.entity() instanceof Player player)) return;
        onRingTick(player, stack);
    }

    /** Called once per tick while equipped. Override to implement passive / timed effects. */
    protected void onRingTick(Player player, ItemStack stack) {}

    @Override
    public void onEquip(SlotContext slotContext, ItemStack prevStack, ItemStack stack) {
        if (!(slotContext.entity() instanceof Player player)) return;
        onRingEquip(player, stack);
    }

    /** Called when the ring is first equipped. */
    protected void onRingEquip(Player player, ItemStack stack) {}

    @Override
    public void onUnequip(SlotContext slotContext, ItemStack newStack, ItemStack stack) {
        if (!(slotContext.entity() instanceof Player player)) return;
        onRingUnequip(player, stack);
    }

    /** Called when the ring is removed. Clean up applied modifiers here. */
    protected void onRingUnequip(Player player, ItemStack stack) {}

    /**Tooltip */

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        // The rarity line comes first, then the description lines.
        tooltip.add(Component.m_237115_(rarity.displayKey()).m_130940_(rarity.color));
        DescTooltip.append(this, tooltip, true);
    }

    /** Attribute modifier summary tooltip. Override to describe passives. */
    public List<Component> getAttributesTooltip(List<Component> tooltips, ItemStack stack) {
        // Returns an immutable empty list without touching the passed list. Overrides must build
        // and return their own.
        return List.of();
    }

    /*equip guard */

    /** Reject duplicate equips of the same ring so only one applies per player. */
    public boolean canEquip(SlotContext slotContext, ItemStack stack) {
        // Matching is by Item, so copies of the same ring with different stack data still count as
        // duplicates.
        Item thisItem = stack.m_41720_();
        return CuriosApi.getCuriosHelper()
                .findEquippedCurio(s -> s.m_41720_() == thisItem, slotContext.entity())
                .isEmpty();
    }
}

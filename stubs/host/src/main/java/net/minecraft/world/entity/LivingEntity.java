// Stand-in for Minecraft 1.20.1, not the real code: only what the mod calls.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingExperienceDropEvent;
import net.minecraftforge.event.entity.living.LivingHealEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.living.MobEffectEvent;
import net.minecraftforge.eventbus.api.Event;
import top.theillusivec4.curios.CuriosStandIn;

/**
 * Stand-in for Minecraft 1.20.1 with Forge 47 (not the real class): health, absorption,
 * attributes, effects, damage, death, healing and item use, posting the Forge events in the
 * order the game does. Concrete here so a run can spawn a plain mob of any EntityType.
 */
public class LivingEntity extends Entity {
    private final AttributeMap attributes = new AttributeMap();
    private final Map<MobEffect, MobEffectInstance> activeEffects = new LinkedHashMap<>();
    private float health;
    private float absorption;
    private boolean dead;
    public int f_20916_;
    private float lastHurt;
    @Nullable private Player lastHurtByPlayer;
    private int lastHurtByPlayerTime;
    protected ItemStack mainHand = ItemStack.f_41583_;
    protected ItemStack offHand = ItemStack.f_41583_;
    private ItemStack useItem = ItemStack.f_41583_;
    private InteractionHand usedHand = InteractionHand.MAIN_HAND;
    private int useItemRemaining;
    /** Items dropped by this entity while it dies, handed to LivingDropsEvent. */
    @Nullable protected List<ItemEntity> capturedDrops;

    public LivingEntity(EntityType<?> type, Level level) {
        super(type, level);
        for (Map.Entry<Attribute, Double> e : type.defaultAttributes().entrySet()) {
            attributes.registerAttribute(e.getKey()).m_22100_(e.getValue());
        }
        health = m_21233_();
    }

    // ---- attributes ----

    public AttributeMap m_21204_() { return attributes; }

    @Nullable public AttributeInstance m_21051_(Attribute attribute) { return attributes.m_22146_(attribute); }

    public double m_21133_(Attribute attribute) { return attributes.m_22181_(attribute); }

    public int m_21230_() { return (int) Math.floor(m_21133_(Attributes.f_22284_)); }

    // ---- health ----

    public float m_21223_() { return health; }

    public void m_21153_(float value) { health = Math.max(0, Math.min(value, m_21233_())); }

    public float m_21233_() { return (float) m_21133_(Attributes.f_22276_); }

    public float getMaxHealth() { return m_21233_(); }

    public float m_6103_() { return absorption; }

    public float getAbsorptionAmount() { return m_6103_(); }

    public void m_7911_(float value) { absorption = Math.max(0, value); }

    public boolean m_6084_() { return !m_213877_() && health > 0; }

    public boolean m_21224_() { return health <= 0; }

    public boolean isDead() { return dead; }

    /** Adds health if alive, after LivingHealEvent (cancelled: nothing). */
    public void m_5634_(float amount) {
        LivingHealEvent event = new LivingHealEvent(this, amount);
        amount = MinecraftForge.EVENT_BUS.post(event) ? 0 : event.getAmount();
        if (amount <= 0) return;
        if (health > 0) m_21153_(health + amount);
    }

    // ---- damage and death ----

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // Unlike the game with Forge, this stub posts no LivingAttackEvent and checks no
        // invulnerability before taking the hit.
        if (level.m_5776_() || dead || health <= 0) return false;
        if (source.m_7639_() instanceof Player player) {
            lastHurtByPlayer = player;
            lastHurtByPlayerTime = 100;
        }
        boolean hurt = true;
        if (f_19802_ > 10) {
            if (amount <= lastHurt) return false;
            actuallyHurt(source, amount - lastHurt);
            lastHurt = amount;
            hurt = false;
        } else {
            lastHurt = amount;
            f_19802_ = 20;
            actuallyHurt(source, amount);
            f_20916_ = 10;
        }
        // Death follows at once here; the game first tries a Totem of Undying held in either hand,
        // which can save the entity.
        if (health <= 0) die(source);
        return hurt;
    }

    protected void actuallyHurt(DamageSource source, float amount) {
        LivingHurtEvent event = new LivingHurtEvent(this, source, amount);
        amount = MinecraftForge.EVENT_BUS.post(event) ? 0 : event.getAmount();
        if (amount <= 0) return;
        if (!source.bypassesArmor()) {
            float armor = m_21230_();
            float toughness = (float) m_21133_(Attributes.f_22285_);
            float f = 2.0F + toughness / 4.0F;
            float f1 = Math.max(armor * 0.2F, Math.min(armor - amount / f, 20.0F));
            amount *= 1.0F - f1 / 25.0F;
        }
        // Resistance applies to every source and protection enchantments never reduce damage here;
        // the game skips resistance for sources tagged to bypass it and then applies protection.
        MobEffectInstance resistance = m_21124_(MobEffects.f_19606_);
        if (resistance != null) {
            int k = (resistance.m_19564_() + 1) * 5;
            amount = Math.max(amount * (25 - k) / 25.0F, 0.0F);
        }
        float beforeAbsorption = amount;
        amount = Math.max(amount - absorption, 0.0F);
        m_7911_(absorption - (beforeAbsorption - amount));
        // Health drops directly; Forge posts LivingDamageEvent on the amount left after
        // absorption, letting listeners change or cancel it.
        if (amount != 0) m_21153_(health - amount);
    }

    /** Dies unless LivingDeathEvent is cancelled; then drops its loot through LivingDropsEvent. */
    public void m_6667_(DamageSource source) {
        die(source);
    }

    private void die(DamageSource source) {
        if (dead) return;
        if (MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this, source))) return;
        dead = true;
        if (!level.m_5776_()) dropAllDeathLoot(source);
        // Removal is immediate here; the game keeps the body for its death animation and removes
        // it when the death timer runs out.
        m_146870_();
    }

    protected void dropAllDeathLoot(DamageSource source) {
        // Read straight from the weapon tag, with no LootingLevelEvent, unlike Forge, which posts
        // it so listeners can change the level.
        int looting = lootingOf(source.m_7639_());
        boolean recentlyHit = lastHurtByPlayerTime > 0;
        capturedDrops = new ArrayList<>();
        dropEquipment();
        // No loot table is rolled here, unlike the game, which drops loot-table items when mob
        // loot is allowed.
        for (ItemStack stack : CuriosStandIn.onDeath(this, source, looting, recentlyHit)) spawnDrop(stack);
        dropExperience();
        List<ItemEntity> drops = capturedDrops;
        capturedDrops = null;
        if (!MinecraftForge.EVENT_BUS.post(new LivingDropsEvent(this, source, drops, looting, recentlyHit))) {
            drops.forEach(level::m_7967_);
        }
    }

    protected void dropEquipment() {}

    protected int experienceReward() { return m_6095_().experience(); }

    private void dropExperience() {
        int xp = experienceReward();
        // As vanilla: players always drop experience, other entities only when a player hit them lately.
        if (!(this instanceof Player) && lastHurtByPlayerTime <= 0) return;
        LivingExperienceDropEvent event = new LivingExperienceDropEvent(this, lastHurtByPlayer, xp);
        if (!MinecraftForge.EVENT_BUS.post(event)) level.addExperience(event.getDroppedExperience());
    }

    /** Looting level of the killer's main-hand item, read from its vanilla "Enchantments" list. */
    private static int lootingOf(@Nullable Entity killer) {
        if (!(killer instanceof LivingEntity living)) return 0;
        ItemStack weapon = living.m_21205_();
        if (weapon.m_41619_() || weapon.m_41783_() == null) return 0;
        ListTag list = weapon.m_41783_().m_128437_("Enchantments", 10);
        for (int i = 0; i < list.size(); i++) {
            CompoundTag ench = list.m_128728_(i);
            if ("minecraft:looting".equals(ench.m_128461_("id"))) return ench.m_128451_("lvl");
        }
        return 0;
    }

    /** Puts a stack into the world at this entity, or into the drops being captured. */
    @Nullable
    public ItemEntity spawnDrop(ItemStack stack) {
        if (stack.m_41619_()) return null;
        ItemEntity entity = new ItemEntity(level, m_20185_(), m_20188_() - 0.3, m_20189_(), stack);
        if (capturedDrops != null) capturedDrops.add(entity);
        else level.m_7967_(entity);
        return entity;
    }

    @Nullable public Player lastHurtByPlayer() { return lastHurtByPlayer; }

    // ---- effects ----

    public boolean m_7292_(MobEffectInstance instance) { return addEffect(instance, null); }

    public boolean addEffect(MobEffectInstance instance, @Nullable Entity source) {
        MobEffectEvent.Applicable applicable = new MobEffectEvent.Applicable(this, instance);
        MinecraftForge.EVENT_BUS.post(applicable);
        // Only DENY blocks the effect; with DEFAULT the game also applies its own rules, such as
        // undead refusing Regeneration and Poison.
        if (applicable.getResult() == Event.Result.DENY) return false;
        MobEffect effect = instance.m_19544_();
        MobEffectInstance old = activeEffects.get(effect);
        MinecraftForge.EVENT_BUS.post(new MobEffectEvent.Added(this, old, instance, source));
        if (old == null) {
            activeEffects.put(effect, instance);
            effect.m_6385_(this, attributes, instance.m_19564_());
            return true;
        }
        int oldAmplifier = old.m_19564_();
        if (old.m_19558_(instance)) {
            effect.m_6386_(this, attributes, oldAmplifier);
            effect.m_6385_(this, attributes, old.m_19564_());
            return true;
        }
        return false;
    }

    public boolean m_21195_(MobEffect effect) {
        // No MobEffectEvent.Remove is posted, unlike Forge, where listeners can cancel the
        // removal.
        MobEffectInstance removed = activeEffects.remove(effect);
        if (removed == null) return false;
        effect.m_6386_(this, attributes, removed.m_19564_());
        return true;
    }

    public boolean m_21023_(MobEffect effect) { return activeEffects.containsKey(effect); }

    @Nullable public MobEffectInstance m_21124_(MobEffect effect) { return activeEffects.get(effect); }

    public Collection<MobEffectInstance> m_21220_() { return activeEffects.values(); }

    public Map<MobEffect, MobEffectInstance> m_21221_() { return activeEffects; }

    private void tickEffects() {
        for (MobEffect effect : new ArrayList<>(activeEffects.keySet())) {
            MobEffectInstance inst = activeEffects.get(effect);
            if (inst == null) continue;
            int amplifier = inst.m_19564_();
            boolean[] changed = {false};
            boolean alive = inst.m_19552_(this, () -> changed[0] = true);
            // No MobEffectEvent.Expired is posted here, unlike Forge, which posts it before
            // removing the effect.
            if (!alive) {
                if (activeEffects.get(effect) == inst) activeEffects.remove(effect);
                effect.m_6386_(this, attributes, amplifier);
            } else if (changed[0]) {
                effect.m_6386_(this, attributes, amplifier);
                effect.m_6385_(this, attributes, inst.m_19564_());
            }
        }
    }

    // ---- hands and item use ----

    public ItemStack m_21205_() { return m_21120_(InteractionHand.MAIN_HAND); }

    public ItemStack getMainHandItem() { return m_21205_(); }

    public ItemStack m_21206_() { return m_21120_(InteractionHand.OFF_HAND); }

    public ItemStack getOffhandItem() { return m_21206_(); }

    public ItemStack m_21120_(InteractionHand hand) { return hand == InteractionHand.MAIN_HAND ? mainHand : offHand; }

    public void m_21008_(InteractionHand hand, ItemStack stack) {
        if (hand == InteractionHand.MAIN_HAND) mainHand = stack;
        else offHand = stack;
    }

    public void m_6672_(InteractionHand hand) {
        ItemStack stack = m_21120_(hand);
        if (stack.m_41619_() || m_6117_()) return;
        LivingEntityUseItemEvent.Start event = new LivingEntityUseItemEvent.Start(this, stack, stack.m_41779_());
        if (MinecraftForge.EVENT_BUS.post(event) || event.getDuration() <= 0) return;
        useItem = stack;
        usedHand = hand;
        useItemRemaining = event.getDuration();
    }

    public boolean m_6117_() { return !useItem.m_41619_(); }

    public ItemStack m_21211_() { return useItem; }

    public int m_21212_() { return useItemRemaining; }

    public InteractionHand m_7655_() { return usedHand; }

    private void updatingUsingItem() {
        if (!m_6117_()) return;
        if (m_21120_(usedHand) != useItem) {
            m_5810_();
            return;
        }
        LivingEntityUseItemEvent.Tick event = new LivingEntityUseItemEvent.Tick(this, useItem, useItemRemaining);
        useItemRemaining = MinecraftForge.EVENT_BUS.post(event) ? -1 : event.getDuration();
        if (useItemRemaining <= 0) return;
        useItem.m_41731_(level, this, useItemRemaining);
        // Items used on release (the crossbow) are not completed here; they stay drawn until let go.
        boolean useOnRelease = useItem.m_41720_() instanceof net.minecraft.world.item.CrossbowItem;
        if (--useItemRemaining == 0 && !level.m_5776_() && !useOnRelease) completeUsingItem();
    }

    private void completeUsingItem() {
        if (!m_6117_()) return;
        ItemStack before = useItem.m_41777_();
        int remaining = useItemRemaining;
        ItemStack result = useItem.m_41671_(level, this);
        LivingEntityUseItemEvent.Finish event = new LivingEntityUseItemEvent.Finish(this, before, remaining, result);
        MinecraftForge.EVENT_BUS.post(event);
        result = event.getResultStack();
        if (result != useItem) m_21008_(usedHand, result);
        m_5810_();
    }

    public void m_21253_() {
        if (!useItem.m_41619_()) {
            LivingEntityUseItemEvent.Stop event = new LivingEntityUseItemEvent.Stop(this, useItem, useItemRemaining);
            if (!MinecraftForge.EVENT_BUS.post(event)) useItem.m_41674_(level, this, useItemRemaining);
        }
        m_5810_();
    }

    public void m_5810_() {
        useItem = ItemStack.f_41583_;
        useItemRemaining = 0;
    }

    /** Eating: the stack shrinks by one if it is food. */
    public ItemStack m_5584_(Level level, ItemStack stack) {
        // Only the stack shrinks; the game also plays the eating sound and applies the food's
        // effects.
        if (stack.m_41720_().m_41472_()) stack.m_41774_(1);
        return stack;
    }

    // ---- ticking ----

    @Override
    public void m_8119_() {
        if (MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingTickEvent(this))) return;
        // Curios ticks worn curios from its own LivingTickEvent listener, so before the effects.
        CuriosStandIn.tick(this);
        super.m_8119_();
        if (f_19802_ > 0) f_19802_--;
        if (f_20916_ > 0) f_20916_--;
        if (lastHurtByPlayerTime > 0 && --lastHurtByPlayerTime == 0) lastHurtByPlayer = null;
        tickEffects();
        updatingUsingItem();
    }
}

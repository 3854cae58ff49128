/*
 * Server-side Forge handlers that reshape combat and upkeep for players wearing the mod's curios.
 * Damage flows through three LivingHurtEvent passes ordered by priority: HIGH scales incoming and
 * outgoing damage and rolls crits, LOW re-posts crits from an external crit mod, and LOWEST
 * records when a player was hit. The vanilla crit event runs before the hurt event, so it leaves
 * the attacker and game time in two static fields, and the HIGH pass reads and clears them to
 * avoid rolling a second crit on the same hit. Persistent player data holds the last-damaged time
 * and the draw-speed fractions. Per-tick upkeep runs stacks, cooldowns, shields, healing and sync
 * in a fixed order, and the mod's own CriticalHitEvent and CurioConsumptionEvent are posted here
 * for other subscribers.
 */
package com.rentanex.curiomod.event;

import com.rentanex.curiomod.compat.CombatOwner;
import com.rentanex.curiomod.network.StateSync;
import com.rentanex.curiomod.registry.ModAttributes;
import com.rentanex.curiomod.registry.ModEffects;
import com.rentanex.curiomod.registry.ModItems;
import com.rentanex.curiomod.stack.StackAttributes;
import com.rentanex.curiomod.stack.StackType;
import com.rentanex.curiomod.stack.Stacks;
import com.rentanex.curiomod.util.CooldownHelper;
import com.rentanex.curiomod.util.CurioHelper;
import com.rentanex.curiomod.util.LifestealPool;
import com.rentanex.curiomod.util.PercentHeal;
import com.rentanex.curiomod.util.ShieldSystem;

import java.util.List;
import java.util.Random;
import java.util.UUID;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.CrossbowItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.EntityAttributeModificationEvent;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingHealEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.living.MobEffectEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "remnantcurios", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class ModEventHandler {

    /**
     * One shared generator serves every crit roll in onLivingHurt.
     */
    private static final Random RNG = new Random();
    /**
     * Fraction of the full crit multiplier that a vanilla jump crit pays: with CRIT_DAMAGE 0.5 the
     * modifier is 1 + 0.3 × 1.5 = 1.45.
     */
    private static final double JUMP_CRIT_SHARE = 0.30;

    // ===== Attributes =====

    @SubscribeEvent
    public static void onAttributeModification(EntityAttributeModificationEvent event) {
        // Registers all seven custom attributes on entities of type f_20532_; the handlers below
        // read each of them through m_21133_.
        event.add(EntityType.f_20532_, ModAttributes.DAMAGE_BONUS.get());
        event.add(EntityType.f_20532_, ModAttributes.CRIT_CHANCE.get());
        event.add(EntityType.f_20532_, ModAttributes.CRIT_DAMAGE.get());
        event.add(EntityType.f_20532_, ModAttributes.DRAW_SPEED.get());
        event.add(EntityType.f_20532_, ModAttributes.PROJECTILE_SPEED.get());
        event.add(EntityType.f_20532_, ModAttributes.HEALING_BONUS.get());
        event.add(EntityType.f_20532_, ModAttributes.DAMAGE_REDUCTION.get());
    }

    // ===== Jump-crit =====

    private static long jumpCritTick = -1L;

    /**
     * Vanilla crit hook: replaces the jump-crit modifier and records who crit and when, for
     * consumeJumpCrit.
     */
    @SubscribeEvent
    public static void onVanillaJumpCrit(
            net.minecraftforge.event.entity.player.CriticalHitEvent event) {
        // Swings that are not vanilla crits keep their modifier and leave no record.
        if (!event.isVanillaCritical()) return;
        // Skipped entirely while an external crit mod owns crits.
        if (CombatOwner.critHandledExternally()) return;
        Player player = event.getEntity();
        if (player == null) return;
        // Reads the same CRIT_DAMAGE attribute that rolled crits use, so both kinds of crit scale
        // together.
        double critDamage = player.m_21133_(ModAttributes.CRIT_DAMAGE.get());
        // Jump crits pay a share of the full crit multiplier.
        event.setDamageModifier((float)(1.0 + JUMP_CRIT_SHARE * (1.0 + critDamage)));
        // Only one attacker is held: a second player's jump crit overwrites the first before it is
        // consumed.
        jumpCritAttacker = player.m_20148_();
        jumpCritTick = player.m_9236_().m_46467_();
    }

    /**
     * Paired with jumpCritTick; null means no pending jump crit.
     */
    private static UUID jumpCritAttacker;

    /**
     * Returns true at most once per recorded jump crit, and only for the same player in the same
     * game tick. A stale record is dropped on that player's next check, while a different player's
     * query leaves it in place.
     */
    private static boolean consumeJumpCrit(Player player) {
        if (jumpCritAttacker == null) return false;
        if (!jumpCritAttacker.equals(player.m_20148_())) return false;
        if (player.m_9236_().m_46467_() != jumpCritTick) {
            jumpCritAttacker = null;
            return false;
        }
        jumpCritAttacker = null;
        return true;
    }

    // Posts our CriticalHitEvent for crits rolled by an external crit mod.
    @SubscribeEvent(priority = EventPriority.LOW)
    public static void onExternalCrit(LivingHurtEvent event) {
        // LOW priority places this after the HIGH pass, so the bonus damage is already set when
        // listeners of the posted event run.
        if (!CombatOwner.critHandledExternally()) return;
        if (!(event.getSource().m_7639_() instanceof Player attacker)) return;
        // Posts only when the external mod reports that this attacker crit during the current
        // tick.
        if (!CombatOwner.externalCritThisTick(attacker)) return;
        net.minecraftforge.common.MinecraftForge.EVENT_BUS
                .post(new CriticalHitEvent(attacker, event.getEntity()));
    }

    /**
     * Prefers external crit mods when present; otherwise rolls the crit
     * here, unless the player's hit was already a jump-crit this tick.
     * Vulnerable stacks on the target apply to every hit.
     */
    @SubscribeEvent(priority = EventPriority.HIGH)
    public static void onLivingHurt(LivingHurtEvent event) {
        // Player incoming damage
        if (event.getEntity() instanceof Player defender) {
            // Incoming side: Bulwark and the reduction attribute multiply together. With attrDR
            // 0.4 the hit is scaled by 0.6, and a value of 1.2 is capped to leave 0.05.
            float dmg = event.getAmount();
            // Bulwark stacks scale incoming damage.
            double factor = StackType.damageMultiplier(
                    Stacks.total(defender, StackType.BULWARK));
            // % damage reduction attribute, capped at 95%.
            double attrDR = defender.m_21133_(ModAttributes.DAMAGE_REDUCTION.get());
            // Only the top is capped, so a negative attribute makes the factor exceed 1.
            factor *= (1.0 - Math.min(attrDR, 0.95));
            event.setAmount((float)(dmg * factor));
        }

        // Outgoing damage (bonus + crit)
        if (event.getSource().m_7639_() instanceof Player attacker) {
            // Reads the amount after the incoming step, so a player hitting a player gets both
            // sets of changes.
            float dmg = event.getAmount();
            // With a DAMAGE_BONUS of 0.2 a hit of 10 becomes 12.
            dmg *= (float)(1.0 + attacker.m_21133_(ModAttributes.DAMAGE_BONUS.get()));

            // Ahanae Crystal: +2.5% damage per harmful effect on the target, max 6 (+15%).
            if (CurioHelper.hasEquipped(attacker, ModItems.AHANAE_CRYSTAL)) {
                // Counts the target's active effects whose m_19486_ is false. With 8 of them the
                // count caps at 6, giving ×1.15.
                long debuffs = event.getEntity().m_21220_().stream()
                        .filter(ei -> !ei.m_19544_().m_19486_()).count();
                dmg *= (float)(1.0 + 0.025 * Math.min(6, debuffs));
            }

            // Suppress our crit if the vanilla jump-crit already paid out this tick,
            // OR if another crit mod has already taken this hit (per CombatOwner).
            if (!CombatOwner.critHandledExternally() && !consumeJumpCrit(attacker)) {
                // Chance is a probability; at 1 or more nextDouble, which is below 1, always
                // passes.
                double critChance;
                if (CurioHelper.hasEquipped(attacker, ModItems.RING_OF_FLAWED_BEAUTY)) {
                    // The ring fixes the chance at 0.10 and ignores the CRIT_CHANCE attribute
                    // entirely.
                    critChance = 0.10;
                } else {
                    critChance = attacker.m_21133_(ModAttributes.CRIT_CHANCE.get());
                }
                if (critChance > 0 && RNG.nextDouble() < critChance) {
                    // Crit multiplies the damage after the bonus and Ahanae steps: 12 with
                    // CRIT_DAMAGE 0.5 becomes 18.
                    dmg *= (float)(1.0 + attacker.m_21133_(ModAttributes.CRIT_DAMAGE.get()));
                    playCritEffects(attacker);
                    // Only crits rolled here post from this handler; jump crits do not.
                    net.minecraftforge.common.MinecraftForge.EVENT_BUS
                            .post(new CriticalHitEvent(attacker, event.getEntity()));
                }
            }

            // One write of the combined outgoing result; Vulnerable below multiplies on top of it.
            event.setAmount(dmg);

            // Runs for every player-sourced hit, whether or not it crit.
            LifestealPool.onAttack(attacker);
        }

        // Vulnerable stacks on the target, regardless of attacker type.
        int vuln = vulnerableStacks(event.getEntity());
        if (vuln > 0) {
            // Applies to players and mobs alike, after both the incoming and outgoing steps.
            event.setAmount((float)(event.getAmount() * (1.0 + StackType.VULNERABLE.total(vuln))));
        }
    }

    /** Late pass: records the game time of the hit under {@link #KEY_LAST_DAMAGED}. */
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void onLivingHurtPost(LivingHurtEvent event) {
        // LOWEST priority sees the final amount after every other listener has changed it.
        if (event.isCanceled()) return;
        if (!(event.getEntity() instanceof Player player)) return;
        if (player.m_9236_().m_5776_()) return;
        // Stores the current game time so ticksSinceDamaged can measure from it.
        player.getPersistentData().m_128356_(KEY_LAST_DAMAGED, player.m_9236_().m_46467_());
        // Passes the final amount, so reductions from the HIGH pass are already counted.
        LifestealPool.onDamageTaken(player, event.getAmount());
    }

    /**
     * Key in the player's persistent data under which the last hit time is kept.
     */
    public static final String KEY_LAST_DAMAGED = "remnantcurios:last_damaged_at";

    /** Ticks since the player last took damage. */
    public static long ticksSinceDamaged(Player player) {
        long last = player.getPersistentData().m_128454_(KEY_LAST_DAMAGED);
        // A missing key reads as 0 and counts as never damaged, as does a hit at game time 0.
        if (last <= 0) return Long.MAX_VALUE;
        return player.m_9236_().m_46467_() - last;
    }

    private static int vulnerableStacks(LivingEntity entity) {
        return Stacks.total(entity, StackType.VULNERABLE);
    }

    // ===== Player tick =====

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Runs once per tick by ignoring the START phase.
        if (event.phase != TickEvent.Phase.END) return;
        Player player = event.player;
        if (player.m_9236_().m_5776_()) return;

        // Stacks expire before totals are pushed into attributes, so attributes never lag a tick
        // behind expiry.
        Stacks.tick(player);
        CooldownHelper.tickAll(player);
        StackAttributes.apply(player, Stacks.allTotals(player));
        ShieldSystem.tick(player);
        PercentHeal.flush(player);
        if (player instanceof net.minecraft.server.level.ServerPlayer sp) {
            // Sync state is kept only for server players and dropped at logout.
            StateSync.tick(sp);
        }
    }

    @SubscribeEvent
    public static void onLoggedOut(PlayerEvent.PlayerLoggedOutEvent event) {
        StateSync.forget(event.getEntity().m_20148_());
    }

    // ===== Non-player entity tick =====

    @SubscribeEvent
    public static void onLivingTick(LivingEvent.LivingTickEvent event) {
        LivingEntity entity = event.getEntity();
        if (entity instanceof Player) return;
        if (entity.m_9236_().m_5776_()) return;
        // Mobs with no stacks skip the tick entirely.
        if (!Stacks.hasAny(entity)) return;
        Stacks.tick(entity);
    }

    // ===== Immunity effect =====

    @SubscribeEvent
    public static void onMobEffectAdded(MobEffectEvent.Added event) {
        if (!(event.getEntity() instanceof Player player)) return;
        // Reacts only to the Immunity effect being added, not to any other effect.
        if (event.getEffectInstance().m_19544_() != ModEffects.IMMUNITY.get()) return;
        // Collects into a list first, because removing effects while streaming the live effect map
        // would change it during iteration.
        List<MobEffect> harmful = player.m_21221_().keySet().stream()
            .filter(e -> !e.m_19486_())
            .toList();
        harmful.forEach(player::m_21195_);
    }

    @SubscribeEvent
    public static void onMobEffectApplicable(MobEffectEvent.Applicable event) {
        if (!(event.getEntity() instanceof Player player)) return;
        if (!player.m_21023_(ModEffects.IMMUNITY.get())) return;
        if (event.getEffectInstance().m_19544_().m_19486_()) return;
        // While Immunity is active, any effect whose m_19486_ is false is refused before it lands.
        event.setResult(Event.Result.DENY);
    }

    // ===== Potions / food =====

    @SubscribeEvent
    public static void onItemUsed(LivingEntityUseItemEvent.Finish event) {
        if (!(event.getEntity() instanceof Player player)) return;
        ItemStack stack = event.getItem();
        // Potions and items with m_41472_ count as consumption and feed the Spellbook handler's
        // onConsumption.
        if (stack.m_41720_() instanceof net.minecraft.world.item.PotionItem ||
            stack.m_41720_().m_41472_()) {
            net.minecraftforge.common.MinecraftForge.EVENT_BUS
                .post(new CurioConsumptionEvent(player, false));
        }
    }

    // ===== Bow / crossbow draw =====

    @SubscribeEvent
    public static void onBowUseTick(LivingEntityUseItemEvent.Tick event) {
        if (!(event.getEntity() instanceof Player player)) return;
        Item item = event.getItem().m_41720_();
        if (!(item instanceof BowItem) && !(item instanceof CrossbowItem)) return;

        // A value of exactly 0 leaves the draw untouched and keeps any stored fraction.
        double drawBonus = player.m_21133_(ModAttributes.DRAW_SPEED.get());
        if (drawBonus == 0) return;

        int remaining = event.getDuration();
        // Draw speed moves the draw |bonus| ticks per use tick, accumulating the fractional part
        // across use ticks: a bonus takes ticks off, a debuff adds them. The fraction is kept
        // between ticks under its own key for each. At −0.3 the sum runs 0.3, 0.6, 0.9, then 1.2,
        // which adds one tick and stores 0.2; at +0.1 one tick comes off every 10 use ticks, at +1
        // the draw is twice as fast. The result never goes below 0.
        CompoundTag pdata = player.getPersistentData();
        String key = drawBonus > 0 ? "remnantcurios:draw_bonus" : "remnantcurios:draw_debuff";
        float accum = pdata.m_128457_(key) + (float)Math.abs(drawBonus);
        int ticks = (int) accum;
        pdata.m_128350_(key, accum - ticks);
        if (ticks > 0) event.setDuration(drawBonus > 0 ? Math.max(0, remaining - ticks) : remaining + ticks);
    }

    // ===== Projectile speed =====

    @SubscribeEvent
    public static void onArrowFired(EntityJoinLevelEvent event) {
        if (!(event.getEntity() instanceof AbstractArrow arrow)) return;
        if (!(arrow.m_19749_() instanceof Player player)) return;
        // Only a newly shot arrow on the server: a reloaded or client copy already has the speed.
        if (event.loadedFromDisk() || event.getLevel().m_5776_()) return;
        double speedBonus = player.m_21133_(ModAttributes.PROJECTILE_SPEED.get());
        // Negative values are ignored, so arrows are never slowed.
        if (speedBonus <= 0) return;
        // Scales the whole velocity vector, keeping direction: 0.25 gives ×1.25 speed.
        arrow.m_20256_(arrow.m_20184_().m_82490_(1.0 + speedBonus));
    }

    // ===== Healing bonus =====

    @SubscribeEvent
    public static void onHeal(LivingHealEvent event) {
        if (!(event.getEntity() instanceof Player player)) return;
        double bonus = player.m_21133_(ModAttributes.HEALING_BONUS.get());
        // With a bonus of 0.5 a heal of 4 becomes 6, and a negative bonus shrinks heals.
        if (bonus == 0) return;
        event.setAmount(event.getAmount() * (float)(1.0 + bonus));
    }

    // ===== Player death =====

    @SubscribeEvent
    public static void onPlayerDeath(LivingDeathEvent event) {
        if (!(event.getEntity() instanceof Player player)) return;
        // Death clears shields, the lifesteal pool and pending heals; stacks survive until
        // respawn.
        ShieldSystem.clear(player);
        LifestealPool.clear(player);
        PercentHeal.clear(player);
    }

    @SubscribeEvent
    public static void onPlayerRespawn(PlayerEvent.PlayerRespawnEvent event) {
        Player player = event.getEntity();
        // Clears stacks before their attributes, so the next tick reapplies from empty totals.
        Stacks.clearAll(player);
        LifestealPool.clear(player);
        StackAttributes.clear(player);
        player.m_7911_(0f);
    }

    // ===== Helpers =====

    private static void playCritEffects(Player player) {
        Level level = player.m_9236_();
        // The sound plays through the level; particles spawn only on a ServerLevel, 8 of them at
        // eye height.
        level.m_5594_(null, player.m_20183_(),
            SoundEvents.f_12313_, SoundSource.PLAYERS, 0.8f, 1.2f);
        if (level instanceof ServerLevel sl) {
            sl.m_8767_(ParticleTypes.f_123797_,
                player.m_20185_(), player.m_20188_(), player.m_20189_(),
                8, 0.3, 0.3, 0.3, 0.1);
        }
    }
}

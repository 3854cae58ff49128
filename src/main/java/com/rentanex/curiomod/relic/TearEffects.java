/*
 * Runs the effects of the tear socketed in the flask and keeps all of its state as keys in the
 * player's persistent data, not in fields. apply calls clearActive first, records the tear id,
 * then starts that tear's effect: source-tagged stacks, a mob effect, a flask heal, mana, or a
 * timed attribute modifier, with a tick countdown for the timed ones. tick must run once per game
 * tick to count those windows down and remove keys and modifiers when they reach zero. onOwnerHurt
 * ends the Opaline Bubbletear bulwark on the first hit, and afterOwnerHurt spends Crimson
 * Bubbletear uses.
 */
package com.rentanex.curiomod.relic;

import com.rentanex.curiomod.integration.EfAttributes;
import com.rentanex.curiomod.integration.IronsSpellbooksIntegration;
import com.rentanex.curiomod.integration.PoiseAttributes;
import com.rentanex.curiomod.registry.ModEffects;
import com.rentanex.curiomod.stack.StackType;
import com.rentanex.curiomod.stack.Stacks;
import com.rentanex.curiomod.util.CooldownHelper;
import com.rentanex.curiomod.util.EffectHelper;

import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.player.Player;

/** Tear runtime. Holds no state: everything lives in the player's persistent data. */
public final class TearEffects {

    /**
     * Source tag under which every stack here is set, and the one each clearSource call names.
     */
    public static final String SOURCE = "tear";

    private static final String KEY_ACTIVE = "remnantcurios:active_tear";
    /**
     * Crimson Bubbletear uses left and ticks left; tick removes both keys together when the window
     * runs out.
     */
    public static final String KEY_BUBBLE_USES = "remnantcurios:crimson_bubble_uses";
    public static final String KEY_BUBBLE_WINDOW = "remnantcurios:crimson_bubble_window";
    /**
     * Set only by Opaline Bubbletear; cleared by the first onOwnerHurt or by clearActive.
     */
    public static final String KEY_OPALINE_ARMED = "remnantcurios:opaline_armed";
    /**
     * One countdown serves both the stamina and the poise modifier, since apply clears the old
     * tear first and so only one of them is set at a time.
     */
    private static final String KEY_ATTR_TIMER = "remnantcurios:tear_attr_timer";

    /**
     * Fixed UUIDs let the modifiers be found by id again; setTimed removes the id before adding
     * it, so re-applying a tear does not leave two copies.
     */
    private static final UUID STAMINA_UUID = UUID.fromString("c0ffee03-0000-4000-8000-000000000006");
    private static final UUID POISE_UUID = UUID.fromString("c0ffee03-0000-4000-8000-000000000007");

    private TearEffects() {
    }

    /** Activates the tear, replacing whatever was active. */
    public static void apply(Player player, TearType tear) {
        // NONE returns before clearActive, so it leaves the current tear's effects in place.
        if (tear == TearType.NONE) {
            return;
        }
        // Clearing first removes the previous tear's stacks, modifiers and timers before new ones
        // are written.
        clearActive(player);
        player.getPersistentData().m_128359_(KEY_ACTIVE, tear.id);

        // Durations are in ticks: 320 is 16 seconds at 20 ticks per second.
        switch (tear) {
            case BLOODSUCKING_CRACKED -> Stacks.set(player, StackType.LIFESTEAL, SOURCE, 1, 320);
            case SPIKED_CRACKED -> Stacks.set(player, StackType.OVERPOWER, SOURCE, 1, 320);
            case OPALINE_HARDTEAR -> Stacks.set(player, StackType.BULWARK, SOURCE, 1, 320);
            case OPALINE_BUBBLETEAR -> {
                // 25 bulwark stacks against the Hardtear's 1; the armed flag lets the next hurt
                // event take them all away.
                Stacks.set(player, StackType.BULWARK, SOURCE, 25, 320);
                player.getPersistentData().m_128379_(KEY_OPALINE_ARMED, true);
            }
            case PURIFYING_CRYSTAL -> EffectHelper.applyVanilla(player, ModEffects.IMMUNITY.get(), 0, 80);
            case CRIMSON_CRYSTAL -> FlaskHeal.addToPending(player, 1.0F, 0.05F);
            case CRIMSON_BUBBLETEAR -> {
                CompoundTag data = player.getPersistentData();
                // Two emergency heals may fire within the 320-tick window.
                data.m_128405_(KEY_BUBBLE_USES, 2);
                data.m_128405_(KEY_BUBBLE_WINDOW, 320);
            }
            case CERULEAN_CRYSTAL -> {
                // Adds half the maximum mana, e.g. a 200 cap gives 100.
                IronsSpellbooksIntegration.addMana(player,
                        IronsSpellbooksIntegration.getMaxMana(player) * 0.5F);
                player.getPersistentData().m_128405_("remnantcurios:cerulean_window", 320);
            }
            case GREENSPILL_CRYSTAL -> setTimed(player, EfAttributes.get("staminar"),
                    STAMINA_UUID, "tear_stamina", 3.0);
            case LEADEN_HARDTEAR -> setTimed(player, PoiseAttributes.get("poise"),
                    POISE_UUID, "tear_poise", 100.0);
            default -> {
            }
        }
        // The shared modifier timer is set after the switch: 320 ticks for Greenspill, 60 for
        // Leaden.
        if (tear == TearType.GREENSPILL_CRYSTAL) {
            player.getPersistentData().m_128405_(KEY_ATTR_TIMER, 320);
        } else if (tear == TearType.LEADEN_HARDTEAR) {
            // Leaden's poise bonus lasts 3 seconds.
            player.getPersistentData().m_128405_(KEY_ATTR_TIMER, 60);
        }
    }

    /** Removes the active tear's effects and timers. */
    public static void clearActive(Player player) {
        CompoundTag data = player.getPersistentData();
        // Clears the stack types apply can set, plus SHIELD, under this class's source only.
        Stacks.clearSource(player, StackType.LIFESTEAL, SOURCE);
        Stacks.clearSource(player, StackType.OVERPOWER, SOURCE);
        Stacks.clearSource(player, StackType.BULWARK, SOURCE);
        Stacks.clearSource(player, StackType.SHIELD, SOURCE);
        // Modifiers are removed at once instead of waiting for the timer to expire.
        clearAttr(player, EfAttributes.get("staminar"), STAMINA_UUID);
        clearAttr(player, PoiseAttributes.get("poise"), POISE_UUID);
        // A missing int key reads as 0 and a missing boolean as false, so removal leaves tick and
        // the hurt hooks idle.
        data.m_128473_(KEY_ACTIVE);
        data.m_128473_(KEY_BUBBLE_USES);
        data.m_128473_(KEY_BUBBLE_WINDOW);
        data.m_128473_(KEY_OPALINE_ARMED);
        data.m_128473_("remnantcurios:cerulean_window");
        data.m_128473_(KEY_ATTR_TIMER);
    }

    /** Opaline Bubbletear: the first hit after activation clears the bonus. */
    public static void onOwnerHurt(Player player) {
        CompoundTag data = player.getPersistentData();
        if (data.m_128471_(KEY_OPALINE_ARMED)) {
            data.m_128473_(KEY_OPALINE_ARMED);
            Stacks.clearSource(player, StackType.BULWARK, SOURCE);
        }
    }

    /** Crimson Bubbletear: automatic emergency flask heal below 50% HP. */
    public static void afterOwnerHurt(Player player) {
        CompoundTag data = player.getPersistentData();
        if (data.m_128451_(KEY_BUBBLE_WINDOW) <= 0) {
            return;
        }
        if (data.m_128451_(KEY_BUBBLE_USES) <= 0) {
            return;
        }
        // Fires only under half health: 9 of 20 gives 0.45 and goes on, 10 of 20 gives 0.5 and
        // returns.
        if (player.m_21223_() / player.m_21233_() >= 0.5F) {
            return;
        }
        // The heal only proceeds when the 160-tick cooldown check passes, so two uses cannot fire
        // back to back.
        if (!CooldownHelper.checkAndSet(player, "crimson_bubbletear", 160)) {
            return;
        }
        // Uses drop 2 to 1 to 0; at 0 the check above stops further heals.
        data.m_128405_(KEY_BUBBLE_USES, data.m_128451_(KEY_BUBBLE_USES) - 1);
        FlaskHeal.schedule(player, 1.0F, 0.05F);
    }

    /** Tear timers. */
    public static void tick(Player player) {
        CompoundTag data = player.getPersistentData();
        // Each counter drops by one per call and its key is removed on reaching zero; a window of
        // 1 becomes 0 and is deleted, 320 lasts 320 calls.
        int window = data.m_128451_(KEY_BUBBLE_WINDOW);
        if (window > 0) {
            if (--window <= 0) {
                data.m_128473_(KEY_BUBBLE_WINDOW);
                data.m_128473_(KEY_BUBBLE_USES);
            } else {
                data.m_128405_(KEY_BUBBLE_WINDOW, window);
            }
        }
        int cerulean = data.m_128451_("remnantcurios:cerulean_window");
        if (cerulean > 0) {
            if (--cerulean <= 0) {
                data.m_128473_("remnantcurios:cerulean_window");
            } else {
                data.m_128405_("remnantcurios:cerulean_window", cerulean);
            }
        }
        int attrTimer = data.m_128451_(KEY_ATTR_TIMER);
        if (attrTimer > 0) {
            // Both modifiers are cleared because the shared timer does not record which one was
            // set.
            if (--attrTimer <= 0) {
                data.m_128473_(KEY_ATTR_TIMER);
                clearAttr(player, EfAttributes.get("staminar"), STAMINA_UUID);
                clearAttr(player, PoiseAttributes.get("poise"), POISE_UUID);
            } else {
                data.m_128405_(KEY_ATTR_TIMER, attrTimer);
            }
        }
    }

    /** Whether the Cerulean Crystal Tear window is running. */
    public static boolean ceruleanActive(Player player) {
        // True while the window key holds a positive count; it is gone once tick or clearActive
        // removes it.
        return player.getPersistentData().m_128451_("remnantcurios:cerulean_window") > 0;
    }

    private static void setTimed(Player player, Attribute attribute, UUID id,
                                 String name, double amount) {
        // A null attribute or a player without it skips the modifier silently.
        if (attribute == null) {
            return;
        }
        AttributeInstance inst = player.m_21051_(attribute);
        if (inst == null) {
            return;
        }
        inst.m_22120_(id);
        inst.m_22118_(new AttributeModifier(id, name, amount,
                AttributeModifier.Operation.ADDITION));
    }

    private static void clearAttr(Player player, Attribute attribute, UUID id) {
        if (attribute == null) {
            return;
        }
        AttributeInstance inst = player.m_21051_(attribute);
        if (inst != null) {
            inst.m_22120_(id);
        }
    }
}

/*
 * Turns Epic Fight dodges into a Forge DodgeEvent and grants Epic Fight's stun immunity effect.
 * tryRegister resolves the needed Epic Fight classes, methods and the dodge event type once
 * through reflection. It then adds a Forge listener that, whenever a server player joins a level,
 * attaches a shared dodge consumer to that player's event listener. The consumer posts DodgeEvent
 * only when m_5776_ is false on the player's level. Every call to tryRegister adds another join
 * listener.
 */
package com.rentanex.curiomod.integration;

import com.rentanex.curiomod.RemnantCuriosMod;
import com.rentanex.curiomod.event.DodgeEvent;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Optional;
import java.util.UUID;
import java.util.function.Consumer;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.registries.ForgeRegistries;

public class EpicFightIntegration {

    /**
     * Fixed key passed with every dodge consumer attachment, for every player.
     */
    private static final UUID LISTENER_UUID = UUID.fromString("a1b2c3d4-e5f6-7890-abcd-ef1234567890");

    public static void applyStunImmunity(Player player, int durationTicks) {
        // Without the mod the method returns before any registry lookup; an unregistered effect is
        // also a no-op.
        if (!ModList.get().isLoaded("epicfight")) return;
        MobEffect effect = ForgeRegistries.MOB_EFFECTS.getValue(
                new ResourceLocation("epicfight", "stun_immunity"));
        if (effect != null) {
            // Amplifier 0 with the ambient and visible flags both false; the duration is in ticks,
            // so 100 gives five seconds at 20 ticks per second.
            player.m_7292_(new MobEffectInstance(effect, durationTicks, 0, false, false));
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void tryRegister() {
        if (!ModList.get().isLoaded("epicfight")) return;
        // Any class, method or field missing here aborts the whole bridge with one warning, so
        // nothing is half registered.
        try {
            Class<?> capClass        = Class.forName("yesman.epicfight.world.capabilities.EpicFightCapabilities");
            Class<?> patchClass      = Class.forName("yesman.epicfight.world.capabilities.entitypatch.player.PlayerPatch");
            Class<?> entityPatchClass= Class.forName("yesman.epicfight.world.capabilities.entitypatch.EntityPatch");
            Class<?> listenerClass   = Class.forName("yesman.epicfight.world.entity.eventlistener.PlayerEventListener");
            Class<?> eventTypeClass  = Class.forName("yesman.epicfight.world.entity.eventlistener.PlayerEventListener$EventType");
            Class<?> absEventClass   = Class.forName("yesman.epicfight.world.entity.eventlistener.AbstractPlayerEvent");

            Method getPatchOpt   = capClass.getMethod("getServerPlayerPatchAsOptional", Entity.class);
            Method getEventListener = patchClass.getMethod("getEventListener");
            Method addListener   = listenerClass.getMethod("addEventListener", eventTypeClass, UUID.class, Consumer.class);
            Method getPlayerPatch = absEventClass.getMethod("getPlayerPatch");
            Method getOriginal   = entityPatchClass.getMethod("getOriginal");
            Field dodgeEventTypeField = eventTypeClass.getField("DODGE_SUCCESS_EVENT");
            // The static field is read with a null target and reused for every attachment.
            Object dodgeEventType = dodgeEventTypeField.get(null);

            // One consumer serves all players: it recovers the player from the event's patch
            // through getOriginal instead of capturing one.
            Consumer<Object> onDodge = efEvent -> {
                try {
                    Object patch    = getPlayerPatch.invoke(efEvent);
                    Object original = getOriginal.invoke(patch);
                    // Non-player originals are ignored, and exceptions inside the consumer are
                    // swallowed, so a failed lookup drops that dodge silently.
                    if (original instanceof Player player && !player.m_9236_().m_5776_()) {
                        MinecraftForge.EVENT_BUS.post(new DodgeEvent(player));
                    }
                } catch (Exception ignored) {}
            };

            // Forge posts this event for every entity joining a level, so the checks below pass
            // only server players on levels where m_5776_ is false.
            MinecraftForge.EVENT_BUS.addListener(EventPriority.NORMAL, false, EntityJoinLevelEvent.class, joinEvent -> {
                if (joinEvent.getLevel().m_5776_()) return;
                Entity entity = joinEvent.getEntity();
                if (!(entity instanceof ServerPlayer serverPlayer)) return;
                try {
                    // The raw cast assumes the method returns java.util.Optional; an empty
                    // optional attaches nothing.
                    Optional<?> optPatch = (Optional) getPatchOpt.invoke(null, serverPlayer);
                    optPatch.ifPresent(patch -> {
                        try {
                            Object listener = getEventListener.invoke(patch);
                            // A failed attachment is logged per player and does not stop later
                            // joins from trying.
                            addListener.invoke(listener, dodgeEventType, LISTENER_UUID, onDodge);
                        } catch (Exception e) {
                            RemnantCuriosMod.LOGGER.warn("[remnantcurios] EF dodge listener attach failed: {}", e.getMessage());
                        }
                    });
                } catch (Exception e) {
                    RemnantCuriosMod.LOGGER.warn("[remnantcurios] EF patch lookup failed: {}", e.getMessage());
                }
            });

            // Logged once the join listener is in place; the per-player attachments happen later,
            // on each join.
            RemnantCuriosMod.LOGGER.info("[remnantcurios] Epic Fight dodge bridge registered.");
        } catch (Exception e) {
            RemnantCuriosMod.LOGGER.warn("[remnantcurios] Epic Fight dodge bridge failed to initialize: {}", e.getMessage());
        }
    }
}

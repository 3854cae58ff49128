package com.rentanex.curiomod.event;

import com.rentanex.curiomod.registry.ModAttributes;
import com.rentanex.curiomod.registry.ModItems;
import com.rentanex.curiomod.relic.FlaskCharges;
import com.rentanex.curiomod.relic.FlaskData;
import com.rentanex.curiomod.relic.FlaskHeal;
import com.rentanex.curiomod.relic.FlaskItem;
import com.rentanex.curiomod.relic.FlaskSwap;
import com.rentanex.curiomod.relic.ReagentEffects;
import com.rentanex.curiomod.relic.TearEffects;

import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerWakeUpEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Lógica de eventos dos relics do mod: tick do frasco ({@link FlaskCharges}, {@link FlaskHeal})
 * e dos efeitos de Corações e Lágrimas ({@link ReagentEffects}, {@link TearEffects}),
 * restauração após o uso do frasco ({@link FlaskSwap}), frasco inicial no login,
 * recarga ao acordar e preservação do frasco na morte.
 */
@Mod.EventBusSubscriber(modid = "remnantcurios", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class RelicEvents {

    /**
     * This must stay constant. Lookup, add and remove all use this id, and a different one would
     * not find a modifier added earlier.
     */
    private static final UUID RESONATING_UUID = UUID.fromString("c0ffee03-0000-4000-8000-000000000008");

    /** Tick de servidor: frasco, efeitos de Corações e Lágrimas e modificador do Coração Ressonante. */
    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Only the END phase runs, so this work happens once per tick and not twice.
        if (event.phase != TickEvent.Phase.END) return;
        Player player = event.player;
        if (player.m_9236_().m_5776_()) return;

        FlaskCharges.tick(player);
        FlaskHeal.tick(player);
        ReagentEffects.tick(player);
        TearEffects.tick(player);

        // Coração Ressonante: bônus de cura enquanto a vida > 75%. Modificador ADDITION (0.5).
        AttributeInstance healing = player.m_21051_(ModAttributes.HEALING_BONUS.get());
        if (healing != null) {
            // The comparison is strict, so a ratio of exactly 0.75 leaves the bonus off.
            boolean active = ReagentEffects.resonatingActive(player)
                    && player.m_21223_() / player.m_21233_() > 0.75f;
            AttributeModifier existing = healing.m_22111_(RESONATING_UUID);
            // Checking for an existing modifier first keeps at most one under this UUID and avoids
            // adding or removing it every tick.
            if (active && existing == null) {
                healing.m_22118_(new AttributeModifier(RESONATING_UUID,
                        "resonating_heart", 0.5, AttributeModifier.Operation.ADDITION));
            } else if (!active && existing != null) {
                healing.m_22120_(RESONATING_UUID);
            }
        }
    }

    /** Dano recebido pelo jogador: dispara os efeitos de Corações e Lágrimas. */
    @SubscribeEvent
    public static void onHurt(LivingHurtEvent event) {
        if (!(event.getEntity() instanceof Player player)) return;
        if (player.m_9236_().m_5776_()) return;
        ReagentEffects.onOwnerHurt(player);
        TearEffects.onOwnerHurt(player);
    }

    /** Roda por último (LOWEST) e só se o dano não foi cancelado por outro handler. */
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void onHurtPost(LivingHurtEvent event) {
        // LOWEST priority lets every other handler cancel first. A cancelled hit never reaches
        // afterOwnerHurt.
        if (event.isCanceled()) return;
        if (!(event.getEntity() instanceof Player player)) return;
        if (player.m_9236_().m_5776_()) return;
        TearEffects.afterOwnerHurt(player);
    }

    /** Frasco consumido por completo: restaura o estado via {@link FlaskSwap}. */
    @SubscribeEvent
    public static void onUseFinish(LivingEntityUseItemEvent.Finish event) {
        if (!(event.getEntity() instanceof Player player)) return;
        if (!(event.getItem().m_41720_() instanceof FlaskItem)) return;
        // Finish and Stop both restore, so the state is put back whether the use completes or is
        // interrupted.
        FlaskSwap.restore(player);
    }

    /** Uso do frasco interrompido: restaura o estado via {@link FlaskSwap}. */
    @SubscribeEvent
    public static void onUseStop(LivingEntityUseItemEvent.Stop event) {
        if (!(event.getEntity() instanceof Player player)) return;
        if (!(event.getItem().m_41720_() instanceof FlaskItem)) return;
        // No charge is spent on a drink let go early, so a drink-start tear's effect ends with it.
        if (!player.m_9236_().m_5776_() && FlaskData.tear(player).appliesOnDrinkStart())
            TearEffects.clearActive(player);
        FlaskSwap.restore(player);
    }

    /** Login: quem ainda não tem frasco recebe um. */
    @SubscribeEvent
    public static void onLogin(PlayerEvent.PlayerLoggedInEvent event) {
        Player player = event.getEntity();
        if (player.m_9236_().m_5776_()) return;
        // O frasco não pode ser duplicado.
        if (hasFlask(player)) return;
        ItemStack flask = new ItemStack(ModItems.FLASK.get());
        // When insertion reports failure, the same stack is dropped instead, so the player still
        // ends up with a flask.
        if (!player.m_150109_().m_36054_(flask)) {
            // Inventário cheio: o frasco é solto no chão.
            player.m_36176_(flask, false);
        }
    }

    /** O jogador já possui um frasco no inventário principal ou na mão secundária? */
    private static boolean hasFlask(Player player) {
        for (ItemStack stack : player.m_150109_().f_35974_) {
            if (stack.m_41720_() instanceof FlaskItem) return true;
        }
        for (ItemStack stack : player.m_150109_().f_35976_) {
            if (stack.m_41720_() instanceof FlaskItem) return true;
        }
        return false;
    }

    /** Recarga dos frascos ao acordar — vide {@link FlaskCharges}. */
    @SubscribeEvent
    public static void onWakeUp(PlayerWakeUpEvent event) {
        Player player = event.getEntity();
        if (player.m_9236_().m_5776_()) return;
        FlaskCharges.refill(player);
    }

    /** Ao morrer, o frasco não fica para trás: é guardado e devolvido no respawn. */
    @SubscribeEvent
    public static void onDrops(LivingDropsEvent event) {
        if (!(event.getEntity() instanceof Player player)) return;
        if (player.m_9236_().m_5776_()) return;
        // Flask stacks are removed from the death drops so they never land in the world. Every
        // other drop is left as is.
        event.getDrops().removeIf(item -> {
            ItemStack stack = item.m_32055_();
            if (stack.m_41720_() instanceof FlaskItem) {
                // Each flask is appended to the stash, so several flasks survive the same death.
                SoulBound.stash(player, stack);
                return true;
            }
            return false;
        });
    }

    /** Clone (respawn ou saída do End): devolve os frascos guardados e copia o Coração e a Lágrima equipados. */
    @SubscribeEvent
    public static void onClone(PlayerEvent.Clone event) {
        // Every clone copies the relics. Only a death fills the stash, so other clones restore nothing.
        SoulBound.restore(event.getOriginal(), event.getEntity());
        FlaskData.setReagent(event.getEntity(), FlaskData.reagent(event.getOriginal()));
        FlaskData.setTear(event.getEntity(), FlaskData.tear(event.getOriginal()));
    }

    /** Frascos guardados entre a morte e o respawn, nos dados persistentes do jogador. */
    private static final class SoulBound {

        private static final String KEY = "remnantcurios:soulbound";

        static void stash(Player player, ItemStack stack) {
            // Type 10 is the NBT compound tag type, matching the entries written below.
            ListTag list = player.getPersistentData().m_128437_(KEY, 10);
            list.add(stack.m_41739_(new CompoundTag()));
            // The list is stored again so that a list created when the key was missing is kept.
            player.getPersistentData().m_128365_(KEY, list);
        }

        static void restore(Player original, Player clone) {
            ListTag list = original.getPersistentData().m_128437_(KEY, 10);
            if (list.isEmpty()) return;
            for (int i = 0; i < list.size(); i++) {
                // Stacks for which m_41619_ is true are skipped. Any stack that does not fit is
                // dropped at the clone.
                ItemStack stack = ItemStack.m_41712_(list.m_128728_(i));
                if (!stack.m_41619_() && !clone.m_150109_().m_36054_(stack)) {
                    clone.m_36176_(stack, false);
                }
            }
            // The key is cleared after restoring, so the same stash is never given back twice.
            original.getPersistentData().m_128473_(KEY);
        }
    }

}

package com.rentanex.curiomod.event;

import com.rentanex.curiomod.registry.ModItems;
import com.rentanex.curiomod.relic.ReagentType;
import com.rentanex.curiomod.relic.TearType;

import javax.annotation.Nullable;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.registries.RegistryObject;

/**
 * Corações e Lágrimas “caem” da morte de certos seres vivos. Num {@link LivingDropsEvent}
 * — quando quem mata a criatura é um <b>jogador</b> — há uma chance de ela soltar
 * o item correspondente da tabela de {@link #dropFor}.
 *
 * <p>A chance base de cada mob recebe um bônus por nível de Looting, limitada a 100%.
 * Os demais tipos de mob não derrubam nada.
 */
public class RelicDropHandler {

    /** Item do drop, chance base e bônus de chance por nível de Looting. */
    private record Drop(RegistryObject<Item> item, float chance, float perLooting) {}

    @SubscribeEvent
    public static void onLivingDrops(LivingDropsEvent event) {
        LivingEntity victim = event.getEntity();
        // Drops are added only when m_5776_() on the victim's level is false; otherwise the
        // handler returns before any roll.
        if (victim.m_9236_().m_5776_()) return;
        // O corte por um jogador é o critério: quem mata gera a chance do drop.
        if (!(event.getSource().m_7639_() instanceof Player player)) return;

        // The lookup is by exact entity type. Any type missing from the table gives null and no
        // drop.
        Drop drop = dropFor(victim.m_6095_());
        // Guards against the item map having no entry for the type, and against a registry entry
        // that is not present.
        if (drop == null || drop.item() == null || !drop.item().isPresent()) return;

        // Looting adds linearly and the result is capped at 1.0. For example, 0.08 base plus 0.02
        // × 3 Looting gives 0.14; 0.35 with no bonus stays 0.35 at any level.
        float chance = Math.min(1.0f, drop.chance() + drop.perLooting() * event.getLootingLevel());
        // The drop happens only when the roll is strictly below the chance, using the killer's
        // random source rather than the victim's.
        if (player.m_217043_().m_188501_() >= chance) return;

        ItemStack stack = new ItemStack(drop.item().get());
        ItemEntity entity = new ItemEntity(victim.m_9236_(),
                victim.m_20185_(), victim.m_20186_() + 0.5, victim.m_20189_(), stack);
        // The item is appended to the event's drop list instead of being spawned directly, so it
        // goes out with the rest of the mob's drops.
        event.getDrops().add(entity);
    }

    /** Tabela de drops por tipo de mob; {@code null} quando o mob não derruba nada. */
    private static @Nullable Drop dropFor(EntityType<?> type) {
        // Corações.
        if (type == EntityType.f_20565_) return new Drop(heart(ReagentType.VOID), 1.0f, 0);
        if (type == EntityType.f_217015_) return new Drop(heart(ReagentType.RESONATING), 0.35f, 0);
        if (type == EntityType.f_20568_) return new Drop(heart(ReagentType.SIPHON), 0.08f, 0.02f);
        if (type == EntityType.f_20518_) return new Drop(heart(ReagentType.ENLARGED), 0.06f, 0.02f);
        if (type == EntityType.f_20512_) return new Drop(heart(ReagentType.CRIMSON), 0.06f, 0.02f);
        if (type == EntityType.f_20460_) return new Drop(heart(ReagentType.SHIELDED), 0.04f, 0.01f);
        if (type == EntityType.f_20493_) return new Drop(heart(ReagentType.BLOODLESS), 0.04f, 0.01f);
        if (type == EntityType.f_20497_) return new Drop(heart(ReagentType.PROFANE), 0.03f, 0.01f);
        if (type == EntityType.f_20554_) return new Drop(heart(ReagentType.DECAYED), 0.015f, 0.005f);

        // Lágrimas.
        if (type == EntityType.f_20496_) return new Drop(tear(TearType.LEADEN_HARDTEAR), 1.0f, 0);
        if (type == EntityType.f_20563_) return new Drop(tear(TearType.OPALINE_BUBBLETEAR), 0.2f, 0);
        if (type == EntityType.f_20495_) return new Drop(tear(TearType.PURIFYING_CRYSTAL), 0.05f, 0.02f);
        if (type == EntityType.f_20481_) return new Drop(tear(TearType.SPIKED_CRACKED), 0.03f, 0.01f);
        if (type == EntityType.f_20523_) return new Drop(tear(TearType.OPALINE_HARDTEAR), 0.02f, 0.01f);
        if (type == EntityType.f_20458_) return new Drop(tear(TearType.CRIMSON_CRYSTAL), 0.02f, 0.01f);
        if (type == EntityType.f_20562_) return new Drop(tear(TearType.CERULEAN_CRYSTAL), 0.02f, 0.01f);
        if (type == EntityType.f_20551_) return new Drop(tear(TearType.GREENSPILL_CRYSTAL), 0.02f, 0.01f);
        if (type == EntityType.f_20455_) return new Drop(tear(TearType.CRIMSON_BUBBLETEAR), 0.015f, 0.005f);
        if (type == EntityType.f_20479_) return new Drop(tear(TearType.BLOODSUCKING_CRACKED), 0.01f, 0.005f);
        return null;
    }

    /** Item do coração do tipo informado. */
    private static RegistryObject<Item> heart(ReagentType type) {
        return ModItems.REAGENTS.get(type);
    }

    /** Item da lágrima do tipo informado. */
    private static RegistryObject<Item> tear(TearType type) {
        return ModItems.TEARS.get(type);
    }
}

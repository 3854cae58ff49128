/*
 * Sounds are built from their ids and, unlike vanilla, never added to a sound-event registry.
 */
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

/** Stand-in for Minecraft 1.20.1 (not the real class): the sounds the mod plays, with their ids. */
public class SoundEvents {
    public static final SoundEvent f_11678_ = of("item.armor.equip_leather");
    public static final SoundEvent f_11687_ = of("entity.arrow.shoot");
    public static final SoundEvent f_11739_ = of("block.beacon.power_select");
    public static final SoundEvent f_11911_ = of("entity.generic.drink");
    public static final SoundEvent f_12018_ = of("entity.item.break");
    public static final SoundEvent f_12313_ = of("entity.player.attack.crit");
    public static final SoundEvent f_12496_ = of("ui.toast.challenge_complete");
    public static final SoundEvent f_12513_ = of("item.totem.use");

    private static SoundEvent of(String id) { return new SoundEvent(new ResourceLocation("minecraft", id)); }
}

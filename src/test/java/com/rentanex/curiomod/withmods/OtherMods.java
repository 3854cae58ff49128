package com.rentanex.curiomod.withmods;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;

/**
 * Reaches the other mods' stand-ins (stubs/epicfight, stubs/irons_spellbooks, …) by reflection:
 * they are on the class path of the withmods test runs only, so the tests compile without them.
 */
final class OtherMods {
    private OtherMods() {}

    /** Calls the public static method of that name and arity on the class. */
    static Object call(String className, String method, Object... args) {
        try {
            return invoke(Class.forName(className), null, method, args);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(className + " is not on the class path", e);
        }
    }

    /** Calls the public instance method of that name and arity on the target. */
    static Object on(Object target, String method, Object... args) {
        return invoke(target.getClass(), target, method, args);
    }

    private static Object invoke(Class<?> cls, Object target, String name, Object[] args) {
        Method m = Arrays.stream(cls.getMethods())
                .filter(x -> x.getName().equals(name) && x.getParameterCount() == args.length)
                .findFirst().orElseThrow(() -> new AssertionError("No " + cls.getName() + "." + name));
        try {
            m.setAccessible(true);
            return m.invoke(target, args);
        } catch (InvocationTargetException e) {
            if (e.getCause() instanceof RuntimeException re) throw re;
            throw new AssertionError(e.getCause());
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }

    /** The Epic Fight stand-in's patch of a server player. */
    static Object patch(Object player) {
        return ((java.util.Optional<?>) call("yesman.epicfight.world.capabilities.EpicFightCapabilities",
                "getServerPlayerPatchAsOptional", player)).orElseThrow();
    }

    /** The Iron's Spellbooks stand-in's magic data of an entity. */
    static Object magic(Object entity) {
        return call("io.redspace.ironsspellbooks.api.magic.MagicData", "getPlayerMagicData", entity);
    }

    /** Remaining cooldown ticks of a spell for the entity (0 when not on cooldown). */
    static int cooldown(Object entity, String spellId) {
        Object cooldowns = on(on(magic(entity), "getPlayerCooldowns"), "getSpellCooldowns");
        Object entry = ((java.util.Map<?, ?>) cooldowns).get(spellId);
        return entry == null ? 0 : (int) on(entry, "getCooldownRemaining");
    }

    /** A cast from the player's spellbook through the stand-in (true if it went off). */
    static boolean cast(Object player, String spellId, int level) {
        return (boolean) call("standin.ironsspellbooks.Spellcasting", "cast", player, spellId, level);
    }
}

// Stand-in for Forge 47, not the real code: only what the mod calls.
package net.minecraftforge.fml.loading;

import java.io.File;
import java.io.IOException;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.jar.JarFile;
import java.util.stream.Stream;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityAttributeModificationEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.InterModComms;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.InterModEnqueueEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;
import top.theillusivec4.curios.CuriosStandIn;

/**
 * Stand-in for the loader's part of Forge (not the real thing). For each mod declared by a
 * META-INF/mods.toml it constructs the mod's @Mod class with the mod's own event bus, registers
 * the mod's @Mod.EventBusSubscriber classes on their bus for the running Dist, then fires the
 * registry events, EntityAttributeModificationEvent, InterModEnqueueEvent (the messages go to the
 * Curios stand-in) and, on the client, the key-mapping and client-setup events.
 * A JVM boots once; later calls return the same mods.
 */
public final class StandInLoader {
    private static Dist booted;
    private static final Map<String, Object> MOD_INSTANCES = new LinkedHashMap<>();
    private static final Map<String, IEventBus> MOD_BUSES = new LinkedHashMap<>();

    private StandInLoader() {}

    public static synchronized void boot(Dist dist) {
        if (booted != null) {
            if (booted != dist) throw new IllegalStateException("This JVM already booted as " + booted);
            return;
        }
        booted = dist;
        FMLEnvironment.dist = dist;
        for (Map.Entry<String, URL> mod : ModList.get().mods().entrySet()) construct(mod.getKey(), mod.getValue(), dist);
        for (ForgeRegistry<?> registry : ForgeRegistries.all()) postToMods(new RegisterEvent(registry));
        EntityAttributeModificationEvent attributes = new EntityAttributeModificationEvent();
        postToMods(attributes);
        attributes.apply();
        for (Map.Entry<String, IEventBus> bus : MOD_BUSES.entrySet()) {
            InterModComms.sender = bus.getKey();
            bus.getValue().post(new InterModEnqueueEvent());
        }
        CuriosStandIn.processIMC();
        if (dist == Dist.CLIENT) {
            postToMods(new RegisterKeyMappingsEvent(net.minecraft.client.Minecraft.getInstance().options));
            postToMods(new FMLClientSetupEvent());
        }
    }

    public static Object modInstance(String modId) { return MOD_INSTANCES.get(modId); }

    public static IEventBus modBus(String modId) { return MOD_BUSES.get(modId); }

    private static void postToMods(Event event) {
        for (IEventBus bus : MOD_BUSES.values()) bus.post(event);
    }

    private static void construct(String modId, URL modsToml, Dist dist) {
        List<Class<?>> classes = scan(modsToml);
        Class<?> main = null;
        for (Class<?> cls : classes) {
            Mod mod = cls.getAnnotation(Mod.class);
            if (mod != null && mod.value().equals(modId)) main = cls;
        }
        if (main == null) return;
        IEventBus modBus = new EventBus();
        MOD_BUSES.put(modId, modBus);
        FMLJavaModLoadingContext.set(new FMLJavaModLoadingContext(modBus));
        try {
            MOD_INSTANCES.put(modId, main.getDeclaredConstructor().newInstance());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Failed to construct mod " + modId, e);
        } finally {
            FMLJavaModLoadingContext.set(null);
        }
        for (Class<?> cls : classes) {
            Mod.EventBusSubscriber sub = cls.getAnnotation(Mod.EventBusSubscriber.class);
            if (sub == null || !(sub.modid().isEmpty() || sub.modid().equals(modId))) continue;
            if (!List.of(sub.value()).contains(dist)) continue;
            (sub.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(cls);
        }
    }

    /** Every class beside the mods.toml, loaded without running static initialisers. */
    private static List<Class<?>> scan(URL modsToml) {
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        List<Class<?>> classes = new ArrayList<>();
        for (String name : entries(modsToml)) {
            if (!name.endsWith(".class") || name.endsWith("module-info.class") || name.endsWith("package-info.class")) continue;
            String className = name.substring(0, name.length() - 6).replace('/', '.');
            try {
                classes.add(Class.forName(className, false, loader));
            } catch (ClassNotFoundException | LinkageError e) {
                // A class that needs a mod which is absent cannot be loaded; Forge's scan skips it too.
            }
        }
        return classes;
    }

    /** Host API: the path of every file beside the mods.toml (in its directory tree or jar). */
    public static List<String> entries(URL modsToml) {
        List<String> names = new ArrayList<>();
        try {
            if (modsToml.getProtocol().equals("jar")) {
                File jar = new File(((JarURLConnection) modsToml.openConnection()).getJarFileURL().toURI());
                try (JarFile file = new JarFile(jar)) {
                    file.stream().map(e -> e.getName()).filter(n -> !n.endsWith("/")).forEach(names::add);
                }
            } else {
                Path root = Paths.get(modsToml.toURI()).getParent().getParent();
                try (Stream<Path> files = Files.walk(root)) {
                    files.filter(Files::isRegularFile)
                            .forEach(p -> names.add(root.relativize(p).toString().replace(File.separatorChar, '/')));
                }
            }
        } catch (IOException | URISyntaxException e) {
            throw new IllegalStateException("Cannot scan " + modsToml, e);
        }
        return names;
    }
}

// Stand-in for Forge 47, not the real code: only what the mod calls.
package net.minecraftforge.fml;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for Forge (not the real class): the mods present are those declared by a
 * META-INF/mods.toml on the class path ([[mods]] entries with modId).
 */
public class ModList {
    private static final Pattern MOD_ID = Pattern.compile("^\\s*modId\\s*=\\s*\"([^\"]+)\"", Pattern.MULTILINE);
    private static ModList instance;
    /** mod id to the mods.toml that declares it */
    private final Map<String, URL> mods = new LinkedHashMap<>();

    private ModList() {
        try {
            var urls = Thread.currentThread().getContextClassLoader().getResources("META-INF/mods.toml");
            while (urls.hasMoreElements()) {
                URL url = urls.nextElement();
                String toml;
                try (InputStream in = url.openStream()) {
                    toml = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                }
                // Only the [[mods]] tables declare mods; dependency tables repeat modId.
                for (String section : toml.split("(?m)^\\s*\\[")) {
                    if (!section.startsWith("[mods]]")) continue;
                    Matcher m = MOD_ID.matcher(section);
                    if (m.find()) mods.putIfAbsent(m.group(1), url);
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read mods.toml files", e);
        }
    }

    public static synchronized ModList get() {
        if (instance == null) instance = new ModList();
        return instance;
    }

    public boolean isLoaded(String modId) { return mods.containsKey(modId); }

    /** The mods present and where each is declared. */
    public Map<String, URL> mods() { return Collections.unmodifiableMap(mods); }
}

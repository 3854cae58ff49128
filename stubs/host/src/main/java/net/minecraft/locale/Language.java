// Stand-in for Minecraft 1.20.1, not the real code: only what the mod calls.
package net.minecraft.locale;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

/** Stand-in for Minecraft 1.20.1 (not the real class): en_us translations read lazily from
 *  class-path files assets/&lt;namespace&gt;/lang/en_us.json. */
public class Language {
    private static final Language INSTANCE = new Language();
    /** Vanilla rewrites %d / %.1f style patterns in language files to %s when loading. */
    private static final Pattern UNSUPPORTED_FORMAT = Pattern.compile("%(\\d+\\$)?[\\d.]*[df]");
    private static final Pattern NAMESPACE = Pattern.compile("[a-z0-9_.-]+");

    /** namespace -> its translations (empty when the file is missing). */
    private final Map<String, Map<String, String>> byNamespace = new HashMap<>();

    protected Language() {
    }

    /** getInstance */
    public static Language m_128107_() {
        return INSTANCE;
    }

    /** getOrDefault: the translation, or the key itself when there is none. The key's second dot
     *  segment is tried first as namespace ("item.remnantcurios.flask" -> remnantcurios), then the
     *  other segments, then "minecraft". */
    public String m_6834_(String key) {
        Set<String> namespaces = new LinkedHashSet<>();
        String[] parts = key.split("\\.");
        if (parts.length > 1) namespaces.add(parts[1]);
        for (String p : parts) namespaces.add(p);
        namespaces.add("minecraft");
        for (String ns : namespaces) {
            if (!NAMESPACE.matcher(ns).matches()) continue;
            String value = table(ns).get(key);
            if (value != null) return value;
        }
        return key;
    }

    private synchronized Map<String, String> table(String namespace) {
        return byNamespace.computeIfAbsent(namespace, Language::load);
    }

    private static Map<String, String> load(String namespace) {
        Map<String, String> out = new HashMap<>();
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        if (loader == null) loader = Language.class.getClassLoader();
        try {
            List<URL> urls = new ArrayList<>();
            Enumeration<URL> e = loader.getResources("assets/" + namespace + "/lang/en_us.json");
            while (e.hasMoreElements()) urls.add(e.nextElement());
            for (URL url : urls) {
                try (InputStream in = url.openStream();
                     Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                    JsonObject json = JsonParser.parseReader(reader).getAsJsonObject();
                    for (Map.Entry<String, JsonElement> entry : json.entrySet()) {
                        String value = entry.getValue().getAsString();
                        out.putIfAbsent(entry.getKey(), UNSUPPORTED_FORMAT.matcher(value).replaceAll("%$1s"));
                    }
                }
            }
        } catch (IOException ex) {
            throw new UncheckedIOException("Failed to read language file for " + namespace, ex);
        }
        return out;
    }
}

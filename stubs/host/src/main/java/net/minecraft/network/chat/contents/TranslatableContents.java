// Stand-in for Minecraft 1.20.1, not the real code: only what the mod calls.
package net.minecraft.network.chat.contents;

import net.minecraft.locale.Language;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.ComponentContents;

import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Stand-in for Minecraft 1.20.1 (not the real class): translation key plus arguments, resolved through Language. */
public final class TranslatableContents implements ComponentContents {
    private static final Pattern FORMAT = Pattern.compile("%(?:(\\d+)\\$)?([A-Za-z%]|$)");

    private final String key;
    private final Object[] args;

    /**
     * Unlike the vanilla 1.20.1 class there is no fallback text, so a key the language lacks
     * resolves to whatever Language gives back for it.
     */
    public TranslatableContents(String key, Object[] args) {
        this.key = key;
        this.args = args;
    }

    public String getKey() {
        return key;
    }

    public Object[] getArgs() {
        return args;
    }

    /** Vanilla rules: %s and %n$s take arguments, %% is a percent sign; any other pattern, stray % or
     *  missing argument leaves the translated template as it is. */
    @Override
    public String resolve() {
        // This formats the template again on every call, whereas vanilla caches the split template
        // and redoes it only when the language changes.
        String template = Language.m_128107_().m_6834_(key);
        try {
            return format(template);
        } catch (IllegalArgumentException e) {
            return template;
        }
    }

    private String format(String template) {
        StringBuilder out = new StringBuilder();
        Matcher m = FORMAT.matcher(template);
        int next = 0;
        int pos = 0;
        while (m.find(pos)) {
            String plain = template.substring(pos, m.start());
            if (plain.indexOf('%') != -1) throw new IllegalArgumentException();
            out.append(plain);
            String conversion = m.group(2);
            String whole = template.substring(m.start(), m.end());
            if ("%".equals(conversion) && "%%".equals(whole)) {
                out.append('%');
            } else {
                if (!"s".equals(conversion)) throw new IllegalArgumentException("Unsupported format: '" + whole + "'");
                int index = m.group(1) != null ? Integer.parseInt(m.group(1)) - 1 : next++;
                if (index < 0 || index >= args.length) throw new IllegalArgumentException("Invalid index " + index);
                Object arg = args[index];
                out.append(arg instanceof Component c ? c.getString() : String.valueOf(arg));
            }
            pos = m.end();
        }
        String rest = template.substring(pos);
        if (rest.indexOf('%') != -1) throw new IllegalArgumentException();
        return out.append(rest).toString();
    }

    @Override
    public boolean equals(Object o) {
        return this == o || (o instanceof TranslatableContents t && key.equals(t.key) && Arrays.equals(args, t.args));
    }

    @Override
    public int hashCode() {
        return 31 * key.hashCode() + Arrays.hashCode(args);
    }

    @Override
    public String toString() {
        return "translation{key='" + key + "', args=" + Arrays.toString(args) + "}";
    }
}

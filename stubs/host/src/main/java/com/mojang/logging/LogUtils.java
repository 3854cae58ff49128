// Stand-in for Minecraft 1.20.1 (Mojang utilities), not the real code: only what the mod calls.
package com.mojang.logging;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** Stand-in for Minecraft 1.20.1 (not the real class): only what the mod calls. */
public class LogUtils {
    private LogUtils() {
    }

    /** Logger named after the calling class. */
    public static Logger getLogger() {
        return LoggerFactory.getLogger(StackWalker.getInstance(StackWalker.Option.RETAIN_CLASS_REFERENCE).getCallerClass());
    }
}

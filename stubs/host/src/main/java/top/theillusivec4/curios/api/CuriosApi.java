/** Stand-in for Curios API 5 (Minecraft 1.20.1), not the real class: only what the mod calls. */
package top.theillusivec4.curios.api;

import top.theillusivec4.curios.CuriosStandIn;
import top.theillusivec4.curios.api.type.util.ICuriosHelper;

public final class CuriosApi {
    private CuriosApi() {}

    public static ICuriosHelper getCuriosHelper() {
        return CuriosStandIn.helper();
    }
}

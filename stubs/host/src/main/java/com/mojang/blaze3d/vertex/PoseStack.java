/** Stand-in for Minecraft 1.20.1 (not the real class): only what the mod calls. */
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;

/** A stack of translate+scale transforms (no rotation: the mod never rotates). */
public class PoseStack {
    /** Host-readable transform: a point p maps to t + s * p per axis. */
    public static final class Pose {
        public float tx, ty, tz;
        public float sx = 1f, sy = 1f, sz = 1f;

        Pose copy() {
            Pose p = new Pose();
            p.tx = tx; p.ty = ty; p.tz = tz;
            p.sx = sx; p.sy = sy; p.sz = sz;
            return p;
        }
    }

    private final Deque<Pose> stack = new ArrayDeque<>();

    public PoseStack() { stack.addLast(new Pose()); }

    public void pushPose() { stack.addLast(stack.getLast().copy()); }

    public void popPose() {
        if (stack.size() <= 1) throw new IllegalStateException("popPose without matching pushPose");
        stack.removeLast();
    }

    /** Translation is in the current (scaled) coordinates, as with a matrix multiply. */
    public void translate(float x, float y, float z) {
        Pose p = stack.getLast();
        p.tx += p.sx * x;
        p.ty += p.sy * y;
        p.tz += p.sz * z;
    }

    public void scale(float x, float y, float z) {
        Pose p = stack.getLast();
        p.sx *= x;
        p.sy *= y;
        p.sz *= z;
    }

    /** Host API: the current transform. */
    public Pose last() { return stack.getLast(); }

    /** Host API: 1 when every push has been popped. */
    public int depth() { return stack.size(); }
}

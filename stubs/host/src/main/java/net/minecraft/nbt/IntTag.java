// Stand-in for Minecraft 1.20.1, not the real code: only what the mod calls.
package net.minecraft.nbt;

/** Stand-in for Minecraft 1.20.1 (not the real class): an int tag. */
public class IntTag extends NumericTag {
    private IntTag(int data) {
        super(Tag.TAG_INT, data);
    }

    public static IntTag m_128679_(int data) {
        return new IntTag(data);
    }
}

package net.minecraft.network;

import java.util.Arrays;

/** Stand-in for Minecraft 1.20.1 (not the real class): growable in-memory byte buffer with a
 *  read index and a write index; only what the mod calls. */
public class FriendlyByteBuf {
    private byte[] data = new byte[64];
    private int readerIndex;
    private int writerIndex;

    public FriendlyByteBuf() {
    }

    public FriendlyByteBuf writeByte(int value) {
        if (writerIndex == data.length) data = Arrays.copyOf(data, data.length * 2);
        data[writerIndex++] = (byte) value;
        return this;
    }

    public byte readByte() {
        if (readerIndex >= writerIndex) {
            throw new IndexOutOfBoundsException("readerIndex(" + readerIndex + ") + length(1) exceeds writerIndex(" + writerIndex + ")");
        }
        return data[readerIndex++];
    }

    /** writeVarInt: 7-bit groups, low first, high bit set on all but the last byte. */
    public FriendlyByteBuf m_130130_(int value) {
        while ((value & -128) != 0) {
            writeByte(value & 127 | 128);
            value >>>= 7;
        }
        writeByte(value);
        return this;
    }

    /** readVarInt */
    public int m_130242_() {
        int result = 0;
        int count = 0;
        byte b;
        do {
            b = readByte();
            result |= (b & 127) << count++ * 7;
            if (count > 5) throw new RuntimeException("VarInt too big");
        } while ((b & 128) == 128);
        return result;
    }

    /** writeVarLong */
    public FriendlyByteBuf m_130103_(long value) {
        while ((value & -128L) != 0L) {
            writeByte((int) (value & 127L) | 128);
            value >>>= 7;
        }
        writeByte((int) value);
        return this;
    }

    /** readVarLong */
    public long m_130258_() {
        long result = 0L;
        int count = 0;
        byte b;
        do {
            b = readByte();
            result |= (long) (b & 127) << count++ * 7;
            if (count > 10) throw new RuntimeException("VarLong too big");
        } while ((b & 128) == 128);
        return result;
    }
}

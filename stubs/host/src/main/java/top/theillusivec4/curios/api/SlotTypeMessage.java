/** Stand-in for Curios API 5 (Minecraft 1.20.1), not the real class: only what the mod calls. */
package top.theillusivec4.curios.api;

/** IMC payload for "register_type": a slot type id and how many slots of it an entity gets. */
public final class SlotTypeMessage {
    private final String identifier;
    private final int size;

    private SlotTypeMessage(String identifier, int size) {
        this.identifier = identifier;
        this.size = size;
    }

    public String getIdentifier() {
        return identifier;
    }

    public int getSize() {
        return size;
    }

    public static class Builder {
        private final String identifier;
        private int size = 1;

        public Builder(String identifier) {
            this.identifier = identifier;
        }

        public Builder size(int size) {
            this.size = size;
            return this;
        }

        public SlotTypeMessage build() {
            return new SlotTypeMessage(identifier, size);
        }
    }
}

/** Stand-in for Minecraft 1.20.1 / Forge (not the real class): only what the mod calls. */
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import javax.annotation.Nullable;

import net.minecraft.network.chat.Component;
import net.minecraft.world.level.ItemLike;

/**
 * Keeps a title, a lazily made icon and an items generator; displayItems is a host addition with
 * no game counterpart.
 */
public class CreativeModeTab {
    @Nullable
    private final Component displayName;
    private final Supplier<ItemStack> iconGenerator;
    private final DisplayItemsGenerator displayItemsGenerator;
    @Nullable
    private ItemStack iconItemStack;

    CreativeModeTab(@Nullable Component displayName, Supplier<ItemStack> iconGenerator, DisplayItemsGenerator displayItemsGenerator) {
        this.displayName = displayName;
        this.iconGenerator = iconGenerator;
        this.displayItemsGenerator = displayItemsGenerator;
    }

    /** Forge: builder() */
    public static Builder builder() {
        return new Builder();
    }

    /** getDisplayName */
    @Nullable
    public Component m_40786_() {
        return displayName;
    }

    /** getIconItem (computed once) */
    public ItemStack m_40787_() {
        if (iconItemStack == null) {
            iconItemStack = iconGenerator.get();
        }
        return iconItemStack;
    }

    /** Host API: runs the display-items generator and returns the stacks it accepted, in order. */
    public List<ItemStack> displayItems() {
        List<ItemStack> contents = new ArrayList<>();
        Output output = item -> {
            ItemStack stack = new ItemStack(item);
            for (ItemStack existing : contents) {
                if (ItemStack.m_150942_(existing, stack)) {
                    throw new IllegalStateException("Accidentally adding the same item stack twice "
                            + stack.m_41786_().getString() + " to a Creative Mode Tab");
                }
            }
            contents.add(stack);
        };
        // The parameters always say no permissions and carry no enabled features or registry
        // lookups, unlike the game's, and the output takes only an ItemLike.
        displayItemsGenerator.m_257865_(new ItemDisplayParameters(false), output);
        return contents;
    }

    public static class Builder {
        @Nullable
        private Component displayName;
        private Supplier<ItemStack> iconGenerator = () -> ItemStack.f_41583_;
        private DisplayItemsGenerator displayItemsGenerator = (params, output) -> {
        };

        /** title */
        public Builder m_257941_(Component title) {
            this.displayName = title;
            return this;
        }

        /** icon */
        public Builder m_257737_(Supplier<ItemStack> icon) {
            this.iconGenerator = icon;
            return this;
        }

        /** displayItems */
        public Builder m_257501_(DisplayItemsGenerator generator) {
            this.displayItemsGenerator = generator;
            return this;
        }

        /** build */
        public CreativeModeTab m_257652_() {
            return new CreativeModeTab(displayName, iconGenerator, displayItemsGenerator);
        }
    }

    @FunctionalInterface
    public interface DisplayItemsGenerator {
        /** accept */
        void m_257865_(ItemDisplayParameters params, Output output);
    }

    @FunctionalInterface
    public interface Output {
        /** accept(ItemLike) */
        void m_246326_(ItemLike item);
    }

    public record ItemDisplayParameters(boolean hasPermissions) {
    }
}

/**
 * Stand-in for Minecraft 1.20.1 (not the real class): a smithing table's menu, slots 0-2 being
 * the template, base and addition. Its recipes are the minecraft:smithing_transform files under
 * data/<namespace>/recipes/ beside each mod's META-INF/mods.toml. An ingredient is an
 * {"item": id} object or an array of them; an empty array matches an empty slot.
 */
package net.minecraft.world.inventory;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.loading.StandInLoader;
import net.minecraftforge.registries.ForgeRegistries;

public class SmithingMenu extends AbstractContainerMenu {
    private final Player player;

    public SmithingMenu(Player player) {
        this.player = player;
        for (int i = 0; i < 3; i++) m_38897_(new Slot(ItemStack.f_41583_));
    }

    /** Host API: the result of the first recipe the three inputs match, or EMPTY. */
    public ItemStack result() {
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        for (URL modsToml : ModList.get().mods().values()) {
            for (String name : StandInLoader.entries(modsToml)) {
                if (!name.matches("data/[^/]+/recipes/.+\\.json")) continue;
                JsonObject recipe = read(loader.getResource(name));
                if (recipe.get("type").getAsString().equals("minecraft:smithing_transform")
                        && matches(recipe.get("template"), 0) && matches(recipe.get("base"), 1)
                        && matches(recipe.get("addition"), 2)) {
                    return new ItemStack(item(recipe.getAsJsonObject("result")));
                }
            }
        }
        return ItemStack.f_41583_;
    }

    /** Host API: takes the result as the game does: onCraftedBy, then one of each input is used. */
    public ItemStack take() {
        ItemStack result = result();
        if (result.m_41619_()) return result;
        result.m_41720_().m_7836_(result, player.m_9236_(), player);
        for (int i = 0; i < 3; i++) {
            Slot slot = f_38839_.get(i);
            if (slot.m_7993_().m_41619_()) continue;
            slot.m_7993_().m_41774_(1);
            slot.m_6654_();
        }
        return result;
    }

    private boolean matches(JsonElement ingredient, int index) {
        ItemStack stack = f_38839_.get(index).m_7993_();
        if (!ingredient.isJsonArray()) return !stack.m_41619_() && stack.m_41720_() == item(ingredient.getAsJsonObject());
        if (ingredient.getAsJsonArray().isEmpty()) return stack.m_41619_();
        for (JsonElement option : ingredient.getAsJsonArray()) {
            if (matches(option, index)) return true;
        }
        return false;
    }

    private static Item item(JsonObject json) {
        return ForgeRegistries.ITEMS.getValue(new ResourceLocation(json.get("item").getAsString()));
    }

    private static JsonObject read(URL url) {
        try (InputStream in = url.openStream(); Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read " + url, e);
        }
    }
}

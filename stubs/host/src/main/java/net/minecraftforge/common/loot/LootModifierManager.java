/*
 * Decodes global loot modifier JSON for the host. decode picks a codec by the "type" id and parses
 * the whole object with it. conditionsCodec turns a "conditions" array into tests on the loot
 * context, and turns them back into JSON. Unlike Forge's class, which is a resource reload
 * listener built with a public constructor, this one cannot be constructed and loads no files
 * itself.
 */
package net.minecraftforge.common.loot;

/** Stand-in for Forge 47 (not the real class): decoding of global loot modifier JSON for the host. */

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import java.util.function.Function;
import java.util.function.Predicate;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

public final class LootModifierManager {
    /** Forge's id for a context whose table is unknown. */
    public static final ResourceLocation UNKNOWN_LOOT_TABLE = new ResourceLocation("forge", "unknown_loot_table");

    private LootModifierManager() {
    }

    /**
     * Host API: decodes one loot modifier JSON. "type" names the serializer, looked up through codecs
     * (e.g. the GLOBAL_LOOT_MODIFIER_SERIALIZERS registry); failures throw IllegalArgumentException
     * carrying the codec's message.
     */
    public static IGlobalLootModifier decode(JsonObject json,
                                             Function<ResourceLocation, Codec<? extends IGlobalLootModifier>> codecs) {
        JsonElement type = json.get("type");
        if (!(type instanceof JsonPrimitive p) || !p.isString()) {
            throw new IllegalArgumentException("Loot modifier is missing a string \"type\": " + json);
        }
        ResourceLocation id = parseId(p.getAsString());
        Codec<? extends IGlobalLootModifier> codec = codecs.apply(id);
        if (codec == null) {
            throw new IllegalArgumentException("Unknown loot modifier type: " + id);
        }
        DataResult<? extends IGlobalLootModifier> result = codec.parse(json);
        if (result.error().isPresent()) {
            throw new IllegalArgumentException("Failed to decode loot modifier " + id + ": "
                    + result.error().get().message());
        }
        return result.result().get();
    }

    /** A condition parsed from JSON; keeps its JSON so it can be encoded again. */
    private record JsonCondition(JsonObject json, Predicate<LootContext> test) implements LootItemCondition {
        @Override
        public boolean test(LootContext context) {
            return test.test(context);
        }
    }

    static Codec<LootItemCondition[]> conditionsCodec() {
        return Codec.PASSTHROUGH.flatXmap(LootModifierManager::parseConditions, LootModifierManager::encodeConditions);
    }

    private static DataResult<LootItemCondition[]> parseConditions(JsonElement json) {
        if (!(json instanceof JsonArray array)) {
            return DataResult.error(() -> "Conditions must be a JSON array: " + json);
        }
        LootItemCondition[] out = new LootItemCondition[array.size()];
        for (int i = 0; i < out.length; i++) {
            JsonElement element = array.get(i);
            try {
                out[i] = parseCondition(element);
            } catch (RuntimeException e) {
                String message = e.getMessage();
                return DataResult.error(() -> message);
            }
        }
        return DataResult.success(out);
    }

    private static DataResult<JsonElement> encodeConditions(LootItemCondition[] conditions) {
        JsonArray array = new JsonArray();
        for (LootItemCondition condition : conditions) {
            // Encoding works only for conditions this stub parsed from JSON, unlike Forge, which
            // serializes any condition through its Gson instance.
            if (!(condition instanceof JsonCondition jc)) {
                return DataResult.error(() -> "Cannot encode loot condition " + condition);
            }
            array.add(jc.json().deepCopy());
        }
        return DataResult.success(array);
    }

    /** Understands forge:loot_table_id, minecraft:random_chance and minecraft:inverted; any other type fails. */
    private static LootItemCondition parseCondition(JsonElement element) {
        if (!(element instanceof JsonObject json)) {
            throw new IllegalArgumentException("Loot condition must be a JSON object: " + element);
        }
        JsonElement type = json.get("condition");
        if (!(type instanceof JsonPrimitive tp) || !tp.isString()) {
            throw new IllegalArgumentException("Loot condition is missing a string \"condition\": " + json);
        }
        String id = parseId(tp.getAsString()).toString();
        // Only these three condition types parse here. Forge reads any registered condition
        // through Gson, so a condition type that loads under Forge can fail in this stub.
        switch (id) {
            case "forge:loot_table_id" -> {
                ResourceLocation target = parseId(string(json, "loot_table_id"));
                return new JsonCondition(json, ctx -> queriedId(ctx).equals(target));
            }
            case "minecraft:random_chance" -> {
                JsonElement c = json.get("chance");
                if (!(c instanceof JsonPrimitive cp) || !cp.isNumber()) {
                    throw new IllegalArgumentException("random_chance needs a number \"chance\": " + json);
                }
                float chance = cp.getAsFloat();
                return new JsonCondition(json, ctx -> ctx.m_230907_().m_188501_() < chance);
            }
            case "minecraft:inverted" -> {
                LootItemCondition term = parseCondition(json.get("term"));
                return new JsonCondition(json, ctx -> !term.test(ctx));
            }
            default -> throw new IllegalArgumentException("Unknown loot condition type: " + id);
        }
    }

    private static ResourceLocation queriedId(LootContext ctx) {
        ResourceLocation id = ctx.getQueriedLootTableId();
        return id == null ? UNKNOWN_LOOT_TABLE : id;
    }

    private static String string(JsonObject json, String key) {
        JsonElement e = json.get(key);
        if (!(e instanceof JsonPrimitive p) || !p.isString()) {
            throw new IllegalArgumentException("Missing string \"" + key + "\" in " + json);
        }
        return p.getAsString();
    }

    /** "path" means "minecraft:path", as vanilla reads ids. */
    private static ResourceLocation parseId(String s) {
        int colon = s.indexOf(':');
        return colon < 0 ? new ResourceLocation("minecraft", s) : new ResourceLocation(s.substring(0, colon), s.substring(colon + 1));
    }
}

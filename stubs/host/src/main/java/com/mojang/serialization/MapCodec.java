// Stand-in for DataFixerUpper, not the real code: only what the mod calls.
package com.mojang.serialization;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.function.Function;

/** Stand-in for DataFixerUpper (not the real class): reads/writes A as keys of a JSON object. */
public abstract class MapCodec<A> {

    public abstract DataResult<A> decode(JsonObject input);

    /** Writes the value's keys into prefix and returns it. */
    public abstract DataResult<JsonObject> encode(A input, JsonObject prefix);

    public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) {
        return RecordCodecBuilder.of(getter, this);
    }

    public Codec<A> codec() {
        MapCodec<A> self = this;
        return new Codec<>() {
            @Override
            public DataResult<A> parse(JsonElement input) {
                if (!(input instanceof JsonObject object)) return DataResult.error(() -> "Not a JSON object: " + input);
                return self.decode(object);
            }

            @Override
            public DataResult<JsonElement> encodeStart(A input) {
                return self.encode(input, new JsonObject()).map(o -> o);
            }
        };
    }
}

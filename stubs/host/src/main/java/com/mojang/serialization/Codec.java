// Stand-in for DataFixerUpper, not the real code: only what the mod calls.
package com.mojang.serialization;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

/** Stand-in for DataFixerUpper (not the real class): a two-way converter between A and gson JSON. */
public interface Codec<A> {

    /**
     * Takes a gson element directly and encodeStart below always gives gson JSON; DataFixerUpper's
     * parse instead takes a DynamicOps and an input of that ops' own type.
     */
    DataResult<A> parse(JsonElement input);

    DataResult<JsonElement> encodeStart(A input);

    /** Passes the JSON through unchanged (the stand-in's counterpart of a Dynamic passthrough). */
    Codec<JsonElement> PASSTHROUGH = make(DataResult::success, DataResult::success);

    Codec<String> STRING = make(in -> in instanceof JsonPrimitive p && p.isString()
                    ? DataResult.success(p.getAsString())
                    : DataResult.error(() -> "Not a string: " + in),
            s -> DataResult.success(new JsonPrimitive(s)));

    Codec<Boolean> BOOL = make(in -> {
        if (in instanceof JsonPrimitive p) {
            if (p.isBoolean()) return DataResult.success(p.getAsBoolean());
            if (p.isNumber()) return DataResult.success(p.getAsNumber().byteValue() != 0);
        }
        return DataResult.error(() -> "Not a boolean: " + in);
    }, b -> DataResult.success(new JsonPrimitive(b)));

    Codec<Integer> INT = make(in -> number(in).map(Number::intValue), i -> DataResult.success(new JsonPrimitive(i)));

    Codec<Float> FLOAT = make(in -> number(in).map(Number::floatValue), f -> DataResult.success(new JsonPrimitive(f)));

    private static DataResult<Number> number(JsonElement in) {
        if (in instanceof JsonPrimitive p) {
            if (p.isNumber()) return DataResult.success(p.getAsNumber());
            if (p.isBoolean()) return DataResult.success(p.getAsBoolean() ? 1 : 0);
        }
        return DataResult.error(() -> "Not a number: " + in);
    }

    private static <A> Codec<A> make(Function<JsonElement, DataResult<A>> decoder,
                                     Function<A, DataResult<JsonElement>> encoder) {
        return new Codec<>() {
            @Override
            public DataResult<A> parse(JsonElement input) {
                return decoder.apply(input);
            }

            @Override
            public DataResult<JsonElement> encodeStart(A input) {
                return encoder.apply(input);
            }
        };
    }

    /** Required field: decoding fails when the key is missing. */
    default MapCodec<A> fieldOf(String name) {
        Codec<A> self = this;
        return new MapCodec<>() {
            @Override
            public DataResult<A> decode(JsonObject input) {
                if (!input.has(name)) return DataResult.error(() -> "No key " + name + " in MapLike[" + input + "]");
                return self.parse(input.get(name));
            }

            @Override
            public DataResult<JsonObject> encode(A value, JsonObject prefix) {
                return self.encodeStart(value).map(json -> {
                    prefix.add(name, json);
                    return prefix;
                });
            }
        };
    }

    /**
     * When any element fails, decoding fails as a whole, with the element messages joined by "; "
     * and no partial list, whereas DataFixerUpper's list codec keeps the elements it did decode as
     * a partial result.
     */
    default Codec<List<A>> listOf() {
        Codec<A> self = this;
        return make(in -> {
            if (!(in instanceof JsonArray array)) return DataResult.error(() -> "Not a list: " + in);
            List<A> out = new ArrayList<>();
            List<String> errors = new ArrayList<>();
            for (JsonElement e : array) {
                DataResult<A> r = self.parse(e);
                r.result().ifPresent(out::add);
                r.error().ifPresent(p -> errors.add(p.message()));
            }
            if (!errors.isEmpty()) return DataResult.error(() -> String.join("; ", errors));
            return DataResult.success(out);
        }, list -> {
            JsonArray array = new JsonArray();
            for (A a : list) {
                DataResult<JsonElement> r = self.encodeStart(a);
                if (r.error().isPresent()) return r;
                array.add(r.result().get());
            }
            return DataResult.success(array);
        });
    }

    default <S> Codec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from) {
        Codec<A> self = this;
        return make(in -> self.parse(in).map(to), s -> self.encodeStart(from.apply(s)));
    }

    default <S> Codec<S> comapFlatMap(Function<? super A, ? extends DataResult<? extends S>> to,
                                      Function<? super S, ? extends A> from) {
        Codec<A> self = this;
        return make(in -> self.parse(in).flatMap(a -> to.apply(a).map(s -> (S) s)),
                s -> self.encodeStart(from.apply(s)));
    }

    default <S> Codec<S> flatXmap(Function<? super A, ? extends DataResult<? extends S>> to,
                                  Function<? super S, ? extends DataResult<? extends A>> from) {
        Codec<A> self = this;
        return make(in -> self.parse(in).flatMap(a -> to.apply(a).map(s -> (S) s)),
                s -> from.apply(s).flatMap(a -> self.encodeStart((A) a)));
    }
}

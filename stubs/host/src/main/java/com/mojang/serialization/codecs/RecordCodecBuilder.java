// Stand-in for DataFixerUpper, not the real code: only what the mod calls.
package com.mojang.serialization.codecs;

import com.google.gson.JsonObject;
import com.mojang.datafixers.Products;
import com.mojang.datafixers.kinds.App;
import com.mojang.datafixers.kinds.Applicative;
import com.mojang.datafixers.util.Function3;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.MapCodec;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiFunction;
import java.util.function.Function;

/** Stand-in for DataFixerUpper (not the real class): one field (or a combination of fields) of a record codec. */
public final class RecordCodecBuilder<O, F> implements App<RecordCodecBuilder.Mu<O>, F> {

    /** Kind marker for builders of records of type O. */
    public static final class Mu<O> {
        private Mu() {
        }
    }

    private interface Encoder<O> {
        DataResult<JsonObject> encode(O object, JsonObject prefix);
    }

    private final Function<JsonObject, DataResult<F>> decoder;
    private final Encoder<O> encoder;

    private RecordCodecBuilder(Function<JsonObject, DataResult<F>> decoder, Encoder<O> encoder) {
        this.decoder = decoder;
        this.encoder = encoder;
    }

    public static <O, F> RecordCodecBuilder<O, F> unbox(App<Mu<O>, F> box) {
        return (RecordCodecBuilder<O, F>) box;
    }

    public static <O, F> RecordCodecBuilder<O, F> of(Function<O, F> getter, MapCodec<F> codec) {
        return new RecordCodecBuilder<>(codec::decode, (o, prefix) -> codec.encode(getter.apply(o), prefix));
    }

    public static <O> MapCodec<O> mapCodec(Function<Instance<O>, ? extends App<Mu<O>, O>> builder) {
        RecordCodecBuilder<O, O> record = unbox(builder.apply(new Instance<>()));
        return new MapCodec<>() {
            @Override
            public DataResult<O> decode(JsonObject input) {
                return record.decoder.apply(input);
            }

            @Override
            public DataResult<JsonObject> encode(O input, JsonObject prefix) {
                return record.encoder.encode(input, prefix);
            }
        };
    }

    public static <O> Codec<O> create(Function<Instance<O>, ? extends App<Mu<O>, O>> builder) {
        return mapCodec(builder).codec();
    }

    /** Builds records of type O from field builders. */
    public static final class Instance<O> implements Applicative<Mu<O>, Instance<O>> {

        /**
         * Overloads here stop at three fields, while DataFixerUpper's Instance offers group for
         * many more.
         */
        public <T1> Products.P1<Mu<O>, T1> group(App<Mu<O>, T1> t1) {
            return new Products.P1<>(t1);
        }

        public <T1, T2> Products.P2<Mu<O>, T1, T2> group(App<Mu<O>, T1> t1, App<Mu<O>, T2> t2) {
            return new Products.P2<>(t1, t2);
        }

        public <T1, T2, T3> Products.P3<Mu<O>, T1, T2, T3> group(App<Mu<O>, T1> t1, App<Mu<O>, T2> t2, App<Mu<O>, T3> t3) {
            return new Products.P3<>(t1, t2, t3);
        }

        @Override
        public <A, R> App<Mu<O>, R> map(Function<? super A, ? extends R> function, App<Mu<O>, A> fa) {
            RecordCodecBuilder<O, A> a = unbox(fa);
            return new RecordCodecBuilder<O, R>(in -> a.decoder.apply(in).map(function), a.encoder);
        }

        @Override
        public <A, B, R> App<Mu<O>, R> apply2(BiFunction<A, B, R> function, App<Mu<O>, A> fa, App<Mu<O>, B> fb) {
            return apply3((x, y, unused) -> function.apply(x, y), fa, fb, null);
        }

        @Override
        public <A, B, C, R> App<Mu<O>, R> apply3(Function3<A, B, C, R> function,
                                                 App<Mu<O>, A> fa, App<Mu<O>, B> fb, App<Mu<O>, C> fc) {
            List<RecordCodecBuilder<O, ?>> parts = new ArrayList<>();
            for (App<Mu<O>, ?> app : List.of(fa, fb)) parts.add(unbox(app));
            if (fc != null) parts.add(unbox(fc));
            // Each part is decoded even after an earlier one fails, and the messages are joined by
            // "; "; unlike DataFixerUpper, the resulting error carries no partial record.
            return new RecordCodecBuilder<O, R>(in -> {
                List<Object> values = new ArrayList<>();
                List<String> errors = new ArrayList<>();
                for (RecordCodecBuilder<O, ?> part : parts) {
                    DataResult<?> r = part.decoder.apply(in);
                    r.result().ifPresent(values::add);
                    r.error().ifPresent(p -> errors.add(p.message()));
                }
                if (!errors.isEmpty()) return DataResult.error(() -> String.join("; ", errors));
                return DataResult.success(function.apply((A) values.get(0), (B) values.get(1),
                        values.size() > 2 ? (C) values.get(2) : null));
            }, (o, prefix) -> {
                DataResult<JsonObject> out = DataResult.success(prefix);
                for (RecordCodecBuilder<O, ?> part : parts) out = out.flatMap(p -> part.encoder.encode(o, p));
                return out;
            });
        }

        private static <O, F> RecordCodecBuilder<O, F> unbox(App<Mu<O>, F> box) {
            return RecordCodecBuilder.unbox(box);
        }
    }
}

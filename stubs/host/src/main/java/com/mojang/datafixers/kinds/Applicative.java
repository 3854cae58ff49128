// Stand-in for DataFixerUpper, not the real code: only what the mod calls.
package com.mojang.datafixers.kinds;

import com.mojang.datafixers.util.Function3;

import java.util.function.BiFunction;
import java.util.function.Function;

/** Stand-in for DataFixerUpper (not the real class): combines up to three builder values with a function. */
public interface Applicative<F, Mu> {
    <A, R> App<F, R> map(Function<? super A, ? extends R> function, App<F, A> fa);

    <A, B, R> App<F, R> apply2(BiFunction<A, B, R> function, App<F, A> fa, App<F, B> fb);

    <A, B, C, R> App<F, R> apply3(Function3<A, B, C, R> function, App<F, A> fa, App<F, B> fb, App<F, C> fc);
}

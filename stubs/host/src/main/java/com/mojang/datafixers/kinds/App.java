package com.mojang.datafixers.kinds;

/** Stand-in for DataFixerUpper (not the real class): a value of type A "in" the builder kind F. */
public interface App<F, A> {
}

/*
 * Stand-in for the hidden framework interface com.android.internal.util.Predicate, which Fresco
 * 1.5.0 uses and which the Robolectric android-all 35 jar lacks (Fresco.initialize would stop with
 * NoClassDefFoundError). On a device the framework's own class is used.
 */
package com.android.internal.util;

public interface Predicate<T> {
    boolean apply(T t);
}

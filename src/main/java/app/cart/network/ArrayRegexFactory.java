/*
 * Builds the regex JsonPathParser uses, on first use, to split a path segment such as items[3]
 * into key and index.
 */
package app.cart.network;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Regex;

import org.jetbrains.annotations.NotNull;

/**
 * array[index] 的匹配正则
 */
public final class ArrayRegexFactory extends Lambda<Regex> implements Function0<Regex> {

    public static final ArrayRegexFactory INSTANCE = new ArrayRegexFactory();

    @NotNull
    @Override
    public Regex invoke() {
        // Group 1 is the non-whitespace key and group 2 the digits, so items[3] gives items and 3.
        return new Regex("(\\S+)\\[(\\d+)\\]");
    }

    public ArrayRegexFactory() {
        super(0);
    }
}

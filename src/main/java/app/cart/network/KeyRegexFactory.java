/*
 * Builds the regex JsonPathParser applies, on first use, to the last segment of a rule.
 */
package app.cart.network;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Regex;

import org.jetbrains.annotations.NotNull;

/**
 * <类型> 取值结果的规则，调整此正则可以调整取值类型
 */
public final class KeyRegexFactory extends Lambda<Regex> implements Function0<Regex> {

    public static final KeyRegexFactory INSTANCE = new KeyRegexFactory();

    @NotNull
    @Override
    public Regex invoke() {
        // Group 1 is the key and group 2 the word-character type, e.g. quantity<int> gives
        // quantity and int.
        return new Regex("(\\S+)<(\\w+)>");
    }

    public KeyRegexFactory() {
        super(0);
    }
}

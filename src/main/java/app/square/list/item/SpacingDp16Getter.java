/*
 * Supplies the dp_16 dimension, cast to int so any fraction is dropped, as a zero-argument Kotlin
 * function whose shared INSTANCE feeds LazyKt.lazy for edge spacing.
 */
package app.square.list.item;

import com.branebex.shopping.R;

import app.image.util.ResourceUtils;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SpacingDp16Getter extends Lambda implements Function0 {
    public static final SpacingDp16Getter INSTANCE = new SpacingDp16Getter();

    public final int getSpacing() {
        return (int) ResourceUtils.getDimension2(R.dimen.dp_16);
    }

    @Override
    public Object invoke() {
        // Boxes the int, since Function0 returns Object.
        return getSpacing();
    }

    public SpacingDp16Getter() {
        super(0);
    }
}

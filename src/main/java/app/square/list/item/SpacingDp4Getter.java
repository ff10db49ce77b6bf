/*
 * Supplies the dp_4 dimension, cast to int so any fraction is dropped, as a zero-argument Kotlin
 * function whose shared INSTANCE feeds LazyKt.lazy for inner spacing.
 */
package app.square.list.item;

import com.branebex.shopping.R;

import app.image.util.ResourceUtils;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SpacingDp4Getter extends Lambda implements Function0 {
    public static final SpacingDp4Getter INSTANCE = new SpacingDp4Getter();

    public final int getSpacing() {
        return (int) ResourceUtils.getDimension2(R.dimen.dp_4);
    }

    @Override
    public Object invoke() {
        // Boxes the int, since Function0 returns Object.
        return getSpacing();
    }

    public SpacingDp4Getter() {
        super(0);
    }
}

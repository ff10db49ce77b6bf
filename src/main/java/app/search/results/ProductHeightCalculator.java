package app.search.results;

import android.widget.TextView;

import com.branebex.shopping.R;

import app.home.model.ProductEntity;
import app.image.util.ResourceUtils;
import app.util.ViewExtKt;

import kotlin.jvm.internal.Intrinsics;

/**
 * Picks one of four fixed card heights. The choice depends on the title's line count at a dp_148
 * width and on whether getSelectedOriginalPrice is empty.
 */
public final class ProductHeightCalculator {
    public static final ProductHeightCalculator INSTANCE = new ProductHeightCalculator();

    @kotlin.jvm.JvmStatic
    public static final int measureCardHeight(@org.jetbrains.annotations.NotNull TextView tvTitle, @org.jetbrains.annotations.Nullable ProductEntity product) {
        Intrinsics.checkNotNullParameter(tvTitle, "tvTitle");
        // A null product measures 0, so callers can take a max against it.
        if (product == null) {
            return 0;
        }
        int width = (int) Math.ceil(ResourceUtils.getDimension2(R.dimen.dp_148));
        int lines = ViewExtKt.getLayoutLineCount(tvTitle, product.getTitle(), width);
        CharSequence comparePrice = product.getSelectedOriginalPrice();
        // Two or more lines give dp_244 without a compare price and dp_264 with one; otherwise dp_226 or
        // dp_246.
        return (int) (lines >= 2 ? (comparePrice == null || comparePrice.length() == 0) ? Math.ceil(ResourceUtils.getDimension2(R.dimen.dp_244)) : Math.ceil(ResourceUtils.getDimension2(R.dimen.dp_264)) : ((comparePrice == null || comparePrice.length() == 0) ? Math.ceil(ResourceUtils.getDimension2(R.dimen.dp_226)) : Math.ceil(ResourceUtils.getDimension2(R.dimen.dp_246))));
    }
}

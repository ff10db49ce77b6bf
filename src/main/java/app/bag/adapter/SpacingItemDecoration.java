/*
 * Gives each row of a BagAdapter2 list insets chosen by its item's ItemType: horizontal spacing
 * for store, product and discount rows, horizontal plus bottom spacing for checkout and empty
 * rows, and none for recommendation rows. The spacing is the R.dimen.dp_10 dimension, read through
 * SpacingPxProvider on first use and cached by the lazy delegate. Rows without a BagAdapter2 item
 * leave outRect unchanged.
 */
package app.bag.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.image.util.ResourceUtils;

import com.branebex.shopping.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * The first getValue call runs SpacingPxProvider; later calls reuse the stored value.
     */
    public final Lazy spacing$delegate = LazyKt.lazy(SpacingPxProvider.INSTANCE);

    private int getSpacing() {
        Lazy spacing = this.spacing$delegate;
        // invoke returns a boxed int, so the value is read back through Number.
        return ((Number) spacing.getValue()).intValue();
    }

    @Override
    public void getItemOffsets(@NotNull Rect outRect, @NotNull View view, @NotNull RecyclerView parent, @NotNull RecyclerView.State state) {
        DorleRioItem bagItem = null;
        Intrinsics.checkNotNullParameter(outRect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        RecyclerView.Adapter rawAdapter = parent.getAdapter();

        BagAdapter2 adapter;
        if (rawAdapter instanceof BagAdapter2) {
            adapter = (BagAdapter2) rawAdapter;
        } else {
            adapter = null;
        }
        if (adapter != null) {
            // The view's adapter position is passed unchanged to getItem.
            bagItem = adapter.getItem(parent.getChildAdapterPosition(view));
        }
        if (bagItem != null) {
            // Every current ItemType has its own case, so default only matters for values added
            // later. Example: with a spacing of 30 px, a Checkout row gets (30, 0, 30, 30) and a
            // RecommendProduct row gets (0, 0, 0, 0).
            switch (bagItem.getItemType()) {
                case StoreTitle:
                    outRect.set(getSpacing(), 0, getSpacing(), 0);
                    break;
                case RecommendTitle:
                case RecommendProduct:
                    outRect.set(0, 0, 0, 0);
                    break;
                case DiscountCode:
                case Product:
                    outRect.set(getSpacing(), 0, getSpacing(), 0);
                    break;
                case Empty:
                case Checkout:
                    outRect.set(getSpacing(), 0, getSpacing(), getSpacing());
                    break;
                default:
                    break;
            }
        }

    }

    /**
     * A no-argument function singleton for the lazy delegate. invoke returns the spacing boxed as
     * an Object.
     */
    public static final class SpacingPxProvider extends Lambda implements Function0 {
        public static final SpacingPxProvider INSTANCE;

        public SpacingPxProvider() {
            super(0);
        }

        public final int getSpacingPx() {
            // Resolves the dimension resource and casts the result to int.
            return (int) ResourceUtils.getDimension2(R.dimen.dp_10);
        }

        @Override
        public Object invoke() {
            return getSpacingPx();
        }

        static {
            SpacingPxProvider provider = new SpacingPxProvider();
            INSTANCE = provider;
        }
    }

}

/*
 * A RelativeLayout that inflates a two-line price layout, a compare-at price and a price, and
 * exposes setters for their text. setPrices writes both values as given, while the single setters
 * ignore null or empty input so that the earlier text stays.
 */
package app.ui.variant;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.branebex.shopping.R;

public class PriceGroupView extends RelativeLayout {

    public TextView comparePriceText;
    public TextView priceText;

    public PriceGroupView(Context context) {
        this(context, null);
    }

    public PriceGroupView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PriceGroupView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The two-argument inflate attaches the layout to this view, which lets the two
        // findViewById lookups that follow find the price TextViews.
        LayoutInflater.from(context).inflate(R.layout.layout_price_group_view, this);
        comparePriceText =  findViewById(R.id.product_compare_price_tv);
        priceText = findViewById(R.id.product_price_tv);
    }

    /**
     * Returns without change if either view was not found; otherwise it writes both values as
     * given, so null or "" clears the text.
     */
    public void setPrices(String comparePrice, String price) {
        if(comparePriceText == null || priceText == null) return;
        comparePriceText.setText(comparePrice);
        priceText.setText(price);
    }

    /**
     * A null or empty compare price is ignored, so the earlier text stays on screen.
     */
    public void setComparePrice(String comparePrice) {
        if(comparePriceText != null && !TextUtils.isEmpty(comparePrice)) {
            comparePriceText.setText(comparePrice);
        }
    }

    /**
     * Same rule as setComparePrice: null or "" leaves the current price text unchanged.
     */
    public void setPrice(String price){
        if(priceText != null && !TextUtils.isEmpty(price)) {
            priceText.setText(price);
        }
    }
}

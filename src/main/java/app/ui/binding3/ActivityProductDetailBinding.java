/*
 * Builds and binds the product-detail screen layout, a tree of about thirty views covering the
 * image pager, prices, description web view, store block, recommendations and add-to-bag bar.
 * inflate creates the tree and passes its root to bind. bind looks up every required id in one
 * fixed sequence, wraps the included title layout in its own binding, and fills the constructor in
 * the same order as the fields. On the first missing id, bind stops and throws with that id's
 * resource name, so a returned binding has every field non-null.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.branebex.common.widget.FixedViewPager;
import com.branebex.common.widget.recyclerview.HorizontalRecyclerView;
import com.branebex.shopping.R;
import com.branebex.shopping.widget.RoundFrameLayout;
import com.branebex.shopping.widget.SimpleStateView;
import com.google.android.material.appbar.AppBarLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Fields are public, final and assigned once; callers reach views directly through them rather
 * than through getters.
 */
public final class ActivityProductDetailBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout addToBagRl;
    @NonNull
    public final TextView addToBagTv;
    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final FrameLayout bagFl;
    @NonNull
    public final TextView bagNumberTv;
    /**
     * Holds the binding of the included title layout, not the included view; its views are reached
     * through that binding.
     */
    @NonNull
    public final TitleLayoutBinding commonTitleLayout;
    @NonNull
    public final TextView productComparePriceTv;
    @NonNull
    public final ImageView productDescriptionBottomDivider;
    @NonNull
    public final WebView productDescriptionWebView;
    @NonNull
    public final ImageView productDetailBottomShadow;
    /**
     * Refers to the same object as root, because bind takes it from the root view by a cast and
     * does no id lookup for it.
     */
    @NonNull
    public final RelativeLayout productDetailRoot;
    @NonNull
    public final SimpleStateView productDetailStateView;
    @NonNull
    public final ImageView productDetailTopShadow;
    @NonNull
    public final MagicIndicator productImageIndicator;
    @NonNull
    public final FixedViewPager productImageVp;
    @NonNull
    public final TextView productPriceTv;
    @NonNull
    public final LinearLayout productRecommendLl;
    @NonNull
    public final HorizontalRecyclerView productRecommendRcv;
    @NonNull
    public final ImageView productSkuTypeArrowIv;
    @NonNull
    public final RelativeLayout productSkuTypeRl;
    @NonNull
    public final TextView productSkuTypeTv;
    @NonNull
    public final TextView productTitleTv;
    /**
     * Typed as plain View, so any kind of view with this id satisfies the lookup.
     */
    @NonNull
    public final View statusBarView;
    @NonNull
    public final TextView storeDomainTv;
    /**
     * Typed as View while productDescriptionBottomDivider is an ImageView; each lookup in bind
     * only accepts the type its field declares.
     */
    @NonNull
    public final View storeInfoBottomDivider;
    @NonNull
    public final RelativeLayout storeInfoRl;
    @NonNull
    public final View storeInfoTopDivider;
    @NonNull
    public final ImageView storeLogoIv;
    @NonNull
    public final RoundFrameLayout storeLogoRfl;
    @NonNull
    public final TextView storeNameTv;
    @NonNull
    public final LinearLayout titleLayoutLl;
    @NonNull
    public final RelativeLayout root;

    /**
     * Takes the root first and then the views in field order; many parameters share a type, such
     * as the eleven TextViews, so passing two of them in swapped order compiles and binds the
     * wrong views without any error.
     */
    public ActivityProductDetailBinding(@NonNull RelativeLayout root,
        @NonNull RelativeLayout addToBagRl, @NonNull TextView addToBagTv,
        @NonNull AppBarLayout appBarLayout, @NonNull FrameLayout bagFl, @NonNull TextView bagNumberTv,
        @NonNull TitleLayoutBinding commonTitleLayout, @NonNull TextView productComparePriceTv,
        @NonNull ImageView productDescriptionBottomDivider, @NonNull WebView productDescriptionWebView,
        @NonNull ImageView productDetailBottomShadow, @NonNull RelativeLayout productDetailRoot,
        @NonNull SimpleStateView productDetailStateView, @NonNull ImageView productDetailTopShadow,
        @NonNull MagicIndicator productImageIndicator, @NonNull FixedViewPager productImageVp,
        @NonNull TextView productPriceTv, @NonNull LinearLayout productRecommendLl,
        @NonNull HorizontalRecyclerView productRecommendRcv,
        @NonNull ImageView productSkuTypeArrowIv, @NonNull RelativeLayout productSkuTypeRl,
        @NonNull TextView productSkuTypeTv, @NonNull TextView productTitleTv,
        @NonNull View statusBarView, @NonNull TextView storeDomainTv, @NonNull View storeInfoBottomDivider,
        @NonNull RelativeLayout storeInfoRl, @NonNull View storeInfoTopDivider,
        @NonNull ImageView storeLogoIv, @NonNull RoundFrameLayout storeLogoRfl,
        @NonNull TextView storeNameTv, @NonNull LinearLayout titleLayoutLl) {
        this.root = root;
        this.addToBagRl = addToBagRl;
        this.addToBagTv = addToBagTv;
        this.appBarLayout = appBarLayout;
        this.bagFl = bagFl;
        this.bagNumberTv = bagNumberTv;
        this.commonTitleLayout = commonTitleLayout;
        this.productComparePriceTv = productComparePriceTv;
        this.productDescriptionBottomDivider = productDescriptionBottomDivider;
        this.productDescriptionWebView = productDescriptionWebView;
        this.productDetailBottomShadow = productDetailBottomShadow;
        this.productDetailRoot = productDetailRoot;
        this.productDetailStateView = productDetailStateView;
        this.productDetailTopShadow = productDetailTopShadow;
        this.productImageIndicator = productImageIndicator;
        this.productImageVp = productImageVp;
        this.productPriceTv = productPriceTv;
        this.productRecommendLl = productRecommendLl;
        this.productRecommendRcv = productRecommendRcv;
        this.productSkuTypeArrowIv = productSkuTypeArrowIv;
        this.productSkuTypeRl = productSkuTypeRl;
        this.productSkuTypeTv = productSkuTypeTv;
        this.productTitleTv = productTitleTv;
        this.statusBarView = statusBarView;
        this.storeDomainTv = storeDomainTv;
        this.storeInfoBottomDivider = storeInfoBottomDivider;
        this.storeInfoRl = storeInfoRl;
        this.storeInfoTopDivider = storeInfoTopDivider;
        this.storeLogoIv = storeLogoIv;
        this.storeLogoRfl = storeLogoRfl;
        this.storeNameTv = storeNameTv;
        this.titleLayoutLl = titleLayoutLl;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static ActivityProductDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach, so the root has no layout params from a parent
        // until it is added to one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityProductDetailBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attach false so layout params come from the root's layout
        // attributes, and attaching is done by hand afterwards. When attachToParent is true,
        // parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.activity_product_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityProductDetailBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // The labeled block is left by break as soon as a lookup returns null, with id still set
        // to the view that was missing; only a full pass through every lookup reaches the return
        // inside the block.
        missingId:
        {
            // findViewById returns the type of the variable it is assigned to, so a view with this
            // id but a different class throws ClassCastException here instead of reaching the
            // missing-id error.
            id = R.id.add_to_bag_rl;
            RelativeLayout addToBagRl = rootView.findViewById(id);
            if (addToBagRl == null) {
                break missingId;
            }

            id = R.id.add_to_bag_tv;
            TextView addToBagTv = rootView.findViewById(id);
            if (addToBagTv == null) {
                break missingId;
            }

            id = R.id.app_bar_layout;
            AppBarLayout appBarLayout = rootView.findViewById(id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.bag_fl;
            FrameLayout bagFl = rootView.findViewById(id);
            if (bagFl == null) {
                break missingId;
            }

            id = R.id.bag_number_tv;
            TextView bagNumberTv = rootView.findViewById(id);
            if (bagNumberTv == null) {
                break missingId;
            }

            id = R.id.common_title_layout;
            View commonTitleLayout = rootView.findViewById(id);
            if (commonTitleLayout == null) {
                break missingId;
            }
            // The included title view is turned into its own binding straight after its null
            // check, before the remaining lookups run.
            TitleLayoutBinding binding_commonTitleLayout = TitleLayoutBinding.bind(commonTitleLayout);

            id = R.id.product_compare_price_tv;
            TextView productComparePriceTv = rootView.findViewById(id);
            if (productComparePriceTv == null) {
                break missingId;
            }

            id = R.id.product_description_bottom_divider;
            ImageView productDescriptionBottomDivider = rootView.findViewById(id);
            if (productDescriptionBottomDivider == null) {
                break missingId;
            }

            id = R.id.product_description_web_view;
            WebView productDescriptionWebView = rootView.findViewById(id);
            if (productDescriptionWebView == null) {
                break missingId;
            }

            id = R.id.product_detail_bottom_shadow;
            ImageView productDetailBottomShadow = rootView.findViewById(id);
            if (productDetailBottomShadow == null) {
                break missingId;
            }

            // The root is cast here between lookups, so a root that is not a RelativeLayout throws
            // ClassCastException before any later id is checked; with, say,
            // product_detail_state_view also missing, the cast error is the one raised.
            RelativeLayout productDetailRoot = (RelativeLayout) rootView;

            id = R.id.product_detail_state_view;
            SimpleStateView productDetailStateView = rootView.findViewById(id);
            if (productDetailStateView == null) {
                break missingId;
            }

            id = R.id.product_detail_top_shadow;
            ImageView productDetailTopShadow = rootView.findViewById(id);
            if (productDetailTopShadow == null) {
                break missingId;
            }

            id = R.id.product_image_indicator;
            MagicIndicator productImageIndicator = rootView.findViewById(id);
            if (productImageIndicator == null) {
                break missingId;
            }

            id = R.id.product_image_vp;
            FixedViewPager productImageVp = rootView.findViewById(id);
            if (productImageVp == null) {
                break missingId;
            }

            id = R.id.product_price_tv;
            TextView productPriceTv = rootView.findViewById(id);
            if (productPriceTv == null) {
                break missingId;
            }

            id = R.id.product_recommend_ll;
            LinearLayout productRecommendLl = rootView.findViewById(id);
            if (productRecommendLl == null) {
                break missingId;
            }

            id = R.id.product_recommend_rcv;
            HorizontalRecyclerView productRecommendRcv = rootView.findViewById(id);
            if (productRecommendRcv == null) {
                break missingId;
            }

            id = R.id.product_sku_type_arrow_iv;
            ImageView productSkuTypeArrowIv = rootView.findViewById(id);
            if (productSkuTypeArrowIv == null) {
                break missingId;
            }

            id = R.id.product_sku_type_rl;
            RelativeLayout productSkuTypeRl = rootView.findViewById(id);
            if (productSkuTypeRl == null) {
                break missingId;
            }

            id = R.id.product_sku_type_tv;
            TextView productSkuTypeTv = rootView.findViewById(id);
            if (productSkuTypeTv == null) {
                break missingId;
            }

            id = R.id.product_title_tv;
            TextView productTitleTv = rootView.findViewById(id);
            if (productTitleTv == null) {
                break missingId;
            }

            // Any View subclass carrying this id is accepted, because the variable is a plain
            // View.
            id = R.id.status_bar_view;
            View statusBarView = rootView.findViewById(id);
            if (statusBarView == null) {
                break missingId;
            }

            id = R.id.store_domain_tv;
            TextView storeDomainTv = rootView.findViewById(id);
            if (storeDomainTv == null) {
                break missingId;
            }

            id = R.id.store_info_bottom_divider;
            View storeInfoBottomDivider = rootView.findViewById(id);
            if (storeInfoBottomDivider == null) {
                break missingId;
            }

            id = R.id.store_info_rl;
            RelativeLayout storeInfoRl = rootView.findViewById(id);
            if (storeInfoRl == null) {
                break missingId;
            }

            id = R.id.store_info_top_divider;
            View storeInfoTopDivider = rootView.findViewById(id);
            if (storeInfoTopDivider == null) {
                break missingId;
            }

            id = R.id.store_logo_iv;
            ImageView storeLogoIv = rootView.findViewById(id);
            if (storeLogoIv == null) {
                break missingId;
            }

            id = R.id.store_logo_rfl;
            RoundFrameLayout storeLogoRfl = rootView.findViewById(id);
            if (storeLogoRfl == null) {
                break missingId;
            }

            id = R.id.store_name_tv;
            TextView storeNameTv = rootView.findViewById(id);
            if (storeNameTv == null) {
                break missingId;
            }

            id = R.id.title_layout_ll;
            LinearLayout titleLayoutLl = rootView.findViewById(id);
            if (titleLayoutLl == null) {
                break missingId;
            }

            // The root is cast again for the root field; when this line runs it is the same object
            // already stored as productDetailRoot.
            return new ActivityProductDetailBinding((RelativeLayout) rootView, addToBagRl,
                addToBagTv, appBarLayout, bagFl, bagNumberTv, binding_commonTitleLayout,
                productComparePriceTv, productDescriptionBottomDivider, productDescriptionWebView,
                productDetailBottomShadow, productDetailRoot, productDetailStateView,
                productDetailTopShadow, productImageIndicator, productImageVp, productPriceTv,
                productRecommendLl, productRecommendRcv, productSkuTypeArrowIv, productSkuTypeRl,
                productSkuTypeTv, productTitleTv, statusBarView, storeDomainTv,
                storeInfoBottomDivider, storeInfoRl, storeInfoTopDivider, storeLogoIv,
                storeLogoRfl, storeNameTv, titleLayoutLl);
        }
        // Example: if every view up to product_price_tv exists but product_recommend_ll does not,
        // id holds R.id.product_recommend_ll, and the thrown message ends with its resource name,
        // such as ":id/product_recommend_ll".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

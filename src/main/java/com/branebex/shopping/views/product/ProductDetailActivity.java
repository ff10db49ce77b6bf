/*
 * Shows one product of one store and lets the user choose a variant and a quantity to add to the
 * bag. Every static starter ends in open, which parks the product and any store entity in
 * ProductRepo and writes ids and flags to the intent. onCreate then has the presenter parse these
 * into args, and the activity finishes if that parsing throws. A matching in-memory product is
 * shown at once, and the product is requested by id either way; results come back through the
 * IProductDetailView callbacks. selectedVariant and chosenOptions are shared by the page and the
 * variant dialog, which uses matchVariant and availableOptions to work out which option
 * combinations exist.
 */
package com.branebex.shopping.views.product;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.branebex.shopping.views.home.HomeActivity;
import com.branebex.shopping.views.home.bag.BagActivity;
import com.branebex.shopping.views.image.ImagePreviewerActivity;
import com.branebex.shopping.views.product.contract.ProductDetailContract;
import com.branebex.shopping.views.product.presenter.ProductDetailPresenter;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.home.model.ImageEntity;
import app.home.model.OptionEntity;
import app.home.model.ProductEntity;
import app.home.model.VariantEntity;
import app.image.util.ImageViewKt;
import app.lifecycle3.RemoteConfigManager;
import app.mvp.dagger.DaggerMvpActivity;
import app.nav.tabs.mapper.StoreEntity;
import app.nav.tabs.mapper.StoreParamsEntity;
import app.nav.tabs.mapper.TabUtilsKt;
import app.product.detail.ProductDetailEntity;
import app.ui.binding3.ActivityProductDetailBinding;
import app.ui.binding3.ChooseVariantDialogBinding;
import app.ui.binding3.ProductDetailImageItemBinding;
import app.ui.variant.VariantOptionsView;
import app.ui.widget.PointNavigator;
import home.recommend.repo.ProductRepo;

/**
 * Product detail: images, title, price pair, variant choice, add to bag, favourite, share and
 * recommendations. The product and its store travel through ProductRepo's memory slots, the ids
 * and flags through the intent extras that ProductDetailPresenter.parseIntentArgs reads.
 */
public final class ProductDetailActivity
        extends DaggerMvpActivity<ProductDetailContract.IProductDetailView, ProductDetailPresenter>
        implements ProductDetailContract.IProductDetailView {

    /**
     * A single shared instance, so callers can reach the starters through
     * ProductDetailActivity.Companion.
     */
    public static final Companion Companion = new Companion();

    /**
     * Set first in onCreate; all view code below relies on it.
     */
    private ActivityProductDetailBinding binding;
    /**
     * If parsing fails, the activity finishes before any listener is set, so handlers and
     * callbacks use it without null checks; onBackPressed is the one place that checks for null.
     */
    private ProductDetailEntity args;
    /**
     * Null until showProductDetail runs, so until then the favourite, share and variant-dialog
     * actions do nothing.
     */
    private ProductEntity product;
    /**
     * The current choice, shared by the page and the dialog; it is null while the dialog's chosen
     * options match no variant.
     */
    private VariantEntity selectedVariant;
    /**
     * Maps an option name to its chosen option, in insertion order. It is seeded from
     * selectedVariant in showProductDetail and edited by the dialog's rows, so a partial choice
     * survives closing and reopening the dialog.
     */
    private final Map<String, OptionEntity> chosenOptions = new LinkedHashMap<>();
    /**
     * Maps a variant id to the quantity reported by showVariantAdded; a later report for the same
     * id replaces the earlier one.
     */
    private final Map<String, Integer> addedQuantities = new LinkedHashMap<>();

    public static void start(Activity activity, StoreParamsEntity store, ProductEntity product) {
        startWithVariant(activity, store, null, product, null);
    }

    public static void start(Activity activity, StoreParamsEntity store, StoreEntity storeEntity, ProductEntity product) {
        startWithVariant(activity, store, storeEntity, product, null);
    }

    public static void startWithProduct(Activity activity, StoreParamsEntity store, ProductEntity product) {
        startWithVariant(activity, store, null, product, null);
    }

    /**
     * Product-based starters take the id from the product itself; the id-based starters below pass
     * null as the product.
     */
    public static void startWithVariant(Activity activity, StoreParamsEntity store, @Nullable StoreEntity storeEntity,
                                        ProductEntity product, @Nullable String variantId) {
        open(activity, store, storeEntity, product, product.getProductId(), variantId, false, false);
    }

    public static void startWithProductId(Activity activity, StoreParamsEntity store, String productId) {
        open(activity, store, null, null, productId, null, false, false);
    }

    public static void startWithProductId(Activity activity, StoreParamsEntity store, @Nullable StoreEntity storeEntity,
                                          String productId, @Nullable String variantId) {
        open(activity, store, storeEntity, null, productId, variantId, false, false);
    }

    /**
     * A product shown in a square (all-in-one) store carries its own store entity: the detail
     * opens in that store, and the square store is passed on as square_store.
     */
    private static void open(@Nullable Activity activity, @Nullable StoreParamsEntity store, @Nullable StoreEntity storeEntity,
                             @Nullable ProductEntity product, String productId, @Nullable String variantId, boolean fromPush,
                             boolean fromFavList) {
        // A null activity or store drops the request, and no intent is sent.
        if (activity == null || store == null) {
            return;
        }
        // The slots are filled before startActivity, so they are in place when the new page's
        // onCreate reads them.
        ProductRepo.getInstance().setMemoryStore(product);
        ProductRepo.getInstance().setLocalStore(storeEntity);
        Intent intent = new Intent(activity, ProductDetailActivity.class);
        // When a store entity is given, store_params comes from that entity, and from_square later
        // makes the bag button open the bag of square_store.
        if (storeEntity != null) {
            intent.putExtra("store_params", TabUtilsKt.toStoreParamsEntity(storeEntity));
            intent.putExtra("square_store", store);
            intent.putExtra("from_square", true);
        } else {
            intent.putExtra("store_params", store);
        }
        intent.putExtra("key_product_id", productId);
        intent.putExtra("key_variant_id", variantId);
        intent.putExtra("from_push", fromPush);
        intent.putExtra("from_fav_list", fromFavList);
        activity.startActivity(intent);
    }

    /** The starters under the names the Kotlin-compiled callers use. */
    public static final class Companion {
        public final void start(Activity activity, StoreParamsEntity store, ProductEntity product) {
            ProductDetailActivity.start(activity, store, product);
        }

        public final void start(Activity activity, StoreParamsEntity store, @Nullable StoreEntity storeEntity,
                                ProductEntity product, @Nullable String variantId) {
            startWithVariant(activity, store, storeEntity, product, variantId);
        }

        /**
         * When bit 16 of mask is set, variantId is replaced by null; for example, mask 16 passes
         * null and mask 0 keeps the given id.
         */
        public static void start$default(Companion companion, Activity activity, StoreParamsEntity store, StoreEntity storeEntity,
                                         ProductEntity product, String variantId, int mask, Object marker) {
            companion.start(activity, store, storeEntity, product, (mask & 16) != 0 ? null : variantId);
        }

        /**
         * Same mask rule, but this opens by product id with no product placed in memory.
         */
        public static void launch(Companion companion, Activity activity, StoreParamsEntity store, StoreEntity storeEntity,
                                  String productId, String variantId, int mask, Object marker) {
            startWithProductId(activity, store, storeEntity, productId, (mask & 16) != 0 ? null : variantId);
        }

        /**
         * The isDifferentStore flag is written as the from_push extra, which onBackPressed reads
         * to decide whether to open the store's home.
         */
        public final void launchForStore(Activity activity, StoreParamsEntity store, String productId,
                                         @Nullable String variantId, boolean isDifferentStore, boolean fromFavList) {
            open(activity, store, null, null, productId, variantId, isDifferentStore, fromFavList);
        }
    }

    /** Leaving a page entered from another store (a push or that store's favourite) opens that store's home, as the H5 detail does. */
    @Override
    public void onBackPressed() {
        // The store home is started before super closes this page; from_fav_list chooses the
        // favourite tab over the plain home.
        if (args != null && args.isFromPush()) {
            if (args.isFromFavList()) {
                HomeActivity.launchFavouriteTab(this, args.getStoreNonNull());
            } else {
                HomeActivity.launchForStore(this, args.getStoreNonNull(), false);
            }
        }
        super.onBackPressed();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityProductDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // If parseIntentArgs throws IllegalArgumentException, the page closes and returns before
        // any listener or load is set up.
        try {
            args = getPresenter().parseIntentArgs(getIntent());
        } catch (IllegalArgumentException e) {
            finish();
            return;
        }
        // Close goes through onBackPressed, so the from-push handling also runs for the close
        // button.
        binding.commonTitleLayout.closeFrame.setOnClickListener(v -> onBackPressed());
        binding.commonTitleLayout.menu1Icon.setOnClickListener(v -> {
            if (product != null) {
                getPresenter().changeProductFavourite(storeId(), args.getStoreDetail(), product);
            }
        });
        binding.commonTitleLayout.menu2Icon.setOnClickListener(v -> {
            if (product != null) {
                // With no selected variant, an empty variant id is sent for the short url.
                getPresenter().createProductDetailShortUrl(args.getStoreNonNull(), product.getProductId(), product.getProductExternalId(),
                        selectedVariant != null ? selectedVariant.getVariantId() : "");
            }
        });
        // The sku row and the add-to-bag row both open the variant dialog, and adding to the bag
        // happens only there.
        binding.productSkuTypeRl.setOnClickListener(v -> showChooseVariantDialog());
        binding.addToBagRl.setOnClickListener(v -> showChooseVariantDialog());
        // On a square-store page the bag button opens the square store's bag; otherwise it opens
        // the bag of the product's store.
        binding.bagFl.setOnClickListener(v -> BagActivity.start(this, args.isFromSquare() ? args.getSquareStoreNonNull() : args.getStoreNonNull(), args.getProductId()));
        // JavaScript is enabled so that the script run after page load can execute and reach the
        // "android" object registered next.
        binding.productDescriptionWebView.getSettings().setJavaScriptEnabled(true);
        binding.productDescriptionWebView.addJavascriptInterface(new DescriptionTags(), "android");
        binding.productDescriptionWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // The presenter's script is loaded as a url after each page finishes loading.
                view.loadUrl(getPresenter().getElementAutoJS());
            }
        });
        binding.productImageVp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Keeps the dot indicator on the image the user has swiped to.
                binding.productImageIndicator.onPageSelected(position);
            }
        });
        binding.storeNameTv.setText(args.getStoreNonNull().getStoreName());
        binding.storeDomainTv.setText(args.getStoreNonNull().getStoreUrl());

        // The memory product is shown only when its id equals the requested id; for example, a
        // memory id "A" with a requested id "B" shows the loading state instead.
        ProductEntity memory = args.getProductEntity();
        if (memory != null && TextUtils.equals(memory.getProductId(), args.getProductId())) {
            showProductDetail(memory);
        } else {
            binding.productDetailStateView.showLoading();
        }
        // The memory copy may be stale or partial, so the product is fetched by id either way.
        getPresenter().loadProductDetailById(storeId(), args.getProductId());
        getPresenter().loadBagQuantity(storeId());
    }

    /** What the presenter's element-fitting script asks the page's "android" object for. */
    public static final class DescriptionTags {
        @JavascriptInterface
        public String getAdjustProductDetailTags() {
            return RemoteConfigManager.getAdjustProductDetailTags();
        }
    }

    /**
     * Always the product's store, even on a square-store page, so favourites, bag counts and adds
     * go to that store.
     */
    private String storeId() {
        return args.getStoreNonNull().getStoreId();
    }

    @Override
    public void showProductDetail(@NonNull ProductEntity product) {
        // Everything below replaces rather than appends, so a second call, such as with the loaded
        // product after the memory copy, fully replaces the first display.
        this.product = product;
        binding.productDetailStateView.hideAll();
        binding.productTitleTv.setText(product.getTitle());
        // The variant named in the intent takes priority; when args finds none, the product's own
        // selected variant is used.
        selectedVariant = args.findVariant(product);
        if (selectedVariant == null) {
            selectedVariant = product.getSelectedVariant();
        }
        // Rebuilt from the variant so the dialog opens with its options preselected; with no
        // variant it stays empty and the dialog starts with nothing chosen.
        chosenOptions.clear();
        if (selectedVariant != null && selectedVariant.getOptions() != null) {
            for (OptionEntity option : selectedVariant.getOptions()) {
                chosenOptions.put(option.getName(), option);
            }
        }
        showVariant();
        // The description html is loaded as data with a null base url.
        binding.productDescriptionWebView.loadDataWithBaseURL(null, product.getDescriptionHtml(), "text/html", "utf-8", null);
        // A new adapter each time keeps the pager tied to the current product's image list.
        binding.productImageVp.setAdapter(new ImagePagerAdapter(product.getAllImages()));
        PointNavigator dots = new PointNavigator(this);
        dots.setPointCount(product.getAllImages().size());
        binding.productImageIndicator.setNavigator(dots);
        // Dots appear only for more than one image; with one image or none the indicator is
        // hidden.
        binding.productImageIndicator.setVisibility(product.getAllImages().size() > 1 ? View.VISIBLE : View.GONE);
        // Favourite state and recommendations are requested only once a product is shown, because
        // they need its ids.
        getPresenter().loadProductFavouriteState(storeId(), product.getProductExternalId());
        getPresenter().loadRecommendProducts(storeId(), product.getProductId(), product.getProductExternalId());
    }

    private void showVariant() {
        VariantEntity variant = selectedVariant;
        // A null variant clears the price, compare price and sku texts.
        binding.productPriceTv.setText(variant != null ? variant.getPriceText() : "");
        binding.productComparePriceTv.setText(variant != null ? variant.getOriginalPriceText() : "");
        binding.productSkuTypeTv.setText(variant != null ? variant.getOptionsText() : "");
        if (variant != null) {
            // Requested by external variant id each time this runs, including on every dialog
            // refresh.
            getPresenter().loadVariantAddedQuantity(storeId(), variant.getVariantExternalId());
        }
    }

    /** The variant whose options are exactly the chosen ones, or null while the choice is incomplete. */
    @Nullable
    public static VariantEntity matchVariant(@Nullable List<VariantEntity> variants, @NonNull Map<String, OptionEntity> chosen) {
        if (variants == null) {
            return null;
        }
        for (VariantEntity variant : variants) {
            List<OptionEntity> options = variant.getOptions();
            // The variant's options must match the chosen map in count and all appear among its
            // values, which is an exact match when options are distinct. For example, chosen
            // {Size: M, Colour: Red} matches a variant with [M, Red] but not [M] or [M, Red,
            // Cotton]. The first match in list order wins, and variants with null options are
            // skipped.
            if (options != null && options.size() == chosen.size() && chosen.values().containsAll(options)) {
                return variant;
            }
        }
        return null;
    }

    /** Options of the named group that some available variant has together with the other chosen options. */
    @NonNull
    public static List<OptionEntity> availableOptions(@Nullable List<VariantEntity> variants, @NonNull Map<String, OptionEntity> chosen,
                                                      @NonNull String optionName) {
        // Returns a new list every time, empty when variants is null.
        List<OptionEntity> result = new ArrayList<>();
        if (variants == null) {
            return result;
        }
        for (VariantEntity variant : variants) {
            // Unavailable variants and variants without options add nothing, so out-of-stock
            // combinations are never offered.
            if (!variant.isAvailable() || variant.getOptions() == null) {
                continue;
            }
            boolean fits = true;
            OptionEntity own = null;
            // The variant's option in the named group is set aside, and each of its other options
            // must equal the chosen option of its own group; a group with nothing chosen accepts
            // any option. For example, with chosen {Colour: Red} and name Size, a variant [Red, M]
            // yields M and a variant [Blue, L] yields nothing.
            for (OptionEntity option : variant.getOptions()) {
                OptionEntity other = chosen.get(option.getName());
                if (TextUtils.equals(option.getName(), optionName)) {
                    own = option;
                } else if (other != null && !other.equals(option)) {
                    fits = false;
                }
            }
            // A variant with no option in the named group adds nothing, and each option is listed
            // once, in the order first found.
            if (fits && own != null && !result.contains(own)) {
                result.add(own);
            }
        }
        return result;
    }

    /**
     * Builds a new dialog on each open from the current product; the quantity restarts at 1 while
     * the chosen options carry over.
     */
    private void showChooseVariantDialog() {
        if (product == null) {
            return;
        }
        final Dialog dialog = new Dialog(this);
        final ChooseVariantDialogBinding dialogBinding = ChooseVariantDialogBinding.inflate(getLayoutInflater());
        dialog.setContentView(dialogBinding.getRoot());
        final List<VariantEntity> variants = product.getVariants();
        // Groups in first-seen order across all variants, each holding distinct options compared
        // by equals; each group becomes one option row.
        final Map<String, List<OptionEntity>> groups = new LinkedHashMap<>();
        if (variants != null) {
            for (VariantEntity variant : variants) {
                if (variant.getOptions() == null) {
                    continue;
                }
                for (OptionEntity option : variant.getOptions()) {
                    List<OptionEntity> group = groups.get(option.getName());
                    if (group == null) {
                        group = new ArrayList<>();
                        groups.put(option.getName(), group);
                    }
                    if (!group.contains(option)) {
                        group.add(option);
                    }
                }
            }
        }
        final List<VariantOptionsView> optionViews = new ArrayList<>();
        // A one-element array, so the click lambdas can change the count.
        final int[] quantity = {1};
        // Runs after every option or quantity change. It narrows each row to the options still
        // possible and re-matches the variant, which is null while the choice is incomplete. It
        // then updates the prices, quantity, image and add button, and updates the page's own
        // variant texts through showVariant.
        final Runnable refresh = () -> {
            for (VariantOptionsView view : optionViews) {
                view.setAvailableOptions(availableOptions(variants, chosenOptions, view.getOptionName()));
            }
            selectedVariant = matchVariant(variants, chosenOptions);
            dialogBinding.priceTv.setText(selectedVariant != null ? selectedVariant.getPriceText() : "");
            dialogBinding.comparePriceTv.setText(selectedVariant != null ? selectedVariant.getOriginalPriceText() : "");
            dialogBinding.quantityTv.setText(String.valueOf(quantity[0]));
            // Falls back to the product's first image when no variant is matched or the matched
            // variant has no image.
            ImageEntity image = selectedVariant != null && selectedVariant.getImage() != null ? selectedVariant.getImage() : product.getFirstImage();
            ImageViewKt.loadImageWithDefaults(dialogBinding.imageIv, image != null ? image.getThumbnailUrl() : null, null, null, null, 28, null);
            // Enabled only for a matched, available variant.
            dialogBinding.addToBagTv.setEnabled(selectedVariant != null && selectedVariant.isAvailable());
            showVariant();
        };
        for (Map.Entry<String, List<OptionEntity>> group : groups.entrySet()) {
            VariantOptionsView view = new VariantOptionsView(this);
            view.setOptions(group.getKey(), group.getValue());
            OptionEntity chosen = chosenOptions.get(group.getKey());
            if (chosen != null) {
                // A choice carried over from the page or an earlier dialog is marked in its row.
                view.selectOption(chosen, false);
            }
            // Deselecting removes that group from chosenOptions, so matchVariant finds no match
            // and adding stays disabled until the group is chosen again.
            view.addOptionListener((optionsView, option, selected) -> {
                if (selected) {
                    chosenOptions.put(option.getName(), option);
                } else {
                    chosenOptions.remove(option.getName());
                }
                refresh.run();
            });
            dialogBinding.optionsLl.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            optionViews.add(view);
        }
        dialogBinding.quantityAddView.setOnClickListener(v -> {
            quantity[0]++;
            refresh.run();
        });
        dialogBinding.quantitySubView.setOnClickListener(v -> {
            // The quantity never drops below 1; for example, tapping minus at 1 keeps 1.
            quantity[0] = Math.max(1, quantity[0] - 1);
            refresh.run();
        });
        dialogBinding.closeFl.setOnClickListener(v -> dialog.dismiss());
        dialogBinding.addToBagTv.setOnClickListener(v -> {
            // Checked again at tap time; if no available variant is matched, the dialog stays
            // open.
            if (selectedVariant != null && selectedVariant.isAvailable()) {
                getPresenter().addProductToBag(storeId(), args.getStoreDetail(), product, selectedVariant, quantity[0]);
                dialog.dismiss();
            }
        });
        // The first refresh applies the carried-over choice and fills the texts before the dialog
        // shows.
        refresh.run();
        dialog.show();
    }

    /**
     * Each page is a plain inflated view that is also its own key object, so isViewFromObject
     * compares identity and destroyItem removes that view.
     */
    private final class ImagePagerAdapter extends PagerAdapter {
        private final List<ImageEntity> images;

        ImagePagerAdapter(List<ImageEntity> images) {
            this.images = images;
        }

        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, final int position) {
            final ProductDetailImageItemBinding item = ProductDetailImageItemBinding.inflate(getLayoutInflater(), container, false);
            ImageViewKt.loadImageWithDefaults(item.imageIv, images.get(position).getOriginUrl(), null, null, null, 28, null);
            // The same name is set on the image and passed to the previewer for a shared-element
            // transition.
            final String transitionName = images.get(position).getTransitionName();
            item.imageIv.setTransitionName(transitionName);
            item.getRoot().setOnClickListener(v -> ImagePreviewerActivity.Companion.startPreview(
                    ProductDetailActivity.this, images, position, transitionName, item.imageIv));
            container.addView(item.getRoot());
            return item.getRoot();
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }

    @Override
    public void showRecommendProducts(@Nullable final List<? extends ProductEntity> products) {
        // A null or empty list hides the whole recommendation section.
        if (products == null || products.isEmpty()) {
            binding.productRecommendLl.setVisibility(View.GONE);
            return;
        }
        binding.productRecommendLl.setVisibility(View.VISIBLE);
        // A new horizontal layout manager and adapter are set on each call, replacing any earlier
        // list.
        binding.productRecommendRcv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        binding.productRecommendRcv.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(ProductDetailImageItemBinding.inflate(getLayoutInflater(), parent, false).getRoot()) {};
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                final ProductEntity item = products.get(position);
                ImageEntity image = item.getFirstImage();
                ImageViewKt.loadImageWithDefaults(ProductDetailImageItemBinding.bind(holder.itemView).imageIv,
                        image != null ? image.getThumbnailUrl() : null, null, null, null, 28, null);
                // Opens another detail page with this page's store and store detail; when the
                // detail is non-null, open treats it as the product's store and this page's store
                // as the square store.
                holder.itemView.setOnClickListener(v -> startWithVariant(ProductDetailActivity.this, args.getStoreNonNull(),
                        args.getStoreDetail(), item, null));
            }

            @Override
            public int getItemCount() {
                return products.size();
            }
        });
    }

    @Override
    public void showProductFavouriteCount(@NonNull String variantId, int favouriteCount) {
        // Called with the bag row's quantity once a variant is added.
        showVariantAdded(variantId, favouriteCount);
        // The badge count is then requested again.
        getPresenter().loadBagQuantity(storeId());
    }

    @Override
    public void showVariantAdded(@NonNull String variantId, int quantity) {
        addedQuantities.put(variantId, quantity);
    }

    @Override
    public void showVariantNotAdded(@NonNull String variantId) {
        // Shows the selected variant's title, or the given id when no variant is selected.
        Toast.makeText(this, selectedVariant != null ? selectedVariant.getTitle() : variantId, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showBagQuantityCount(int quantity) {
        showBagQuantity(String.valueOf(quantity));
        // The text is set even for zero, but the badge is shown only for a positive count.
        binding.bagNumberTv.setVisibility(quantity > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showBagQuantity(@NonNull String quantity) {
        binding.bagNumberTv.setText(quantity);
    }

    @Override
    public void hideProgress() {
        binding.productDetailStateView.hideAll();
    }

    @Override
    public void setFavourite(boolean isFavourite) {
        binding.commonTitleLayout.menu1Icon.setSelected(isFavourite);
    }

    @Override
    public void showProductFavourite(@NonNull String storeId, @NonNull String productId, boolean isFavourite) {
        setFavourite(isFavourite);
    }

    @Override
    public void onLoadFailed() {
        binding.productDetailStateView.showError(0, null);
    }

    @Override
    public void showShortUrl(@NonNull String shortUrl) {
        // An empty short url opens no chooser.
        if (shortUrl.isEmpty()) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, shortUrl);
        // A chooser with a null title lets the user pick the sharing app each time.
        startActivity(Intent.createChooser(intent, null));
    }
}

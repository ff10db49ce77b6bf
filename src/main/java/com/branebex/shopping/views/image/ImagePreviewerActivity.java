package com.branebex.shopping.views.image;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.transition.Transition;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.base.BaseActivity;
import com.branebex.framework.util.ImageHelper;
import app.photo.transition.SharedElementMapper;
import app.ui.widget.ScrollingNavigator;
import com.branebex.shopping.R;
import com.branebex.shopping.databinding.LayoutImagePreviewerActivityBinding;
import com.branebex.shopping.ui.PreviewPhotoView;
import com.branebex.shopping.ui.TransitionListener;
import app.util.ViewExtKt;
import app.home.model.ImageEntity;
import app.photo.adapter.PhotoPagerAdapter;
import com.github.chrisbanes.photoview.PhotoView;
import com.gyf.immersionbar.ImmersionBar;

import com.blankj.utilcode.util.BarUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.JvmStatic;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

import net.lucode.hackware.magicindicator.MagicIndicator;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(bv = {1, 0, 3}, d1 = "\0r\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000b\n\u0002\b\u0002\n\u0002\u0010\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\b\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0010\u0007\n\u0002\b\u0003\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\0\n\u0002\u0018\u0002\n\u0002\b\t\n\u0002\u0010!\n\u0002\b\u0004\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\b\u0018\0 @2\u00020\u00012\u00020\u0002:\u0001@B\u0007\u00a2\u0006\u0004\b?\u0010\nJ\u0017\u0010\u0006\u001a\u00020\u00052\u0006\u0010\u0004\u001a\u00020\u0003H\u0016\u00a2\u0006\u0004\b\u0006\u0010\u0007J\u000f\u0010\t\u001a\u00020\bH\u0002\u00a2\u0006\u0004\b\t\u0010\nJ\u0011\u0010\f\u001a\u0004\u0018\u00010\u000bH\u0016\u00a2\u0006\u0004\b\f\u0010\rJ\u000f\u0010\u000e\u001a\u00020\bH\u0002\u00a2\u0006\u0004\b\u000e\u0010\nJ\u000f\u0010\u000f\u001a\u00020\bH\u0002\u00a2\u0006\u0004\b\u000f\u0010\nJ\u000f\u0010\u0010\u001a\u00020\bH\u0002\u00a2\u0006\u0004\b\u0010\u0010\nJ\u000f\u0010\u0011\u001a\u00020\u0005H\u0014\u00a2\u0006\u0004\b\u0011\u0010\u0012J\u000f\u0010\u0013\u001a\u00020\bH\u0016\u00a2\u0006\u0004\b\u0013\u0010\nJ\u0019\u0010\u0016\u001a\u00020\b2\b\u0010\u0015\u001a\u0004\u0018\u00010\u0014H\u0014\u00a2\u0006\u0004\b\u0016\u0010\u0017J\u001f\u0010\u001c\u001a\u00020\b2\u0006\u0010\u0019\u001a\u00020\u00182\u0006\u0010\u001b\u001a\u00020\u001aH\u0016\u00a2\u0006\u0004\b\u001c\u0010\u001dJ\u001f\u0010\u001e\u001a\u00020\b2\u0006\u0010\u0019\u001a\u00020\u00182\u0006\u0010\u001b\u001a\u00020\u001aH\u0016\u00a2\u0006\u0004\b\u001e\u0010\u001dJ'\u0010!\u001a\u00020\b2\u0006\u0010\u0019\u001a\u00020\u00182\u0006\u0010\u001b\u001a\u00020\u001a2\u0006\u0010 \u001a\u00020\u001fH\u0016\u00a2\u0006\u0004\b!\u0010\"J'\u0010)\u001a\u00020\b2\u0006\u0010$\u001a\u00020#2\u0006\u0010&\u001a\u00020%2\u0006\u0010(\u001a\u00020'H\u0016\u00a2\u0006\u0004\b)\u0010*J\u000f\u0010+\u001a\u00020\bH\u0002\u00a2\u0006\u0004\b+\u0010\nJ\u000f\u0010,\u001a\u00020\bH\u0002\u00a2\u0006\u0004\b,\u0010\nR\u0016\u0010-\u001a\u00020\u00058\u0002@\u0002X\u0082\u000e\u00a2\u0006\u0006\n\u0004\b-\u0010.R\u0016\u0010/\u001a\u00020\u00188\u0002@\u0002X\u0082.\u00a2\u0006\u0006\n\u0004\b/\u00100R\u001c\u00102\u001a\b\u0012\u0004\u0012\u00020'018\u0002@\u0002X\u0082\u0004\u00a2\u0006\u0006\n\u0004\b2\u00103R\u0016\u00104\u001a\u00020\u00058\u0002@\u0002X\u0082\u000e\u00a2\u0006\u0006\n\u0004\b4\u0010.R\u0016\u0010&\u001a\u00020%8\u0002@\u0002X\u0082\u000e\u00a2\u0006\u0006\n\u0004\b&\u00105R\u0016\u00107\u001a\u0002068\u0002@\u0002X\u0082\u0004\u00a2\u0006\u0006\n\u0004\b7\u00108R\u001d\u0010>\u001a\u0002098B@\u0002X\u0082\u0084\u0002\u00a2\u0006\f\n\u0004\b:\u0010;\u001a\u0004\b<\u0010=\u00a8\u0006A", d2 = {"Lcom/branebex/shopping/views/image/ImagePreviewerActivity;",
        "f/c/f/o/h/b/a$c", "Lf/c/a/e/a;", "Landroid/view/MotionEvent;", "ev", "", "dispatchTouchEvent",
        "(Landroid/view/MotionEvent;)Z", "", "finishWithResult", "()V", "Landroid/graphics/drawable/Drawable;",
        "getTransitionDrawable", "()Landroid/graphics/drawable/Drawable;", "initArgs", "initTransition", "initView",
        "isCommonBarEnabled", "()Z", "onBackPressed", "Landroid/os/Bundle;", "savedInstanceState", "onCreate",
        "(Landroid/os/Bundle;)V", "Lcom/branebex/shopping/views/image/adapter/ImagePreviewerAdapter;", "adapter",
        "Lcom/branebex/shopping/views/image/adapter/ImagePreviewerAdapter$ImageViewHolder;", "viewHolder",
        "onImageClick",
        "(Lcom/branebex/shopping/views/image/adapter/ImagePreviewerAdapter;Lcom/branebex/shopping/views/image/adapter/ImagePreviewerAdapter$ImageViewHolder;)V",
        "onImageDragClose", "", "percent", "onImageDragging",
        "(Lcom/branebex/shopping/views/image/adapter/ImagePreviewerAdapter;Lcom/branebex/shopping/views/image/adapter/ImagePreviewerAdapter$ImageViewHolder;F)V",
        "Lcom/github/chrisbanes/photoview/PhotoView;", "photoView", "", "position",
        "Lcom/branebex/shopping/views/home/home/product/ImageEntity;", "item", "onTransitionViewInitialized",
        "(Lcom/github/chrisbanes/photoview/PhotoView;ILcom/branebex/shopping/views/home/home/product/ImageEntity;)V",
        "setBarStyle", "setExitTransitionParams", "hasEnterTransition", "Z", "imageAdapter",
        "Lcom/branebex/shopping/views/image/adapter/ImagePreviewerAdapter;", "", "imageList", "Ljava/util/List;",
        "isEnterTransitionRunning", "I", "Lcom/branebex/shopping/views/image/ImageSharedElementCallback;",
        "sharedElementCallback", "Lcom/branebex/shopping/views/image/ImageSharedElementCallback;",
        "Lcom/branebex/shopping/databinding/LayoutImagePreviewerActivityBinding;", "viewBinding$delegate",
        "Lkotlin/Lazy;", "getViewBinding",
        "()Lcom/branebex/shopping/databinding/LayoutImagePreviewerActivityBinding;", "viewBinding", "<init>",
        "Companion", "app_release"}, k = 1, mv = {1, 1, 15}, pn = "", xi = 0, xs = "")
public final class ImagePreviewerActivity extends BaseActivity implements PhotoPagerAdapter.Listener {
    @NotNull
    public static final String EXTRA_IMAGE_LIST = "image_list";
    @NotNull
    public static final String EXTRA_IMAGE_POSITION = "image_position";
    public static WeakReference<Drawable> transitionDrawableRef;
    public static final Companion Companion = new Companion(null);
    public PhotoPagerAdapter imageAdapter;
    public int position;
    public boolean hasEnterTransition;
    public boolean isEnterTransitionRunning;
    public HashMap viewCache;
    public final Lazy viewBinding$delegate = LazyKt.lazy(new ViewBindingInitializer());
    public final List<ImageEntity> imageList = new ArrayList<>();
    public final SharedElementMapper sharedElementCallback = new SharedElementMapper();

    public final class ViewBindingInitializer extends Lambda<LayoutImagePreviewerActivityBinding>
            implements Function0<LayoutImagePreviewerActivityBinding> {
        public ViewBindingInitializer() {
            super(0);
        }

        @Override
        @NotNull
        public final LayoutImagePreviewerActivityBinding invoke() {
            return LayoutImagePreviewerActivityBinding.inflate(ImagePreviewerActivity.this.getLayoutInflater());
        }
    }

    public final class CloseClickListener implements View.OnClickListener {
        public CloseClickListener() {
        }

        @Override // android.view.View.OnClickListener
        public final void onClick(View view) {
            ImagePreviewerActivity.this.onBackPressed();
        }
    }

    public final class ImagePageChangeCallback extends ViewPager2.OnPageChangeCallback {
        public final LayoutImagePreviewerActivityBinding binding;

        public ImagePageChangeCallback(LayoutImagePreviewerActivityBinding binding) {
            this.binding = binding;
        }

        @Override // androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
        public void onPageSelected(int i2) {
            ImagePreviewerActivity.access$setPosition$p(ImagePreviewerActivity.this, i2);
            this.binding.imageIndicator.onPageSelected(i2);
        }
    }

    // Hides the controls while the shared element enters and blocks input until it has finished.
    public final class EnterTransitionListener extends TransitionListener {
        public EnterTransitionListener() {
        }

        @Override
        public void onTransitionEnd(@NotNull Transition transition) {
            ImagePreviewerActivity.access$setEnterTransitionRunning$p(ImagePreviewerActivity.this, false);
            LayoutImagePreviewerActivityBinding binding = ImagePreviewerActivity.access$getViewBinding$p(ImagePreviewerActivity.this);
            View imageView = binding.imageCloseIv;
            imageView.setVisibility(View.VISIBLE);
            View magicIndicator = binding.imageIndicator;
            int i2 = ImagePreviewerActivity.access$getImageList$p(ImagePreviewerActivity.this).size() > 1 ? View.VISIBLE : View.GONE;
            magicIndicator.setVisibility(i2);
            ImagePreviewerActivity.access$getImageAdapter$p(ImagePreviewerActivity.this)
                    .notifyItemChanged(ImagePreviewerActivity.access$getPosition$p(ImagePreviewerActivity.this), "update_image");
        }

        @Override
        public void onTransitionStart(@Nullable Transition transition) {
            ImagePreviewerActivity.access$setEnterTransitionRunning$p(ImagePreviewerActivity.this, true);
            LayoutImagePreviewerActivityBinding binding = ImagePreviewerActivity.access$getViewBinding$p(ImagePreviewerActivity.this);
            View imageView = binding.imageCloseIv;
            imageView.setVisibility(View.GONE);
            View magicIndicator = binding.imageIndicator;
            magicIndicator.setVisibility(View.GONE);
        }
    }

    public static final class Companion {

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public static void startPreview$default(Companion companion, Activity activity, List list, int i2, String str, ImageView imageView, int i3, Object obj) {
            if ((i3 & 4) != 0) {
                i2 = 0;
            }
            if ((i3 & 8) != 0) {
                str = null;
            }
            if ((i3 & 16) != 0) {
                imageView = null;
            }
            companion.startPreview(activity, list, i2, str, imageView);
        }

        @JvmStatic
        public final void startPreview(@Nullable Activity activity, @Nullable List<? extends ImageEntity> list, int i2, @Nullable String str, @Nullable ImageView imageView) {
            if (!(activity == null || list == null || list.isEmpty())) {
                Intent intent = new Intent(activity, ImagePreviewerActivity.class);
                intent.putParcelableArrayListExtra(ImagePreviewerActivity.EXTRA_IMAGE_LIST, new ArrayList<>(list));
                intent.putExtra(ImagePreviewerActivity.EXTRA_IMAGE_POSITION, i2);
                Bundle bundle = null;
                if (!(str == null || str.length() == 0) && imageView != null) {
                    bundle = ActivityOptions.makeSceneTransitionAnimation(activity, imageView, str).toBundle();
                    ImagePreviewerActivity.access$setTransitionDrawableRef$cp(new WeakReference<>(imageView.getDrawable()));
                }
                activity.startActivity(intent, bundle);
            }
        }
    }

    public static final LayoutImagePreviewerActivityBinding access$getViewBinding$p(ImagePreviewerActivity imagePreviewerActivity) {
        return imagePreviewerActivity.getViewBinding();
    }

    public static final boolean access$isEnterTransitionRunning$p(ImagePreviewerActivity imagePreviewerActivity) {
        return imagePreviewerActivity.isEnterTransitionRunning;
    }

    public static final void access$setEnterTransitionRunning$p(ImagePreviewerActivity imagePreviewerActivity, boolean isEnterTransitionRunning) {
        imagePreviewerActivity.isEnterTransitionRunning = isEnterTransitionRunning;
    }

    public static final void access$setImageAdapter$p(ImagePreviewerActivity imagePreviewerActivity, PhotoPagerAdapter imageAdapter) {
        imagePreviewerActivity.imageAdapter = imageAdapter;
    }

    public static final void access$setPosition$p(ImagePreviewerActivity imagePreviewerActivity, int position) {
        imagePreviewerActivity.position = position;
    }

    public static final void access$setTransitionDrawableRef$cp(WeakReference transitionDrawableRef) {
        ImagePreviewerActivity.transitionDrawableRef = transitionDrawableRef;
    }

    public static final PhotoPagerAdapter access$getImageAdapter$p(ImagePreviewerActivity imagePreviewerActivity) {
        return imagePreviewerActivity.imageAdapter;
    }

    public static final List access$getImageList$p(ImagePreviewerActivity imagePreviewerActivity) {
        return imagePreviewerActivity.imageList;
    }

    public static final int access$getPosition$p(ImagePreviewerActivity imagePreviewerActivity) {
        return imagePreviewerActivity.position;
    }

    public static final WeakReference access$getTransitionDrawableRef$cp() {
        return transitionDrawableRef;
    }

    private final void finishWithResult() {
        if (!this.isEnterTransitionRunning) {
            setExitTransitionParams();
            Intent intent = new Intent();
            intent.putExtra(EXTRA_IMAGE_POSITION, this.position);
            setResult(Activity.RESULT_OK, intent);
            finishAfterTransition();
        }
    }

    private final LayoutImagePreviewerActivityBinding getViewBinding() {
        return (LayoutImagePreviewerActivityBinding) this.viewBinding$delegate.getValue();
    }

    private final void initArgs() {
        Collection<ImageEntity> parcelableArrayListExtra = getIntent().getParcelableArrayListExtra(EXTRA_IMAGE_LIST);
        if (parcelableArrayListExtra != null && (!parcelableArrayListExtra.isEmpty())) {
            this.imageList.addAll(parcelableArrayListExtra);
        }
        int intExtra = getIntent().getIntExtra(EXTRA_IMAGE_POSITION, 0);
        this.position = (intExtra < 0 || this.imageList.size() <= intExtra) ? 0 : intExtra;
    }

    private final void initTransition() {
        Window window = getWindow();
        Transition sharedElementEnterTransition = window.getSharedElementEnterTransition();
        if (sharedElementEnterTransition != null) {
            this.hasEnterTransition = true;
            sharedElementEnterTransition.addListener(new EnterTransitionListener());
            setEnterSharedElementCallback(this.sharedElementCallback);
            postponeEnterTransition();
        }
    }

    private final void initView() {
        LayoutImagePreviewerActivityBinding viewBinding = getViewBinding();
        int statusBarHeight = BarUtils.getStatusBarHeight();
        ImageView imageView = viewBinding.imageCloseIv;
        ViewExtKt.setTopMargin(imageView, statusBarHeight);
        viewBinding.imageCloseIv.setOnClickListener(new CloseClickListener());
        ViewPager2 viewPager2 = viewBinding.imageViewPager;
        ViewExtKt.getRecyclerView(viewPager2).setItemAnimator(null);
        viewPager2.setOffscreenPageLimit(2);
        PhotoPagerAdapter adapter = new PhotoPagerAdapter(this.imageList);
        if (this.hasEnterTransition) {
            adapter.setPendingPosition(this.position);
        }
        adapter.setListener(this);
        Unit unit = Unit.INSTANCE;
        this.imageAdapter = adapter;
        viewPager2.setAdapter(adapter);
        viewPager2.registerOnPageChangeCallback(new ImagePageChangeCallback(viewBinding));
        ScrollingNavigator scrollingNavigator = new ScrollingNavigator(this);
        scrollingNavigator.setItemCount(this.imageList.size());
        scrollingNavigator.setShapeResources(R.drawable.image_previewer_navigator_normal_shape, R.drawable.image_previewer_navigator_selected_shape);
        MagicIndicator magicIndicator = viewBinding.imageIndicator;
        magicIndicator.setNavigator(scrollingNavigator);
        magicIndicator.setVisibility(this.imageList.size() > 1 ? View.VISIBLE : View.GONE);
        viewBinding.imageViewPager.setCurrentItem(this.position, false);
        scrollingNavigator.setCurrentItem(this.position);
    }

    private final void setBarStyle() {
        ImmersionBar.with(this).transparentStatusBar().navigationBarColor(R.color.black)
                .navigationBarDarkIcon(false).init();
    }

    private final void setExitTransitionParams() {
        PhotoPagerAdapter adapter = this.imageAdapter;
        ImageEntity item = adapter.getItem(this.position);
        ViewPager2 viewPager2 = getViewBinding().imageViewPager;
        RecyclerView.ViewHolder findViewHolderForAdapterPosition = ViewExtKt.getRecyclerView(viewPager2).findViewHolderForAdapterPosition(this.position);
        if (!(findViewHolderForAdapterPosition instanceof PhotoPagerAdapter.PhotoViewHolder)) {
            findViewHolderForAdapterPosition = null;
        }
        PhotoPagerAdapter.PhotoViewHolder viewHolder = (PhotoPagerAdapter.PhotoViewHolder) findViewHolderForAdapterPosition;
        if (item != null && viewHolder != null) {
            SharedElementMapper callback = this.sharedElementCallback;
            String transitionName = item.getTransitionName();
            PreviewPhotoView photoView = viewHolder.getDragPhotoView().getPhotoView();
            callback.setTransition(transitionName, photoView);
        }
    }

    @Override // ImagePreviewerAdapter.Listener
    public void onImageReady(@NotNull PhotoView photoView, int position, @NotNull ImageEntity item) {
        SharedElementMapper callback = this.sharedElementCallback;
        String transitionName = item.getTransitionName();
        callback.setTransition(transitionName, photoView);
        startPostponedEnterTransition();
    }

    @Override // ImagePreviewerAdapter.Listener
    public void onDragProgress(@NotNull PhotoPagerAdapter adapter, @NotNull PhotoPagerAdapter.PhotoViewHolder viewHolder, float f2) {
        LayoutImagePreviewerActivityBinding viewBinding = getViewBinding();
        View imageView = viewBinding.imageCloseIv;
        imageView.setVisibility(f2 == 0.0f ? View.VISIBLE : View.GONE);
        View magicIndicator = viewBinding.imageIndicator;
        magicIndicator.setVisibility((f2 != 0.0f || this.imageList.size() <= 1) ? View.GONE : View.VISIBLE);
        Drawable mutate = viewBinding.imageRootLayout.getBackground().mutate();
        mutate.setAlpha((int) ((1.0f - f2) * 255.0f));
    }

    // Touches are ignored while the enter transition is running.
    @Override
    public boolean dispatchTouchEvent(@NotNull MotionEvent motionEvent) {
        return this.isEnterTransitionRunning || super.dispatchTouchEvent(motionEvent);
    }

    @Override // ImagePreviewerAdapter.Listener
    @Nullable
    public Drawable getPlaceholder() {
        WeakReference<Drawable> weakReference = transitionDrawableRef;
        if (weakReference != null) {
            return weakReference.get();
        }
        return null;
    }

    @Override
    public void onBackPressed() {
        finishWithResult();
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        ImageHelper.setup(this);
        super.onCreate(bundle);
        setContentView(getViewBinding().getRoot());
        setBarStyle();
        initArgs();
        initTransition();
        initView();
    }

    @Override // ImagePreviewerAdapter.Listener
    public void onPhotoClick(@NotNull PhotoPagerAdapter adapter, @NotNull PhotoPagerAdapter.PhotoViewHolder viewHolder) {
        finishWithResult();
    }

    @Override // ImagePreviewerAdapter.Listener
    public void onDismiss(@NotNull PhotoPagerAdapter adapter, @NotNull PhotoPagerAdapter.PhotoViewHolder viewHolder) {
        finishWithResult();
    }

    @JvmStatic
    public static final void startPreview(@Nullable Activity activity, @Nullable List<? extends ImageEntity> list, int i2, @Nullable String str, @Nullable ImageView imageView) {
        Companion.startPreview(activity, list, i2, str, imageView);
    }

    @Override // BaseActivity
    public boolean isCommonBarEnabled() {
        return false;
    }

    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    public View _$_findCachedViewById(int i2) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i2));
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(i2);
        this.viewCache.put(Integer.valueOf(i2), findViewById);
        return findViewById;
    }
}

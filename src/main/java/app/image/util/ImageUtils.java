/*
 * Wraps Glide for the app: turns stored strings into loadable URLs, shows images in ImageViews,
 * builds RequestOptions presets, clears Glide's caches and loads bitmaps synchronously. Each
 * display method first checks isViewDestroyed and returns without loading when the view is null or
 * its Activity is finishing or destroyed. After that check, the URL is normalized by toUrl where
 * used, options are applied, and into() starts the load. The option builders only return new
 * RequestOptions and touch no shared state. Cache clearing runs as an RxJava chain that moves
 * between the main thread and TaskPools' dispatcher and reports through ImageCallback.
 */
package app.image.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.branebex.shopping.R;
import app.base.BaseApplication;
import app.glide.CornerTransformation;
import app.glide.RoundedTransformation;
import app.log.ALog;
import app.task.pool.TaskPools;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.DrawableRes;
import androidx.annotation.WorkerThread;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.request.RequestOptions;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ImageUtils {

  //------------------------------------------------------------------------------
  // 检测字符串，若为相对路径，转换为文件路径 uri
  //------------------------------------------------------------------------------
  public static @NonNull String toUrl(@Nullable String urlOrPath) {
    String reformed;

    if (TextUtils.isEmpty(urlOrPath)) {
      reformed = "";
    } else {
      reformed = urlOrPath.startsWith("http") ? urlOrPath : fileUri(urlOrPath);
    }

    return reformed;
  }

  //------------------------------------------------------------------------------
  // 暂停 glide 图片加载请求
  //------------------------------------------------------------------------------
  public static void pauseRequests(Context context) {
    // Uses the application context, so the pause applies to Glide's application-wide request
    // manager rather than one tied to an Activity's lifecycle.
    Glide.with(context.getApplicationContext()).pauseRequests();
  }

  //------------------------------------------------------------------------------
  // 恢复 glide 图片加载请求
  //------------------------------------------------------------------------------
  public static void resumeRequests(Context context) {
    // Targets the same application-level manager that pauseRequests paused, hence the same
    // context.
    Glide.with(context.getApplicationContext()).resumeRequests();
  }

  //------------------------------------------------------------------------------
  // 生成资源路径 scheme uri，例如
  // file:///android_asset/myImage.jpg
  //------------------------------------------------------------------------------
  public static String assetUri(@NonNull String filepath) {
    return "file:///android_asset/" + filepath;
  }

  //------------------------------------------------------------------------------
  // 生成文件路径 scheme uri，例如
  // file:///mnt/sdcard/Images/myImage.jpg
  //------------------------------------------------------------------------------
  public static @NonNull String fileUri(@NonNull String filepath) {
    return "file://" + filepath;
  }

  //------------------------------------------------------------------------------
  // 清除 glide 缓存：先在主线程清理，再在后台线程清理磁盘缓存，完成后回调
  //------------------------------------------------------------------------------
  public static @NonNull Disposable preloadImage(@Nullable ImageCallback callback) {
    // Glide requires clearMemory on the main thread and clearDiskCache off it. The emitter
    // therefore subscribes on the main thread, and the map is observed on the default dispatcher.
    // The callback then runs on the main thread; a null callback is allowed, and disposing the
    // returned Disposable before completion stops it from being called.
    return Observable
        .<Glide>create(emitter -> {
          final Glide glide = Glide.get(BaseApplication.getInstance());
          glide.clearMemory();
          emitter.onNext(glide);
          emitter.onComplete();
        })
        .subscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        .observeOn(TaskPools.getDefaultDispatcher())
        .map(ImageUtils::clearDiskCache)
        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe(success -> notifySuccess(callback, success), t -> notifyError(callback, t));
  }

  /**
   * Placeholder is the empty-product icon, with center cropping and every disk cache level kept.
   */
  public static @NonNull RequestOptions defaultOptions() {
    return
        buildOptions(R.drawable.icon_product_empty, new com.bumptech.glide.load.resource.bitmap.CenterCrop())
            .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL);
  }

  //==============================================================================
  // 图片加载(make sure to call this method in the main thread)
  //==============================================================================

  public static void displayDrawable(@DrawableRes int resId, @NonNull ImageView into, @Nullable RequestOptions options) {
    // Glide.with throws when given an Activity that is already destroyed, so loads for such views
    // are dropped here.
    if (isViewDestroyed(into)) {
      return;
    }

    RequestBuilder<Drawable> requestBuilder = Glide.with(into.getContext()).load(resId);

    if (options != null) {
      requestBuilder = requestBuilder.apply(options);
    }

    requestBuilder.into(into);
  }

  public static void displayImage(@Nullable String urlOrPath, @NonNull ImageView into) {
    displayImage(urlOrPath, into, null);
  }

  public static void displayImageThumbnail(@Nullable String urlOrPath, @NonNull ImageView into,
                                           @Nullable RequestOptions options, boolean enableThumbnail) {
    // if the context is destroyed, bail out
    if (isViewDestroyed(into)) {
      return;
    }

    String url = toUrl(urlOrPath);

    RequestBuilder<Drawable> requestBuilder = Glide.with(into.getContext()).load(url);

    if (options != null) {
      // the normal options apply to the thumbnail request and the final request
      final int placeholderResId = options.getPlaceholderId();

      // Runs only when enableThumbnail is set and the options carry a placeholder as a resource
      // id. Options from drawableOptions or placeholderDrawableOptions hold a Drawable, report id
      // 0, and so skip this path.
      if (enableThumbnail && placeholderResId != 0) {
        // The placeholder resource is loaded as a thumbnail through the same options, so it gets
        // the same transformations and override size. Placeholder and error are zeroed in the
        // options used by both requests, so the placeholder image appears only as the thumbnail.
        options = options.placeholder(0).error(0);

        RequestBuilder<Drawable> thumbnailRequest =
            Glide.with(into.getContext())
                .load(placeholderResId)
                .apply(options)
                .override(options.getOverrideWidth(), options.getOverrideHeight());

        requestBuilder = requestBuilder.thumbnail(thumbnailRequest);
      }

      requestBuilder = requestBuilder.apply(options);
    }

    requestBuilder.into(into);
  }

  public static void displayImage(@Nullable String urlOrPath, @NonNull ImageView into,
                                  @Nullable RequestOptions options) {
    displayImageThumbnail(urlOrPath, into, options, false);
  }

  public static void displaySized(@Nullable String urlOrPath, @NonNull ImageView into,
                                  int targetWidth, int targetHeight,
                                  @Nullable RequestOptions options) {
    // Same destroyed check as displayDrawable, made before the context is used.
    if (isViewDestroyed(into)) {
      return;
    }

    if (TextUtils.isEmpty(urlOrPath)) {
      urlOrPath = "";
    }

    String url = toUrl(urlOrPath);
    // Loads through a Uri parsed from the normalized string; an empty input becomes Uri.parse("").
    RequestBuilder<Drawable> requestBuilder = Glide.with(into.getContext()).load(parseUri(url));

    if (options != null) {
      requestBuilder = requestBuilder.apply(options);
    }

    // The override applies only when both sizes are positive and comes after the options, so it
    // replaces any size set in them. The overload below passes -1 and -1 to keep the size from the
    // options.
    if (targetWidth > 0 && targetHeight > 0) {
      requestBuilder = requestBuilder.override(targetWidth, targetHeight);
    }

    requestBuilder.into(into);
  }

  public static void displaySized(@Nullable String urlOrPath, @NonNull ImageView into,
                                  @Nullable RequestOptions options) {
    displaySized(urlOrPath, into, -1, -1, options);
  }

  //==============================================================================
  // 创建图片请求配置
  //==============================================================================

  public static RequestOptions drawableOptions(@DrawableRes int placeholderResId,
                                    @DrawableRes int errorResId) {
    // The placeholder Drawable is resolved now through the application's resources, while the
    // error image stays a resource id resolved at load time.
    Drawable placeholder = ResourceUtils.getDrawable2(placeholderResId);

    RequestOptions options =
        new RequestOptions()
            .placeholder(placeholder)
            .error(errorResId);

    return options;
  }

  public static RequestOptions resourceOptions(@DrawableRes int placeholderId,
                                    @DrawableRes int errorId,
                                    int width, int height) {
    RequestOptions options =
        new RequestOptions()
            .placeholder(placeholderId)
            .error(errorId)
            .override(width, height);

    return options;
  }

  public static RequestOptions placeholderOptions(@DrawableRes int placeholderResId,
                                       @DrawableRes int errorResId,
                                       boolean circleCrop) {
    // Builds on drawableOptions, so circleCrop is layered over a Drawable placeholder.
    RequestOptions options = drawableOptions(placeholderResId, errorResId);

    if (circleCrop) {
      // 圆形图片加载
      options = options.circleCrop();
    }

    return options;
  }

  /**
   * Passing -1 as placeholderResId sets no placeholder. Null or no transformations set none, and
   * several are joined into one MultiTransformation applied in the given order. Disk caching is
   * always ALL; for example, buildOptions(id) gives a placeholder, ALL caching and no transform.
   */
  @SafeVarargs
  public static RequestOptions
  buildOptions(@DrawableRes int placeholderResId, @Nullable Transformation<Bitmap>... transformations) {
    List<Transformation<Bitmap>> allTransformations = new ArrayList<>();

    if (transformations != null && transformations.length > 0) {
      allTransformations.addAll(Arrays.asList(transformations));
    }

    RequestOptions options = new RequestOptions();

    if (placeholderResId != -1) {
      options = options.placeholder(placeholderResId);
    }

    options = options.diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL);

    if (!allTransformations.isEmpty()) {
      options = options.transform(new com.bumptech.glide.load.MultiTransformation<>(allTransformations));
    }

    return options;
  }

  public static RequestOptions placeholderDrawableOptions(Drawable placeholderResId,
                                               Drawable errorResId) {
    RequestOptions options =
        new RequestOptions()
            .placeholder(placeholderResId)
            .error(errorResId);

    return options;
  }

  /**
   * Uses CornerTransformation and a fixed size, with no error image. The two-argument overload
   * below uses RoundedTransformation and reuses the placeholder as the error image.
   */
  public static RequestOptions roundedOptions(float radius, @DrawableRes int placeholderResId,
                                   int width, int height) {
    RequestOptions options =
        new RequestOptions()
            .transform(new CornerTransformation(radius))
            .placeholder(placeholderResId)
            .override(width, height);

    return options;
  }

  public static RequestOptions
  roundedOptions(float radius, @DrawableRes int placeholderResId) {
    RequestOptions options =
        new RequestOptions()
            .transform(new RoundedTransformation(radius))
            .placeholder(placeholderResId)
            .error(placeholderResId);

    return options;
  }

  /**
   * Same as the two-argument roundedOptions, plus a fixed size.
   */
  public static RequestOptions
  roundedSizedOptions(float radius, @DrawableRes int placeholderResId, int width, int height) {
    RequestOptions options =
        new RequestOptions()
            .transform(new RoundedTransformation(radius))
            .placeholder(placeholderResId)
            .error(placeholderResId).override(width, height);

    return options;
  }

  public static RequestOptions sizeOptions(int width, int height) {
    RequestOptions options =
        new RequestOptions()
            .override(width, height);

    return options;
  }

  /**
   * 创建默认店铺 logo 的请求配置
   */
  @NonNull
  public static RequestOptions storeLogoOptions() {
    int emptyStoreLogoResId = R.drawable.icon_store_logo_empty;

    return buildOptions(emptyStoreLogoResId).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL);
  }

  //------------------------------------------------------------------------------
  // 检测 activity 是否已经 finish / destroyed
  //------------------------------------------------------------------------------
  public static boolean isActivityDestroyed(Activity activity) {
    // A finishing Activity counts as destroyed, so no load starts while it is closing.
    return activity.isFinishing() || activity.isDestroyed();
  }

  //------------------------------------------------------------------------------
  // 检测 view 所在的 activity context 是否已经 finish / destroyed
  //------------------------------------------------------------------------------
  public static boolean isViewDestroyed(@Nullable View view) {
    // A null view counts as destroyed, so the display methods do nothing for it.
    if (view == null) {
      return true;
    }

    Context context = view.getContext();

    // Only a context that is itself an Activity is checked; any other context, including a wrapper
    // around an Activity, is treated as alive.
    if (context instanceof Activity) {
      return isActivityDestroyed((Activity) context);
    }

    return false;
  }

  //==============================================================================
  // RX 方式的回调辅助函数
  //==============================================================================
  public static Boolean clearDiskCache(Glide glide) throws Exception {
    // Returns TRUE only so the map step has a value to emit to the success callback; failures
    // surface as exceptions and reach notifyError.
    glide.clearDiskCache();
    return Boolean.TRUE;
  }

  /**
   * The Boolean from clearDiskCache is ignored; only the callback is told.
   */
  public static void notifySuccess(ImageCallback callback, Boolean b) throws Exception {
    if (callback != null) {
      callback.onSuccess();
    }
  }

  public static void notifyError(ImageCallback callback, Throwable t) throws Exception {
    if (callback != null) {
      callback.onError(t);
    }
  }

  //------------------------------------------------------------------------------
  // 以 Bitmap 的方式同步加载图片资源
  //------------------------------------------------------------------------------
  @Nullable @WorkerThread
  public static Bitmap loadBitmapSync(String path) {
    if (TextUtils.isEmpty(path)) {
      return null;
    }

    try {
      // submit().get() blocks until Glide finishes, and Glide refuses that call on the main
      // thread. The path is passed as is, without toUrl. Any error, including that refusal, is
      // logged and null is returned.
      Bitmap bitmap =
          Glide.with(BaseApplication.getInstance())
              .asBitmap()
              .load(path)
              .submit()
              .get();

      return bitmap;
    } catch (Throwable t) {
      ALog.fatal(t);
    }

    return null;
  }

  public static Uri parseUri(@Nullable String uriText) {
    // Null becomes "", so Uri.parse always gets a string.
    return Uri.parse(uriText == null ? "" : uriText);
  }

  //==============================================================================
  // 回调接口定义
  //==============================================================================
  public interface ImageCallback {
    void onSuccess();

    void onError(@NonNull Throwable e);
  }
}

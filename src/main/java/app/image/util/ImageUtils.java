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

import d.b.h0;
import d.b.i0;
import d.b.q_2;
import d.b.y0;

import f.e.a.f_2;
import f.e.a.o_2;
import f.e.a.v.m_2;
import f.e.a.z.h_2;

import j.c.b0;
import j.c.u0.c_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Static helpers. Each display method returns without loading when the view is null or its
 * Activity is finishing or destroyed.
 */
public class ImageUtils {

  //------------------------------------------------------------------------------
  // 检测字符串，若为相对路径，转换为文件路径 uri
  //------------------------------------------------------------------------------
  public static @h0 String toUrl(@i0 String urlOrPath) {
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
    f_2.D(context.getApplicationContext()).L();
  }

  //------------------------------------------------------------------------------
  // 恢复 glide 图片加载请求
  //------------------------------------------------------------------------------
  public static void resumeRequests(Context context) {
    f_2.D(context.getApplicationContext()).N();
  }

  //------------------------------------------------------------------------------
  // 生成资源路径 scheme uri，例如
  // file:///android_asset/myImage.jpg
  //------------------------------------------------------------------------------
  public static String assetUri(@h0 String filepath) {
    return "file:///android_asset/" + filepath;
  }

  //------------------------------------------------------------------------------
  // 生成文件路径 scheme uri，例如
  // file:///mnt/sdcard/Images/myImage.jpg
  //------------------------------------------------------------------------------
  public static @h0 String fileUri(@h0 String filepath) {
    return "file://" + filepath;
  }

  //------------------------------------------------------------------------------
  // 清除 glide 缓存：先在主线程清理，再在后台线程清理磁盘缓存，完成后回调
  //------------------------------------------------------------------------------
  public static @h0 c_2 preloadImage(@i0 ImageCallback callback) {
    // callback may be null because both notify helpers check it. clearDiskCache always yields
    // TRUE, so a success carries no value, and failures arrive only through notifyError.
    return b0
        .<f_2>v1(emitter -> {
          final f_2 glide = f_2.d(BaseApplication.getInstance());
          glide.c();
          emitter.o(glide);
          emitter.f();
        })
        .N5(j.c.s0.d.a.c())
        .f4(TaskPools.getDefaultDispatcher())
        .E3(ImageUtils::clearDiskCache)
        .f4(j.c.s0.d.a.c())
        .J5(success -> notifySuccess(callback, success), t -> notifyError(callback, t));
  }

  /**
   * buildOptions has already applied s(a_4), so the call here repeats the same setting.
   */
  public static @h0 h_2 defaultOptions() {
    return
        buildOptions(R.drawable.icon_product_empty, new f.e.a.v.q.c.j_2())
            .s(f.e.a.v.o.j_2.a_4);
  }

  //==============================================================================
  // 图片加载(make sure to call this method in the main thread)
  //==============================================================================

  public static void displayDrawable(@q_2 int resId, @h0 ImageView into, @i0 h_2 options) {
    if (isViewDestroyed(into)) {
      return;
    }

    o_2<Drawable> requestBuilder = f_2.D(into.getContext()).k(resId);

    if (options != null) {
      requestBuilder = requestBuilder.b(options);
    }

    requestBuilder.k1(into);
  }

  public static void displayImage(@i0 String urlOrPath, @h0 ImageView into) {
    displayImage(urlOrPath, into, null);
  }

  public static void displayImageThumbnail(@i0 String urlOrPath, @h0 ImageView into,
                                           @i0 h_2 options, boolean enableThumbnail) {
    // if the context is destroyed, bail out
    if (isViewDestroyed(into)) {
      return;
    }

    String url = toUrl(urlOrPath);

    o_2<Drawable> requestBuilder = f_2.D(into.getContext()).l(url);

    if (options != null) {
      // the normal options apply to the thumbnail request and the final request
      final int placeholderResId = options.Q();

      // Without the flag, or when Q() is 0, options pass through unchanged and no second request
      // is built.
      if (enableThumbnail && placeholderResId != 0) {
        options = options.y0(0).y(0);

        o_2<Drawable> thumbnailRequest =
            f_2.D(into.getContext())
                .k(placeholderResId)
                .b(options)
                .x0(options.O(), options.N());

        requestBuilder = requestBuilder.F1(thumbnailRequest);
      }

      requestBuilder = requestBuilder.b(options);
    }

    requestBuilder.k1(into);
  }

  public static void displayImage(@i0 String urlOrPath, @h0 ImageView into,
                                  @i0 h_2 options) {
    displayImageThumbnail(urlOrPath, into, options, false);
  }

  public static void displaySized(@i0 String urlOrPath, @h0 ImageView into,
                                  int targetWidth, int targetHeight,
                                  @i0 h_2 options) {
    if (isViewDestroyed(into)) {
      return;
    }

    // A null path becomes "" here, so parseUri gets an empty string and never null.
    if (TextUtils.isEmpty(urlOrPath)) {
      urlOrPath = "";
    }

    String url = toUrl(urlOrPath);
    o_2<Drawable> requestBuilder = f_2.D(into.getContext()).e(parseUri(url));

    if (options != null) {
      requestBuilder = requestBuilder.b(options);
    }

    // A size is applied only when both values are positive. The three-argument overload passes -1,
    // -1, and a 0 in either value also skips sizing.
    if (targetWidth > 0 && targetHeight > 0) {
      requestBuilder = requestBuilder.x0(targetWidth, targetHeight);
    }

    requestBuilder.k1(into);
  }

  public static void displaySized(@i0 String urlOrPath, @h0 ImageView into,
                                  @i0 h_2 options) {
    displaySized(urlOrPath, into, -1, -1, options);
  }

  //==============================================================================
  // 创建图片请求配置
  //==============================================================================

  public static h_2 drawableOptions(@q_2 int placeholderResId,
                                    @q_2 int errorResId) {
    // The placeholder is resolved to a Drawable now from application resources, so an invalid id
    // throws here, when the options are built. The error image stays a resource id.
    Drawable placeholder = ResourceUtils.getDrawable2(placeholderResId);

    h_2 options =
        new h_2()
            .z0(placeholder)
            .y(errorResId);

    return options;
  }

  public static h_2 resourceOptions(@q_2 int placeholderId,
                                    @q_2 int errorId,
                                    int width, int height) {
    h_2 options =
        new h_2()
            .y0(placeholderId)
            .y(errorId)
            .x0(width, height);

    return options;
  }

  public static h_2 placeholderOptions(@q_2 int placeholderResId,
                                       @q_2 int errorResId,
                                       boolean circleCrop) {
    h_2 options = drawableOptions(placeholderResId, errorResId);

    if (circleCrop) {
      // 圆形图片加载
      options = options.C();
    }

    return options;
  }

  @SafeVarargs
  public static h_2
  buildOptions(@q_2 int placeholderResId, @i0 m_2<Bitmap>... transformations) {
    List<m_2<Bitmap>> transformations2 = new ArrayList<>();

    // A null or empty varargs array leaves the options without a transformation.
    if (transformations != null && transformations.length > 0) {
      transformations2.addAll(Arrays.asList(transformations));
    }

    h_2 options = new h_2();

    // Only -1 means no placeholder. A value of 0 is still passed to y0.
    if (placeholderResId != -1) {
      options = options.y0(placeholderResId);
    }

    options = options.s(f.e.a.v.o.j_2.a_4);

    if (!transformations2.isEmpty()) {
      // All transformations are passed together, in argument order, as one object.
      options = options.L0(new f.e.a.v.h_2<>(transformations2));
    }

    return options;
  }

  public static h_2 placeholderDrawableOptions(Drawable placeholderResId,
                                               Drawable errorResId) {
    h_2 options =
        new h_2()
            .z0(placeholderResId)
            .z(errorResId);

    return options;
  }

  /**
   * This sized variant uses CornerTransformation and sets no error image. The other two rounded
   * variants use RoundedTransformation and reuse the placeholder id for y().
   */
  public static h_2 roundedOptions(float radius, @q_2 int placeholderResId,
                                   int width, int height) {
    h_2 options =
        new h_2()
            .L0(new CornerTransformation(radius))
            .y0(placeholderResId)
            .x0(width, height);

    return options;
  }

  public static h_2
  roundedOptions(float radius, @q_2 int placeholderResId) {
    h_2 options =
        new h_2()
            .L0(new RoundedTransformation(radius))
            .y0(placeholderResId)
            .y(placeholderResId);

    return options;
  }

  public static h_2
  roundedSizedOptions(float radius, @q_2 int placeholderResId, int width, int height) {
    h_2 options =
        new h_2()
            .L0(new RoundedTransformation(radius))
            .y0(placeholderResId)
            .y(placeholderResId).x0(width, height);

    return options;
  }

  public static h_2 sizeOptions(int width, int height) {
    h_2 options =
        new h_2()
            .x0(width, height);

    return options;
  }

  /**
   * 创建默认店铺 logo 的请求配置
   */
  @h0
  public static h_2 storeLogoOptions() {
    int emptyStoreLogoResId = R.drawable.icon_store_logo_empty;

    return buildOptions(emptyStoreLogoResId).s(f.e.a.v.o.j_2.a_4);
  }

  //------------------------------------------------------------------------------
  // 检测 activity 是否已经 finish / destroyed
  //------------------------------------------------------------------------------
  public static boolean isActivityDestroyed(Activity activity) {
    // activity must be non-null.
    return activity.isFinishing() || activity.isDestroyed();
  }

  //------------------------------------------------------------------------------
  // 检测 view 所在的 activity context 是否已经 finish / destroyed
  //------------------------------------------------------------------------------
  public static boolean isViewDestroyed(@i0 View view) {
    if (view == null) {
      return true;
    }

    Context context = view.getContext();

    // Only a context that is itself an Activity is checked. Application contexts, and wrappers
    // such as ContextThemeWrapper around an Activity, always report false.
    if (context instanceof Activity) {
      return isActivityDestroyed((Activity) context);
    }

    return false;
  }

  //==============================================================================
  // RX 方式的回调辅助函数
  //==============================================================================
  public static Boolean clearDiskCache(f_2 glide) throws Exception {
    // Always TRUE. Any failure leaves only as a thrown exception.
    glide.b();
    return Boolean.TRUE;
  }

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
  @i0 @y0
  public static Bitmap loadBitmapSync(String path) {
    if (TextUtils.isEmpty(path)) {
      return null;
    }

    try {
      Bitmap bitmap =
          f_2.D(BaseApplication.getInstance())
              .p()
              .l(path)
              .C1()
              .get();

      return bitmap;
    } catch (Throwable t) {
      ALog.fatal(t);
    }

    return null;
  }

  public static Uri parseUri(@i0 String uriText) {
    // Uri.parse throws on null, so null is replaced by "".
    return Uri.parse(uriText == null ? "" : uriText);
  }

  //==============================================================================
  // 回调接口定义
  //==============================================================================
  public interface ImageCallback {
    void onSuccess();

    void onError(@h0 Throwable e);
  }
}

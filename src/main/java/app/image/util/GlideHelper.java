package app.image.util;

import android.graphics.Bitmap;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.request.RequestOptions;

/**
 * The request options of {@link ImageUtils} under the names that the adapters and views call.
 */
public class GlideHelper extends ImageUtils {

  @SafeVarargs
  public static RequestOptions getRequestOptions(@DrawableRes int placeholderResId,
                                                 @Nullable Transformation<Bitmap>... transformations) {
    return buildOptions(placeholderResId, transformations);
  }

  @NonNull
  public static RequestOptions getStoreLogoOptions() {
    return storeLogoOptions();
  }
}

/*
 * Loads images into ImageViews with Glide and optional Kotlin function listeners, laid out like
 * Kotlin functions with default arguments. The three shorter loaders call loadImageWithDefaults
 * with a bitmask naming which trailing arguments to reset to null. loadImageWithDefaults forwards
 * to loadImageWithListeners, which does the work. It skips destroyed Activities, attaches a
 * RequestListener that calls the given functions with the URL, adds the options' placeholder as a
 * thumbnail, and starts the load.
 */
package app.image.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import kotlin.jvm.JvmOverloads;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ImageViewKt {
  @JvmOverloads public static final void loadImage( @NotNull ImageView view,
                                           @Nullable String urlOrPath ) {
    // Mask 14 is 2|4|8, so options and both listeners become null.
    loadImageWithDefaults( view, urlOrPath,
        null,
        null,
        null, 14, null );
  }

  @JvmOverloads public static final void loadImageWithOptions( @NotNull ImageView view,
                                                      @Nullable String urlOrPath,
                                                      @Nullable RequestOptions options ) {
    // Mask 12 is 4|8: options are kept and both listeners become null.
    loadImageWithDefaults( view, urlOrPath,
        options,
        null,
        null, 12, null );
  }

  @JvmOverloads public static final void loadImageWithCallback( @NotNull ImageView view,
                                                       @Nullable String urlOrPath,
                                                       @Nullable RequestOptions options,
                                                       @Nullable Function1<? super String, Boolean> onFailure ) {
    // Mask 8 resets only the ready listener.
    loadImageWithDefaults( view, urlOrPath,
        options,
        onFailure,
        null, 8, null );
  }

  @JvmOverloads public static final void loadImageWithListeners( @NotNull ImageView displayImage,
                                                        final @Nullable String url,
                                                        @Nullable RequestOptions options,
                                                        @Nullable final Function1<? super String, Boolean> failedListener,
                                                        @Nullable final Function1<? super String, Boolean> readyListener ) {
    // only load the image while the context is valid
    Context context = displayImage.getContext();

    // Glide.with throws for a destroyed Activity, so the load is dropped instead.
    if ( isContextDestroyed( context ) ) {
      return;
    }

    RequestBuilder<Drawable> requestBuilder =
        Glide.with( displayImage.getContext() )
            .load( url )
            .listener( new com.bumptech.glide.request.RequestListener<Drawable>() {
              @Override
              public boolean onLoadFailed( @Nullable GlideException glideException,
                                @Nullable Object model,
                                @Nullable Target<Drawable> target,
                                boolean isFirstResource ) {
                // The listener's answer is returned to Glide, and true tells Glide the failure is
                // handled so the target is not updated. No listener, or a null answer, gives
                // false, so Glide handles the failure as usual.
                Function1<? super String, Boolean> listener = failedListener;
                if ( listener != null ) {
                  Boolean result = listener.invoke( url );
                  if ( result != null ) {
                    return result;
                  }
                }

                return false;
              }

              @Override
              public boolean onResourceReady( @Nullable Drawable drawable,
                                @Nullable Object model,
                                @Nullable Target<Drawable> target,
                                @Nullable DataSource dataSource,
                                boolean isFirstResource ) {
                // Same contract: true stops Glide from setting the drawable on the view, so the
                // listener must then display it itself.
                Function1<? super String, Boolean> listener = readyListener;
                if ( listener != null ) {
                  Boolean result = listener.invoke( url );
                  if ( result != null ) {
                    return result;
                  }
                }

                return false;
              }
            } );

    if ( options != null ) {
      int placeholderResId = options.getPlaceholderId();
      if ( placeholderResId != 0 ) {
        // Cloned first so the caller's options keep their placeholder and error ids. The copy has
        // them zeroed, so the placeholder shows only as the thumbnail, loaded with the same
        // transformations and override size. Unlike ImageUtils.displayImageThumbnail, this runs
        // whenever a placeholder id is set.
        options = options.clone().placeholder( 0 ).error( 0 );

        RequestBuilder<Drawable> thumbnail = Glide.with( displayImage.getContext() )
            .load( placeholderResId )
            .apply( options )
            .override( options.getOverrideWidth(), options.getOverrideHeight() );
        requestBuilder = requestBuilder.thumbnail( thumbnail );
      }

      requestBuilder = requestBuilder.apply( options );
    }


    requestBuilder.into( displayImage );
  }

  public static void loadImageWithDefaults( ImageView view,
                                            String urlOrPath,
                                            RequestOptions options,
                                            Function1 failedListener,
                                            Function1 readyListener,
                                            int mask,
                                            Object marker ) {
    // Each set bit replaces one argument with null: 2 for options, 4 for the failure listener, 8
    // for the ready listener. Bits left clear keep the passed value.
    if ( ( mask & 2 ) != 0 ) {
      options = null;
    }

    if ( ( mask & 4 ) != 0 ) {
      failedListener = null;
    }

    if ( ( mask & 8 ) != 0 ) {
      readyListener = null;
    }

    loadImageWithListeners( view, urlOrPath, options, failedListener, readyListener );
  }

  public static final boolean isContextDestroyed( Context context ) {
    boolean destroyed;
    // Same rule as ImageUtils.isViewDestroyed: only an Activity context is checked, and finishing
    // counts as destroyed.
    if ( context instanceof Activity ) {
      Activity activity = (Activity) context;
      destroyed = activity.isFinishing() || activity.isDestroyed();
    } else {
      destroyed = false;
    }

    return destroyed;
  }
}

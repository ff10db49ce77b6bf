package app.image.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import f.e.a.f_2;
import f.e.a.o_2;
import f.e.a.v.a;
import f.e.a.v.o.q_2;
import f.e.a.z.h_2;
import f.e.a.z.l.p_2;

import l.y2.g_2;
import l.y2.t.l_2;

import q.d.a.d_2;
import q.d.a.e_2;

/**
 * Every public entry point funnels into loadImageWithListeners.
 */
public final class ImageViewKt {
  @g_2 public static final void loadImage( @d_2 ImageView view,
                                           @e_2 String urlOrPath ) {
    // Mask 14 = 2|4|8 clears options and both listeners, so only the view and the URL are used.
    loadImageWithDefaults( view, urlOrPath,
        null,
        null,
        null, 14, null );
  }

  @g_2 public static final void loadImageWithOptions( @d_2 ImageView view,
                                                      @e_2 String urlOrPath,
                                                      @e_2 h_2 options ) {
    // Mask 12 = 4|8 keeps options and clears both listeners.
    loadImageWithDefaults( view, urlOrPath,
        options,
        null,
        null, 12, null );
  }

  @g_2 public static final void loadImageWithCallback( @d_2 ImageView view,
                                                       @e_2 String urlOrPath,
                                                       @e_2 h_2 options,
                                                       @e_2 l_2<? super String, Boolean> onFailure ) {
    // Mask 8 keeps options and onFailure and clears only the ready listener.
    loadImageWithDefaults( view, urlOrPath,
        options,
        onFailure,
        null, 8, null );
  }

  @g_2 public static final void loadImageWithListeners( @d_2 ImageView displayImage,
                                                        final @e_2 String url,
                                                        @e_2 h_2 options,
                                                        @e_2 final l_2<? super String, Boolean> failedListener,
                                                        @e_2 final l_2<? super String, Boolean> readyListener ) {
    // only load the image while the context is valid
    Context context = displayImage.getContext();

    if ( isContextDestroyed( context ) ) {
      return;
    }

    o_2<Drawable> requestBuilder =
        f_2.D( displayImage.getContext() )
            .l( url )
            .U0( new f.e.a.z.g_2<Drawable>() {
              @Override
              public boolean d( @e_2 q_2 glideException,
                                @e_2 Object model,
                                @e_2 p_2<Drawable> target,
                                boolean isFirstResource ) {
                // The listener's answer is returned as given. No listener, or a null answer, gives
                // false. The listener receives the captured url, not model.
                l_2<? super String, Boolean> listener = failedListener;
                if ( listener != null ) {
                  Boolean result = listener.V( url );
                  if ( result != null ) {
                    return result;
                  }
                }

                return false;
              }

              @Override
              public boolean e( @e_2 Drawable drawable,
                                @e_2 Object model,
                                @e_2 p_2<Drawable> target,
                                @e_2 a dataSource,
                                boolean isFirstResource ) {
                l_2<? super String, Boolean> listener = readyListener;
                if ( listener != null ) {
                  Boolean result = listener.V( url );
                  if ( result != null ) {
                    return result;
                  }
                }

                return false;
              }
            } );

    if ( options != null ) {
      int placeholderResId = options.Q();
      // Unlike displayImageThumbnail, a thumbnail is built whenever Q() is nonzero, with no flag
      // to turn it off.
      if ( placeholderResId != 0 ) {
        options = options.y0( 0 ).y( 0 );

        o_2<Drawable> thumbnail = f_2.D( displayImage.getContext() )
            .k( placeholderResId )
            .b( options )
            .x0( options.O(), options.N() );
        requestBuilder = requestBuilder.F1( thumbnail );
      }

      requestBuilder = requestBuilder.b( options );
    }


    requestBuilder.k1( displayImage );
  }

  public static void loadImageWithDefaults( ImageView view,
                                            String urlOrPath,
                                            h_2 options,
                                            l_2 failedListener,
                                            l_2 readyListener,
                                            int mask,
                                            Object marker ) {
    // Each set bit replaces the matching argument with null whatever the caller passed. Bit 1 is
    // never tested, so the URL is always used as given.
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
    if ( context instanceof Activity ) {
      Activity activity = (Activity) context;
      destroyed = activity.isFinishing() || activity.isDestroyed();
    } else {
      destroyed = false;
    }

    return destroyed;
  }
}

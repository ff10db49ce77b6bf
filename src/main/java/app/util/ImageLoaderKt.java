/*
 * Glide helpers that load entity images or URLs into ImageViews, or preload them into Glide's
 * cache. Each entry point first skips the work when the view's or caller's context is a finishing
 * or destroyed activity. buildImageRequest prepares a Drawable request and turns a placeholder
 * into a thumbnail request; the list loaders use it. displayLargeImage instead runs separate
 * bitmap loads for the thumbnail and the original image. It uses the view tag image_load_type_tag
 * to record which image is showing, so that a late thumbnail never replaces the original.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.branebex.shopping.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import app.home.model.ImageEntity;

import kotlin.NoWhenBranchMatchedException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ImageLoaderKt {
   /**
    * Builds a bitmap request with the options applied but starts nothing and checks no activity
    * state. Callers must do both.
    */
   public static final RequestBuilder<Bitmap> loadImageBitmap(ImageView imageView, String url, RequestOptions options) {
      RequestBuilder<Bitmap> request = Glide.with(imageView.getContext()).asBitmap().load(url).apply(options);
      return request;
   }

   @Nullable
   public static final RequestBuilder<Drawable> buildImageRequest(@NotNull ImageView imageView, @Nullable String imageUrl, @Nullable RequestOptions requestOptions) {
      Context context = imageView.getContext();
      if (isActivityGone(context)) {
         return null;
      } else {
         RequestBuilder<Drawable> requestBuilder = Glide.with(context).load(imageUrl);
         // The options are cloned so that clearing the placeholder and error below does not change
         // the caller's shared RequestOptions.
         RequestOptions options = requestOptions != null ? requestOptions.clone() : null;
         if (options != null) {
            int placeholderId = options.getPlaceholderId();
            if (placeholderId != 0) {
               // the placeholder is loaded as the thumbnail, so the request itself keeps no placeholder or error image
               options = options.placeholder(0).error(0);
               // The placeholder thumbnail takes the same override width and height as the main
               // request, so it is decoded at the same target size.
               RequestBuilder<Drawable> placeholderRequest = Glide.with(context).load(placeholderId).apply(options).override(options.getOverrideWidth(), options.getOverrideHeight());
               requestBuilder = requestBuilder.thumbnail(placeholderRequest);
            }

            requestBuilder = requestBuilder.apply(options);
            return requestBuilder;
         } else {
            return requestBuilder;
         }
      }
   }

   /**
    * Bridge that fills in default arguments: bit 4 replaces requestOptions with null.
    */
   public static RequestBuilder<Drawable> buildImageRequest$default(ImageView imageView, String imageUrl, RequestOptions requestOptions, int defaultMask, Object marker) {
      if ((defaultMask & 4) != 0) {
         requestOptions = null;
      }

      return buildImageRequest(imageView, imageUrl, requestOptions);
   }

   /**
    * Loads in stages. The placeholder is set at once, then the thumbnail load (started only when
    * requestThumbnail is false) and the original load run at the same time. Both loads use
    * submit() rather than into(), so the bitmaps reach the view only through the listeners.
    */
   public static final void displayLargeImage(@NotNull final ImageView imageView, @Nullable ImageEntity imageUrl, boolean requestThumbnail, @Nullable RequestOptions requestOptions) {
      Context context = imageView.getContext();
      if (!isActivityGone(context)) {
         if (requestOptions == null) {
            requestOptions = new RequestOptions();
         }

         final RequestOptions options = requestOptions;
         String thumbnailUrl = imageUrl != null ? imageUrl.getThumbnailUrl() : null;
         if (thumbnailUrl == null) {
            thumbnailUrl = "";
         }

         String originUrl = imageUrl != null ? imageUrl.getOriginUrl() : null;
         if (originUrl == null) {
            originUrl = "";
         }

         int placeholderId = options.getPlaceholderId();
         if (placeholderId != 0) {
            imageView.setImageResource(placeholderId);
         }

         // Clearing the tag first stops a tag left by an earlier load on this view from blocking
         // the new thumbnail.
         imageView.setTag(R.id.image_load_type_tag, null);
         if (!requestThumbnail && thumbnailUrl.length() > 0) {
            loadImageBitmap(imageView, thumbnailUrl, options).addListener(new SimpleGlideListener<Bitmap>() {
               @Override
               public boolean onResourceReady(@NotNull final Bitmap resource, @Nullable Object model, @NotNull Target<Bitmap> target, @NotNull DataSource dataSource, boolean isFirstResource) {
                  // Setting the view is posted onto the view's message queue instead of being done
                  // inside the listener.
                  imageView.post(new Runnable() {
                     @Override
                     public final void run() {
                        // the thumbnail is only shown while no loaded image has been set yet
                        Object tag = imageView.getTag(R.id.image_load_type_tag);
                        // Any ImageSize tag, Thumbnail or Origin, means an image from this load is
                        // already showing. A late thumbnail is therefore dropped and never covers
                        // the original.
                        if (!(tag instanceof ImageSize)) {
                           tag = null;
                        }

                        if (tag == null && !resource.isRecycled()) {
                           imageView.setImageBitmap(resource);
                           imageView.setTag(R.id.image_load_type_tag, ImageSize.Thumbnail);
                        }

                     }
                  });
                  // Returning true tells Glide the listener has handled the resource, so Glide
                  // does not also pass it to the submitted target.
                  return true;
               }
            }).submit();
         }

         if (originUrl.length() > 0) {
            loadImageBitmap(imageView, originUrl, options).addListener(new SimpleGlideListener<Bitmap>() {
               @Override
               public boolean onResourceReady(@NotNull final Bitmap resource, @Nullable Object model, @NotNull Target<Bitmap> target, @NotNull DataSource dataSource, boolean isFirstResource) {
                  imageView.post(new Runnable() {
                     @Override
                     public final void run() {
                        if (!resource.isRecycled()) {
                           imageView.setImageBitmap(resource);
                           // The original image always replaces whatever is showing, including the
                           // thumbnail, and marks the view so later thumbnails are ignored.
                           imageView.setTag(R.id.image_load_type_tag, ImageSize.Origin);
                        }

                     }
                  });
                  return true;
               }
            }).submit();
         }

      }
   }

   /**
    * Bridge that fills in default arguments: bit 2 sets requestThumbnail to false and bit 4 sets
    * requestOptions to null.
    */
   public static void displayLargeImage$default(ImageView imageView, ImageEntity imageUrl, boolean requestThumbnail, RequestOptions requestOptions, int defaultMask, Object marker) {
      if ((defaultMask & 2) != 0) {
         requestThumbnail = false;
      }

      if ((defaultMask & 4) != 0) {
         requestOptions = null;
      }

      displayLargeImage(imageView, imageUrl, requestThumbnail, requestOptions);
   }

   public static final void displayListImage(@NotNull ImageView imageView, @Nullable ImageEntity imageEntity, @NotNull ImageSize imageLoadType, @Nullable RequestOptions requestOptions) {
      Context context = imageView.getContext();
      if (!isActivityGone(context)) {
         RequestBuilder<Drawable> errorRequest = null;
         String url = "";
         String entityUrl;
         // Ordinal 1 loads the original URL and ordinal 0 the thumbnail URL. Any other ordinal
         // throws NoWhenBranchMatchedException. A missing URL stays "".
         switch (imageLoadType.ordinal()) {
         case 1:
            if (imageEntity != null) {
               entityUrl = imageEntity.getOriginUrl();
               if (entityUrl != null) {
                  url = entityUrl;
               }
            }
            break;
         case 0: {
            CharSequence thumbnailUrl = imageEntity != null ? imageEntity.getThumbnailUrl() : null;
            if (thumbnailUrl == null || thumbnailUrl.length() == 0) {
               // no thumbnail, the original image is loaded instead
               imageLoadType = ImageSize.Origin;
               if (imageEntity != null) {
                  entityUrl = imageEntity.getOriginUrl();
                  if (entityUrl != null) {
                     url = entityUrl;
                  }
               }
            } else {
               if (imageEntity != null) {
                  entityUrl = imageEntity.getThumbnailUrl();
                  if (entityUrl != null) {
                     url = entityUrl;
                  }
               }
            }
            break;
         }
         default:
            throw new NoWhenBranchMatchedException();
         }

         // A fallback is only built for thumbnail loads with an entity. For original loads
         // errorRequest stays null.
         if (imageLoadType == ImageSize.Thumbnail && imageEntity != null) {
            // the original image is the fallback when the thumbnail fails
            errorRequest = buildImageRequest(imageView, imageEntity.getOriginUrl(), requestOptions);
         }

         RequestBuilder<Drawable> request = buildImageRequest(imageView, url, requestOptions);
         if (request != null) {
            request.error(errorRequest).into(imageView);
         }
      }

   }

   public static void displayListImage$default(ImageView imageView, ImageEntity imageEntity, ImageSize imageLoadType, RequestOptions requestOptions, int defaultMask, Object marker) {
      if ((defaultMask & 4) != 0) {
         requestOptions = null;
      }

      displayListImage(imageView, imageEntity, imageLoadType, requestOptions);
   }

   /**
    * Loads the entity's thumbnail or original into the view, as displayListImage does.
    */
   public static final void loadImage(@NotNull ImageView imageView, @Nullable ImageEntity imageEntity, @NotNull ImageSize imageLoadType, @Nullable RequestOptions requestOptions) {
      displayListImage(imageView, imageEntity, imageLoadType, requestOptions);
   }

   /**
    * Loads the url into the view; the size names which image the url is.
    */
   public static final void loadImage(@NotNull ImageView imageView, @Nullable String url, @NotNull ImageSize imageLoadType, @Nullable RequestOptions requestOptions) {
      // imageLoadType is not read here: the URL is loaded as given, with the same
      // placeholder-as-thumbnail handling from buildImageRequest.
      RequestBuilder<Drawable> request = buildImageRequest(imageView, url, requestOptions);
      if (request != null) {
         request.into(imageView);
      }
   }

   public static final boolean isActivityGone(Context context) {
      // Only an Activity can count as gone. Application contexts and other contexts always pass,
      // and wrapped contexts are not unwrapped.
      return context instanceof Activity && (((Activity)context).isFinishing() || ((Activity)context).isDestroyed());
   }

   /**
    * Prefers the thumbnail URL, falls back to the original, and uses "" when neither exists. The
    * image is fetched at low priority into Glide's cache with the given disk strategy, without
    * being shown.
    */
   public static final void preloadImage(@NotNull Context context, @Nullable ImageEntity imageUrl, @NotNull DiskCacheStrategy strategy) {
      if (isActivityGone(context)) {
         return;
      }

      String url = null;
      CharSequence thumbnailUrl = imageUrl != null ? imageUrl.getThumbnailUrl() : null;
      if (thumbnailUrl == null || thumbnailUrl.length() == 0) {
         if (imageUrl != null) {
            url = imageUrl.getOriginUrl();
            if (url == null) {
               url = "";
            }
         } else {
            url = "";
         }
      } else if (imageUrl != null) {
         url = imageUrl.getThumbnailUrl();
      }

      Glide.with(context).load(url).diskCacheStrategy(strategy).priority(Priority.LOW).preload();
   }
}

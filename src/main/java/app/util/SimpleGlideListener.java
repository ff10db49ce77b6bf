/*
 * Glide RequestListener base whose callbacks both return false, so Glide carries on with its
 * default handling of success and failure. Subclasses override only the callback they need, as the
 * image loaders in this package do with onResourceReady.
 */
package app.util;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class SimpleGlideListener<T> implements RequestListener<T> {
   @Override
   public boolean onLoadFailed(@Nullable GlideException e, @Nullable Object model, @NotNull Target<T> target, boolean isFirstResource) {
      return false;
   }

   @Override
   public boolean onResourceReady(T resource, @Nullable Object model, @NotNull Target<T> target, @NotNull DataSource dataSource, boolean isFirstResource) {
      return false;
   }
}

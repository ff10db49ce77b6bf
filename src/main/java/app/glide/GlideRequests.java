/*
 * Narrows Glide's RequestManager so that the builders it hands out are GlideRequest and its option
 * setters return GlideRequests. Builders are created in as. The typed helpers and load overloads
 * call the superclass, which builds through as, and then cast the result. setRequestOptions makes
 * sure the manager's default options are stored as DefaultRequestOptions, wrapping plain
 * RequestOptions first. The lifecycle passed to the constructor ties the manager's requests to a
 * component's lifecycle.
 */
package app.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.CheckResult;
import androidx.annotation.RawRes;
import androidx.annotation.DrawableRes;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.RequestManagerTreeNode;

import java.io.File;
import java.net.URL;

/**
 * The request manager for glide library.
 */
public class GlideRequests extends RequestManager {

    /**
     * Glide starts, pauses and clears this manager's requests as the given lifecycle changes; the
     * tree node locates child managers of nested components.
     */
    public GlideRequests(@NonNull com.bumptech.glide.Glide glide, @NonNull com.bumptech.glide.manager.Lifecycle lifecycle,
                         @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public void setRequestOptions(@NonNull com.bumptech.glide.request.RequestOptions options) {
        // Options that are already DefaultRequestOptions are stored unchanged.
        if (options instanceof DefaultRequestOptions) {
            super.setRequestOptions(options);
        } else {
            // Otherwise a fresh DefaultRequestOptions copies the values of options through apply,
            // so a plain RequestOptions with centerCrop is stored as a DefaultRequestOptions that
            // still center-crops.
            super.setRequestOptions(new DefaultRequestOptions().apply(options));
        }
    }

    @Override
    @NonNull
    public GlideRequests addDefaultRequestListener(com.bumptech.glide.request.RequestListener<Object> transitionFactory) {
        // The listener is added to every request this manager starts afterwards.
        return (GlideRequests) super.addDefaultRequestListener(transitionFactory);
    }

    @NonNull
    @Override
    public synchronized GlideRequests applyDefaultRequestOptions(@NonNull com.bumptech.glide.request.RequestOptions requestOptions) {
        // This is synchronized on the manager, like setDefaultRequestOptions, so concurrent option changes on one manager
        // are serialized.
        return (GlideRequests) super.applyDefaultRequestOptions(requestOptions);
    }

    @NonNull
    @Override
    @CheckResult
    public <ResourceType> GlideRequest<ResourceType> as(@NonNull Class<ResourceType> resourceClass) {
        // This creates the builder directly instead of calling super, which keeps the GlideRequest
        // type. The casts in asBitmap, asDrawable, asFile, asGif, download, downloadOnly and the load overloads below succeed only if the
        // superclass results are GlideRequest instances.
        return new GlideRequest<>(glide, this, resourceClass, context);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequest<Bitmap> asBitmap() {
        // Requests decoding to Bitmap; the cast depends on as, since the superclass builds through
        // it.
        return (GlideRequest<Bitmap>) super.asBitmap();
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequest<Drawable> asDrawable() {
        // Drawable is also the type that the load overloads below produce.
        return (GlideRequest<Drawable>) super.asDrawable();
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequest<File> asFile() {
        return (GlideRequest<File>) super.asFile();
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequest<com.bumptech.glide.load.resource.gif.GifDrawable> asGif() {
        // Only animated GIF data decodes as GifDrawable; other formats fail this request.
        return (GlideRequest<com.bumptech.glide.load.resource.gif.GifDrawable>) super.asGif();
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequest<File> download(@Nullable Object model) {
        // Returns a File-typed request that fetches model into the disk cache without decoding it.
        return (GlideRequest<File>) super.download(model);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequest<File> downloadOnly() {
        // Same as download, but without a model; call load on the result.
        return (GlideRequest<File>) super.downloadOnly();
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequest<Drawable> load(@Nullable Bitmap bitmap) {
        // Each load overload is asDrawable followed by the matching load, so the result type is
        // Drawable; call asBitmap or as first for another type.
        return (GlideRequest<Drawable>) super.load(bitmap);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequest<Drawable> load(@Nullable Drawable drawable) {
        return (GlideRequest<Drawable>) super.load(drawable);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequest<Drawable> load(@Nullable Uri uri) {
        return (GlideRequest<Drawable>) super.load(uri);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequest<Drawable> load(@Nullable File file) {
        return (GlideRequest<Drawable>) super.load(file);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequest<Drawable> load(@Nullable @RawRes @DrawableRes Integer resourceId) {
        return (GlideRequest<Drawable>) super.load(resourceId);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequest<Drawable> load(@Nullable Object model) {
        // Any model type works only if a model loader is registered for its class.
        return (GlideRequest<Drawable>) super.load(model);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequest<Drawable> load(@Nullable String string) {
        return (GlideRequest<Drawable>) super.load(string);
    }

    @Override
    @CheckResult
    @Deprecated
    public GlideRequest<Drawable> load(@Nullable URL url) {
        return (GlideRequest<Drawable>) super.load(url);
    }


    @NonNull
    @Override
    @CheckResult
    public GlideRequest<Drawable> load(@Nullable byte[] model) {
        return (GlideRequest<Drawable>) super.load(model);
    }

    @NonNull
    @Override
    public synchronized GlideRequests setDefaultRequestOptions(@NonNull com.bumptech.glide.request.RequestOptions requestOptions) {
        // Replaces the manager's default options outright, whereas applyDefaultRequestOptions
        // merges into them; both are synchronized on this manager.
        return (GlideRequests) super.setDefaultRequestOptions(requestOptions);
    }
}

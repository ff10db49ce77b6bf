/*
 * Narrows Glide's RequestBuilder so that every chained option, load and transformation call
 * returns GlideRequest instead of the base type, which lets callers chain calls without casting.
 * Each override calls the superclass method and casts its result. Each one therefore works only
 * while the superclass hands back a GlideRequest, normally this builder or a copy of it. Builders
 * come from GlideRequests.as through the four-argument constructor, or from copying another
 * builder through the two-argument constructor, as getDownloadOnlyRequest does. The class declares
 * no fields; all request state lives in the superclass.
 */
package app.glide;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.CheckResult;
import androidx.annotation.RawRes;
import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;
import androidx.annotation.DrawableRes;

import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

import java.io.File;
import java.net.URL;

/**
 * The request builder for glide library.
 */
public class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {

    /**
     * Copies the settings of other into a new builder whose result type is transcodeClass, so the
     * copy can produce a different type than its source; getDownloadOnlyRequest uses this with
     * File.class.
     */
    public GlideRequest(@NonNull Class<TranscodeType> transcodeClass, @NonNull RequestBuilder<?> other) {
        super(transcodeClass, other);
    }

    /**
     * Used by GlideRequests.as, which passes its own fields glide and context, so every typed builder it
     * hands out is a GlideRequest.
     */
    public GlideRequest(@NonNull com.bumptech.glide.Glide glide, @NonNull RequestManager requestManager, @NonNull Class<TranscodeType> transcodeClass,
                        @NonNull Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> placeholder(@Nullable Drawable placeholder) {
        // The cast here, repeated in every override, throws ClassCastException if the superclass
        // ever returns a builder that is not a GlideRequest. A null drawable means no placeholder
        // is shown while the load runs.
        return (GlideRequest<TranscodeType>) super.placeholder(placeholder);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> priority(@NonNull Priority options) {
        // Priority decides the order in which pending loads are started relative to other
        // requests.
        return (GlideRequest<TranscodeType>) super.priority(options);
    }

    @Override
    @NonNull
    @CheckResult
    public <Y> GlideRequest<TranscodeType> set(@NonNull Option<Y> option, @NonNull Y arg) {
        // Stores arg under option. A second call with the same option replaces the earlier value,
        // and options take part in the cache key.
        return (GlideRequest<TranscodeType>) super.set(option, arg);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> signature(@NonNull com.bumptech.glide.load.Key signature) {
        // The signature is mixed into the cache key, so changing it for the same model makes
        // earlier cached results unreachable.
        return (GlideRequest<TranscodeType>) super.signature(signature);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> sizeMultiplier(@FloatRange(from = 0.0, to = 1.0) float sizeMultiplier) {
        // Scales the target size before decoding, within 0 to 1 as the annotation states; with
        // 0.5, a 400 by 300 target is loaded at 200 by 150.
        return (GlideRequest<TranscodeType>) super.sizeMultiplier(sizeMultiplier);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> skipMemoryCache(boolean skipMemoryCache) {
        // When true, the result is neither read from nor written to the memory cache; the disk
        // cache is unaffected.
        return (GlideRequest<TranscodeType>) super.skipMemoryCache(skipMemoryCache);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> theme(@Nullable Resources.Theme theme) {
        // The theme is used when resolving resources such as drawable ids for this load.
        return (GlideRequest<TranscodeType>) super.theme(theme);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> thumbnail(float sizeMultiplier) {
        // Starts a second load of the same model at a fraction of the target size, shown until the
        // full load finishes; 0.25 on a 400 by 300 target gives a 100 by 75 thumbnail.
        return (GlideRequest<TranscodeType>) super.thumbnail(sizeMultiplier);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> addListener(@Nullable com.bumptech.glide.request.RequestListener<TranscodeType> transitionFactory) {
        // Adds to any listeners already set, unlike listener, which replaces them.
        return (GlideRequest<TranscodeType>) super.addListener(transitionFactory);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> thumbnail(@Nullable RequestBuilder<TranscodeType> thumbnailRequest) {
        // Runs the given builder as the thumbnail instead of deriving one from a size multiplier;
        // null removes the thumbnail.
        return (GlideRequest<TranscodeType>) super.thumbnail(thumbnailRequest);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> apply(@NonNull com.bumptech.glide.request.BaseRequestOptions<?> requestOptions) {
        // Merges the given options into this builder's options; values set in requestOptions win
        // over values already present.
        return (GlideRequest<TranscodeType>) super.apply(requestOptions);
    }

    @SafeVarargs
    @Override
    @NonNull
    @CheckResult
    public final GlideRequest<TranscodeType> thumbnail(@Nullable RequestBuilder<TranscodeType>... requests) {
        return (GlideRequest<TranscodeType>) super.thumbnail(requests);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> centerCrop() {
        // Scales the image to fill the target and crops the overflow; as a Bitmap transformation,
        // it replaces an earlier transform call rather than stacking on it.
        return (GlideRequest<TranscodeType>) super.centerCrop();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> timeout(@IntRange(from = 0) int timeout) {
        // The timeout is non-negative per the annotation, in milliseconds, and applies to fetching
        // the data, such as an HTTP connection.
        return (GlideRequest<TranscodeType>) super.timeout(timeout);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> centerInside() {
        // Shrinks the image to fit inside the target only when it is larger; smaller images keep
        // their size.
        return (GlideRequest<TranscodeType>) super.centerInside();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> transform(@NonNull Transformation<Bitmap> transformation) {
        // Applies one bitmap transformation, such as RoundedTransformation, and fails for
        // resources it cannot transform; optionalTransform skips those instead.
        return (GlideRequest<TranscodeType>) super.transform(transformation);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> circleCrop() {
        // Crops to a circle whose diameter is the smaller of the target width and height.
        return (GlideRequest<TranscodeType>) super.circleCrop();
    }

    @Override
    @NonNull
    @CheckResult
    public <Y> GlideRequest<TranscodeType> transform(@NonNull Class<Y> neededType, @NonNull Transformation<Y> transformation) {
        // Registers the transformation for resources of neededType only; transformations set for
        // other resource classes are kept.
        return (GlideRequest<TranscodeType>) super.transform(neededType, transformation);
    }

    @Override
    @CheckResult
    public GlideRequest<TranscodeType> clone() {
        // Gives the caller an independent builder to change without touching this one; the cast
        // requires the copy to keep this runtime class.
        return (GlideRequest<TranscodeType>) super.clone();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> transform(@NonNull Transformation<Bitmap>... transformations) {
        // Several transformations are applied in the order given, each to the output of the
        // previous one.
        return (GlideRequest<TranscodeType>) super.transform(transformations);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> decode(@NonNull Class<?> clazz) {
        return (GlideRequest<TranscodeType>) super.decode(clazz);
    }

    /**
     * Mirrors transform for the same varargs and stays deprecated here, so callers still see the
     * warning while keeping the GlideRequest type.
     */
    @Override
    @Deprecated
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> transforms(@NonNull Transformation<Bitmap>... transformations) {
        // Both transform and transforms take varargs transformations; check both when changing how
        // transformations are applied.
        return (GlideRequest<TranscodeType>) super.transforms(transformations);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> disallowHardwareConfig() {
        // Stops decoders from choosing the hardware bitmap config, which keeps the pixels readable
        // from software drawing such as a Canvas.
        return (GlideRequest<TranscodeType>) super.disallowHardwareConfig();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> transition(
            @NonNull TransitionOptions<?, ? super TranscodeType> transitionOptions) {
        // Sets the animation played when the resource replaces the placeholder in the target;
        // dontAnimate removes it again.
        return (GlideRequest<TranscodeType>) super.transition(transitionOptions);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> diskCacheStrategy(@NonNull com.bumptech.glide.load.engine.DiskCacheStrategy strategy) {
        // Chooses which of the source data and the transformed resource are written to and read
        // from the disk cache.
        return (GlideRequest<TranscodeType>) super.diskCacheStrategy(strategy);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> useAnimationPool(boolean flag) {
        // When true, the load runs on the separate pool reserved for animated resources.
        return (GlideRequest<TranscodeType>) super.useAnimationPool(flag);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> dontAnimate() {
        // Disables animations for this load, including any transition set earlier.
        return (GlideRequest<TranscodeType>) super.dontAnimate();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> useUnlimitedSourceGeneratorsPool(boolean flag) {
        // Lets source loads use a pool with no thread limit instead of the bounded source pool.
        return (GlideRequest<TranscodeType>) super.useUnlimitedSourceGeneratorsPool(flag);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> dontTransform() {
        // Clears every transformation, so the decoded resource is used as is.
        return (GlideRequest<TranscodeType>) super.dontTransform();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> downsample(@NonNull DownsampleStrategy strategy) {
        // Picks how the source is scaled down during decoding, before any transformation runs.
        return (GlideRequest<TranscodeType>) super.downsample(strategy);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> encodeFormat(@NonNull Bitmap.CompressFormat format) {
        // Format used when transformed bitmaps are encoded, for example into the disk cache.
        return (GlideRequest<TranscodeType>) super.encodeFormat(format);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> encodeQuality(@IntRange(from = 0, to = 100) int quality) {
        // Quality from 0 to 100 per the annotation, passed to bitmap compression; lossless formats
        // such as PNG ignore it.
        return (GlideRequest<TranscodeType>) super.encodeQuality(quality);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> error(@DrawableRes int resourceId) {
        // Drawable shown in the target when the load fails; error(RequestBuilder) instead starts
        // another load.
        return (GlideRequest<TranscodeType>) super.error(resourceId);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> error(@Nullable Drawable drawable) {
        return (GlideRequest<TranscodeType>) super.error(drawable);
    }

    @Override
    @NonNull
    public GlideRequest<TranscodeType> error(@Nullable RequestBuilder<TranscodeType> errorBuilder) {
        // Starts errorBuilder when this load fails and shows its result instead of an error
        // drawable; null removes it.
        return (GlideRequest<TranscodeType>) super.error(errorBuilder);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> fallback(@DrawableRes int resourceId) {
        // Shown when the model is null, in place of the error drawable.
        return (GlideRequest<TranscodeType>) super.fallback(resourceId);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> fallback(@Nullable Drawable drawable) {
        return (GlideRequest<TranscodeType>) super.fallback(drawable);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> fitCenter() {
        // Scales to fit inside the target, keeping the aspect ratio, and unlike centerInside also
        // enlarges small images.
        return (GlideRequest<TranscodeType>) super.fitCenter();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> format(@NonNull com.bumptech.glide.load.DecodeFormat format) {
        // The preferred bitmap config; decoders may still use another.
        return (GlideRequest<TranscodeType>) super.format(format);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> frame(@IntRange(from = 0) long frameTime) {
        // Time of the video frame to decode, non-negative per the annotation.
        return (GlideRequest<TranscodeType>) super.frame(frameTime);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<File> getDownloadOnlyRequest() {
        // This does not cast super.getDownloadOnlyRequest(). It builds a new File-typed request through the
        // two-argument constructor, copying from this one, and then applies RequestBuilder.DOWNLOAD_ONLY_OPTIONS. The
        // TranscodeType of this request therefore does not carry over. Only the returned builder
        // is File-typed.
        return new GlideRequest<>(File.class, this).apply(RequestBuilder.DOWNLOAD_ONLY_OPTIONS);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> listener(@Nullable com.bumptech.glide.request.RequestListener<TranscodeType> factory) {
        // Replaces any listeners already set with this one.
        return (GlideRequest<TranscodeType>) super.listener(factory);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> load(@Nullable Bitmap bitmap) {
        // Loading a Bitmap or Drawable directly skips the disk cache, since there is nothing to
        // fetch.
        return (GlideRequest<TranscodeType>) super.load(bitmap);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> load(@Nullable Drawable drawable) {
        return (GlideRequest<TranscodeType>) super.load(drawable);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> load(@Nullable Uri uri) {
        // A Uri model can point at content, file or resource locations.
        return (GlideRequest<TranscodeType>) super.load(uri);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> load(@Nullable File file) {
        return (GlideRequest<TranscodeType>) super.load(file);
    }

    /**
     * id may name a raw or a drawable resource, as the annotations allow.
     */
    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> load(@Nullable @RawRes @DrawableRes Integer id) {
        return (GlideRequest<TranscodeType>) super.load(id);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> load(@Nullable Object model) {
        // Any model type is accepted, but loading works only if a model loader is registered for
        // its class.
        return (GlideRequest<TranscodeType>) super.load(model);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> load(@Nullable String url) {
        // The string is treated as a URL, file path or Uri string, depending on its form.
        return (GlideRequest<TranscodeType>) super.load(url);
    }

    @Override
    @CheckResult
    @Deprecated
    public GlideRequest<TranscodeType> load(@Nullable URL url) {
        return (GlideRequest<TranscodeType>) super.load(url);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> load(@Nullable byte[] model) {
        // Byte arrays are decoded from memory and by default bypass the disk cache.
        return (GlideRequest<TranscodeType>) super.load(model);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> onlyRetrieveFromCache(boolean skipMemoryCache) {
        // When the argument is true, the load succeeds only from the memory or disk cache and
        // fails instead of fetching from the source.
        return (GlideRequest<TranscodeType>) super.onlyRetrieveFromCache(skipMemoryCache);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> optionalCenterCrop() {
        // Optional variants apply only to resource types with a matching transformation and leave
        // others untouched, whereas centerCrop fails on them.
        return (GlideRequest<TranscodeType>) super.optionalCenterCrop();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> optionalCenterInside() {
        return (GlideRequest<TranscodeType>) super.optionalCenterInside();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> optionalCircleCrop() {
        return (GlideRequest<TranscodeType>) super.optionalCircleCrop();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> optionalFitCenter() {
        return (GlideRequest<TranscodeType>) super.optionalFitCenter();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> optionalTransform(@NonNull Transformation<Bitmap> transformation) {
        // Skips resources that a Bitmap transformation cannot handle instead of failing the load.
        return (GlideRequest<TranscodeType>) super.optionalTransform(transformation);
    }

    @Override
    @NonNull
    @CheckResult
    public <Y> GlideRequest<TranscodeType> optionalTransform(@NonNull Class<Y> neededType, @NonNull Transformation<Y> transformation) {
        return (GlideRequest<TranscodeType>) super.optionalTransform(neededType, transformation);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> override(int width) {
        // override(200) behaves as override(200, 200), a square target.
        return (GlideRequest<TranscodeType>) super.override(width);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> override(int width, int height) {
        // Fixes the size to load at, regardless of the target view's size.
        return (GlideRequest<TranscodeType>) super.override(width, height);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> placeholder(@DrawableRes int resourceId) {
        // Resource id counterpart of placeholder(Drawable).
        return (GlideRequest<TranscodeType>) super.placeholder(resourceId);
    }
}

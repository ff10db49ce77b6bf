package app.glide;

import com.bumptech.glide.request.RequestOptions;

/**
 * The options type GlideRequests keeps: setRequestOptions copies any other options into one of
 * these.
 */
public final class DefaultRequestOptions extends RequestOptions implements Cloneable {
}

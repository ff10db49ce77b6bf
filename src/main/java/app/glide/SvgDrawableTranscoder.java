/*
 * Turns a decoded SVG, the type SvgStreamDecoder produces, into a PictureDrawable by recording it
 * into a Picture and wrapping the drawable in a Glide resource.
 */
package app.glide;

import android.graphics.Picture;
import android.graphics.drawable.PictureDrawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.caverock.androidsvg.SVG;

/**
 * A glide transcoder to transcode Svg to {@link PictureDrawable}.
 */
public class SvgDrawableTranscoder implements com.bumptech.glide.load.resource.transcode.ResourceTranscoder<SVG, PictureDrawable> {

    @Nullable
    @Override
    public Resource<PictureDrawable> transcode(@NonNull Resource<SVG> toTranscode, @NonNull Options options) {
        // options is not read; the picture is recorded from the SVG document alone.
        Picture picture = toTranscode.get().renderToPicture();
        PictureDrawable drawable = new PictureDrawable(picture);
        return new com.bumptech.glide.load.resource.SimpleResource<>(drawable);
    }
}

package app.glide;

import android.graphics.Picture;
import android.graphics.drawable.PictureDrawable;

import d.b.h0;
import d.b.i0;

import f.e.a.v.j_2;
import f.e.a.v.o.v;
import f.f.a.k_2;

/**
 * A glide transcoder to transcode Svg to {@link PictureDrawable}.
 */
public class SvgDrawableTranscoder implements f.e.a.v.q.h.e_2<k_2, PictureDrawable> {

    @i0
    @Override
    public v<PictureDrawable> a(@h0 v<k_2> toTranscode, @h0 j_2 options) {
        // The picture is wrapped as returned by I(); no copy is made here.
        Picture picture = toTranscode.get().I();
        PictureDrawable drawable = new PictureDrawable(picture);
        return new f.e.a.v.q.a<>(drawable);
    }
}

package app.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import d.b.h0;
import d.b.i0;
import d.b.j_2;
import d.b.l0;
import d.b.q_2;

import f.e.a.p_2;
import f.e.a.w.m_2;

import java.io.File;
import java.net.URL;

/**
 * The request manager for glide library.
 */
public class GlideRequests extends p_2 {

    /**
     * This manager is meant to produce GlideRequest builders, so the casts in this class rely on
     * the superclass returning those builders.
     */
    public GlideRequests(@h0 f.e.a.f_2 glide, @h0 f.e.a.w.h_2 lifecycle,
                         @h0 m_2 treeNode, @h0 Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public void Q(@h0 f.e.a.z.h_2 options) {
        if (options instanceof DefaultRequestOptions) {
            super.Q(options);
        } else {
            super.Q(new DefaultRequestOptions().b(options));
        }
    }

    @Override
    @h0
    public GlideRequests m(f.e.a.z.g_2<Object> transitionFactory) {
        return (GlideRequests) super.m(transitionFactory);
    }

    @h0
    @Override
    public synchronized GlideRequests n(@h0 f.e.a.z.h_2 requestOptions) {
        // This is synchronized on the manager, like P, so concurrent option changes on one manager
        // are serialized.
        return (GlideRequests) super.n(requestOptions);
    }

    @h0
    @Override
    @j_2
    public <ResourceType> GlideRequest<ResourceType> o(@h0 Class<ResourceType> resourceClass) {
        // This creates the builder directly instead of calling super, which keeps the GlideRequest
        // type. The casts in p, q, r, s, v, w and the load overloads below succeed only if the
        // superclass results are GlideRequest instances.
        return new GlideRequest<>(t, this, resourceClass, u);
    }

    @h0
    @Override
    @j_2
    public GlideRequest<Bitmap> p() {
        return (GlideRequest<Bitmap>) super.p();
    }

    @h0
    @Override
    @j_2
    public GlideRequest<Drawable> q() {
        return (GlideRequest<Drawable>) super.q();
    }

    @h0
    @Override
    @j_2
    public GlideRequest<File> r() {
        return (GlideRequest<File>) super.r();
    }

    @h0
    @Override
    @j_2
    public GlideRequest<f.e.a.v.q.g.c_2> s() {
        return (GlideRequest<f.e.a.v.q.g.c_2>) super.s();
    }

    @h0
    @Override
    @j_2
    public GlideRequest<File> v(@i0 Object model) {
        // Unlike the overloads below, this one yields a File-typed request for the given model,
        // not a Drawable.
        return (GlideRequest<File>) super.v(model);
    }

    @h0
    @Override
    @j_2
    public GlideRequest<File> w() {
        return (GlideRequest<File>) super.w();
    }

    @h0
    @Override
    @j_2
    public GlideRequest<Drawable> i(@i0 Bitmap bitmap) {
        return (GlideRequest<Drawable>) super.i(bitmap);
    }

    @h0
    @Override
    @j_2
    public GlideRequest<Drawable> h(@i0 Drawable drawable) {
        return (GlideRequest<Drawable>) super.h(drawable);
    }

    @h0
    @Override
    @j_2
    public GlideRequest<Drawable> e(@i0 Uri uri) {
        return (GlideRequest<Drawable>) super.e(uri);
    }

    @h0
    @Override
    @j_2
    public GlideRequest<Drawable> g(@i0 File file) {
        return (GlideRequest<Drawable>) super.g(file);
    }

    @h0
    @Override
    @j_2
    public GlideRequest<Drawable> k(@i0 @l0 @q_2 Integer resourceId) {
        return (GlideRequest<Drawable>) super.k(resourceId);
    }

    @h0
    @Override
    @j_2
    public GlideRequest<Drawable> j(@i0 Object model) {
        return (GlideRequest<Drawable>) super.j(model);
    }

    @h0
    @Override
    @j_2
    public GlideRequest<Drawable> l(@i0 String string) {
        return (GlideRequest<Drawable>) super.l(string);
    }

    @Override
    @j_2
    @Deprecated
    public GlideRequest<Drawable> d(@i0 URL url) {
        return (GlideRequest<Drawable>) super.d(url);
    }


    @h0
    @Override
    @j_2
    public GlideRequest<Drawable> f(@i0 byte[] model) {
        return (GlideRequest<Drawable>) super.f(model);
    }

    @h0
    @Override
    public synchronized GlideRequests P(@h0 f.e.a.z.h_2 requestOptions) {
        return (GlideRequests) super.P(requestOptions);
    }
}

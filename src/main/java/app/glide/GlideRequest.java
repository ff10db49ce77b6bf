package app.glide;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import d.b.h0;
import d.b.i0;
import d.b.j_2;
import d.b.l0;
import d.b.r_2;
import d.b.z;

import f.e.a.l_2;
import f.e.a.o_2;
import f.e.a.p_2;
import f.e.a.q_2;
import f.e.a.v.i_2;
import f.e.a.v.m_2;
import f.e.a.v.q.c.n_2;

import java.io.File;
import java.net.URL;

/**
 * The request builder for glide library.
 */
public class GlideRequest<TranscodeType> extends o_2<TranscodeType> implements Cloneable {

    /**
     * Each override below only calls the superclass method of the same name and casts the result
     * back to GlideRequest, so chained calls keep this type. The cast is unchecked: if the
     * superclass returns anything other than a GlideRequest, the ClassCastException surfaces at
     * the caller's next use of the value, not here. Keep the parameter annotations identical to
     * the superclass signatures when adding overrides.
     */
    public GlideRequest(@h0 Class<TranscodeType> transcodeClass, @h0 o_2<?> other) {
        super(transcodeClass, other);
    }

    /**
     * Used by GlideRequests.o, which passes its own fields t and u, so every typed builder it
     * hands out is a GlideRequest.
     */
    public GlideRequest(@h0 f.e.a.f_2 glide, @h0 p_2 requestManager, @h0 Class<TranscodeType> transcodeClass,
                        @h0 Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    @h0
    @j_2
    public GlideRequest<TranscodeType> z0(@i0 Drawable placeholder) {
        // Every builder method below follows this pattern; change one only with its superclass
        // counterpart, since the override must keep the same name and parameters.
        return (GlideRequest<TranscodeType>) super.z0(placeholder);
    }

    @Override
    @h0
    @j_2
    public GlideRequest<TranscodeType> A0(@h0 l_2 options) {
        return (GlideRequest<TranscodeType>) super.A0(options);
    }

    @Override
    @h0
    @j_2
    public <Y> GlideRequest<TranscodeType> F0(@h0 i_2<Y> option, @h0 Y arg) {
        return (GlideRequest<TranscodeType>) super.F0(option, arg);
    }

    @Override
    @h0
    @j_2
    public GlideRequest<TranscodeType> G0(@h0 f.e.a.v.g_2 signature) {
        return (GlideRequest<TranscodeType>) super.G0(signature);
    }

    @Override
    @h0
    @j_2
    public GlideRequest<TranscodeType> H0(@r_2(from = 0.0, to = 1.0) float sizeMultiplier) {
        return (GlideRequest<TranscodeType>) super.H0(sizeMultiplier);
    }

    @Override
    @h0
    @j_2
    public GlideRequest<TranscodeType> I0(boolean skipMemoryCache) {
        return (GlideRequest<TranscodeType>) super.I0(skipMemoryCache);
    }

    @Override
    @h0
    @j_2
    public GlideRequest<TranscodeType> J0(@i0 Resources.Theme theme) {
        return (GlideRequest<TranscodeType>) super.J0(theme);
    }

    @Override
    @h0
    @j_2
    public GlideRequest<TranscodeType> E1(float sizeMultiplier) {
        return (GlideRequest<TranscodeType>) super.E1(sizeMultiplier);
    }

    @Override
    @h0
    @j_2
    public GlideRequest<TranscodeType> U0(@i0 f.e.a.z.g_2<TranscodeType> transitionFactory) {
        return (GlideRequest<TranscodeType>) super.U0(transitionFactory);
    }

    @Override
    @h0
    @j_2
    public GlideRequest<TranscodeType> F1(@i0 o_2<TranscodeType> thumbnailRequest) {
        return (GlideRequest<TranscodeType>) super.F1(thumbnailRequest);
    }

    @Override
    @h0
    @j_2
    public GlideRequest<TranscodeType> b(@h0 f.e.a.z.a<?> requestOptions) {
        return (GlideRequest<TranscodeType>) super.b(requestOptions);
    }

    @SafeVarargs
    @Override
    @h0
    @j_2
    public final GlideRequest<TranscodeType> G1(@i0 o_2<TranscodeType>... requests) {
        return (GlideRequest<TranscodeType>) super.G1(requests);
    }

    @Override
    @h0
    @j_2
    public GlideRequest<TranscodeType> m() {
        return (GlideRequest<TranscodeType>) super.m();
    }

    @Override
    @h0
    @j_2
    public GlideRequest<TranscodeType> K0(@z(from = 0) int timeout) {
        return (GlideRequest<TranscodeType>) super.K0(timeout);
    }

    @Override
    @h0
    @j_2
    public GlideRequest<TranscodeType> n() {
        return (GlideRequest<TranscodeType>) super.n();
    }

    @Override
    @h0
    @j_2
    public GlideRequest<TranscodeType> L0(@h0 m_2<Bitmap> transformation) {
        return (GlideRequest<TranscodeType>) super.L0(transformation);
    }

    @Override
    @h0
    @j_2
    public GlideRequest<TranscodeType> o() {
        return (GlideRequest<TranscodeType>) super.o();
    }

    @Override
    @h0
    @j_2
    public <Y> GlideRequest<TranscodeType> O0(@h0 Class<Y> neededType, @h0 m_2<Y> transformation) {
        return (GlideRequest<TranscodeType>) super.O0(neededType, transformation);
    }

    @Override
    @j_2
    public GlideRequest<TranscodeType> clone() {
        // Narrowing the return type of clone lets callers copy a configured request and keep
        // chaining GlideRequest methods on the copy.
        return (GlideRequest<TranscodeType>) super.clone();
    }

    @Override
    @h0
    @j_2
    public GlideRequest<TranscodeType> Q0(@h0 m_2<Bitmap>... transformations) {
        // This generic varargs method lacks @SafeVarargs, so call sites may get an unchecked
        // generic array warning.
        return (GlideRequest<TranscodeType>) super.Q0(transformations);
    }

    @Override
    @h0
    @j_2
    public GlideRequest<TranscodeType> q(@h0 Class<?> clazz) {
        return (GlideRequest<TranscodeType>) super.q(clazz);
    }

    @Override
    @Deprecated
    @h0
    @j_2
    public GlideRequest<TranscodeType> R0(@h0 m_2<Bitmap>... transformations) {
        // Both Q0 and R0 take varargs transformations; check both when changing how
        // transformations are applied.
        return (GlideRequest<TranscodeType>) super.R0(transformations);
    }

    @Override
    @h0
    @j_2
    public GlideRequest<TranscodeType> r() {
        return (GlideRequest<TranscodeType>) super.r();
    }

    @Override
    @h0
    @j_2
    public GlideRequest<TranscodeType> H1(
            @h0 q_2<?, ? super TranscodeType> transitionOptions) {
        return (GlideRequest<TranscodeType>) super.H1(transitionOptions);
    }

    @Override
    @h0
    @j_2
    public GlideRequest<TranscodeType> s(@h0 f.e.a.v.o.j_2 strategy) {
        return (GlideRequest<TranscodeType>) super.s(strategy);
    }

    @Override
    @h0
    @j_2
    public GlideRequest<TranscodeType> S0(boolean flag) {
        return (GlideRequest<TranscodeType>) super.S0(flag);
    }

    @Override
    @h0
    @j_2
    public GlideRequest<TranscodeType> t() {
        return (GlideRequest<TranscodeType>) super.t();
    }

    @Override
    @h0
    @j_2
    public GlideRequest<TranscodeType> T0(boolean flag) {
        return (GlideRequest<TranscodeType>) super.T0(flag);
    }

    @Override
    @h0
    @j_2
    public GlideRequest<TranscodeType> u() {
        return (GlideRequest<TranscodeType>) super.u();
    }

    @Override
    @h0
    @j_2
    public GlideRequest<TranscodeType> v(@h0 n_2 strategy) {
        return (GlideRequest<TranscodeType>) super.v(strategy);
    }

    @Override
    @h0
    @j_2
    public GlideRequest<TranscodeType> w(@h0 Bitmap.CompressFormat format) {
        return (GlideRequest<TranscodeType>) super.w(format);
    }

    @Override
    @h0
    @j_2
    public GlideRequest<TranscodeType> x(@z(from = 0, to = 100) int quality) {
        return (GlideRequest<TranscodeType>) super.x(quality);
    }

    @Override
    @h0
    @j_2
    public GlideRequest<TranscodeType> y(@d.b.q_2 int resourceId) {
        return (GlideRequest<TranscodeType>) super.y(resourceId);
    }

    @Override
    @h0
    @j_2
    public GlideRequest<TranscodeType> z(@i0 Drawable drawable) {
        return (GlideRequest<TranscodeType>) super.z(drawable);
    }

    @Override
    @h0
    public GlideRequest<TranscodeType> c1(@i0 o_2<TranscodeType> errorBuilder) {
        // The result is cast like the rest, so the given builder and the returned one must both be
        // GlideRequest-compatible.
        return (GlideRequest<TranscodeType>) super.c1(errorBuilder);
    }

    @Override
    @h0
    @j_2
    public GlideRequest<TranscodeType> A(@d.b.q_2 int resourceId) {
        return (GlideRequest<TranscodeType>) super.A(resourceId);
    }

    @Override
    @h0
    @j_2
    public GlideRequest<TranscodeType> B(@i0 Drawable drawable) {
        return (GlideRequest<TranscodeType>) super.B(drawable);
    }

    @Override
    @h0
    @j_2
    public GlideRequest<TranscodeType> C() {
        return (GlideRequest<TranscodeType>) super.C();
    }

    @Override
    @h0
    @j_2
    public GlideRequest<TranscodeType> D(@h0 f.e.a.v.b format) {
        return (GlideRequest<TranscodeType>) super.D(format);
    }

    @Override
    @h0
    @j_2
    public GlideRequest<TranscodeType> E(@z(from = 0) long frameTime) {
        return (GlideRequest<TranscodeType>) super.E(frameTime);
    }

    @Override
    @h0
    @j_2
    public GlideRequest<File> d1() {
        // This does not cast super.d1(). It builds a new File-typed request through the
        // two-argument constructor, copying from this one, and then applies o_2.C0. The
        // TranscodeType of this request therefore does not carry over. Only the returned builder
        // is File-typed.
        return new GlideRequest<>(File.class, this).b(o_2.C0);
    }

    @Override
    @h0
    @j_2
    public GlideRequest<TranscodeType> n1(@i0 f.e.a.z.g_2<TranscodeType> factory) {
        return (GlideRequest<TranscodeType>) super.n1(factory);
    }

    @Override
    @h0
    @j_2
    public GlideRequest<TranscodeType> i(@i0 Bitmap bitmap) {
        return (GlideRequest<TranscodeType>) super.i(bitmap);
    }

    @Override
    @h0
    @j_2
    public GlideRequest<TranscodeType> h(@i0 Drawable drawable) {
        return (GlideRequest<TranscodeType>) super.h(drawable);
    }

    @Override
    @h0
    @j_2
    public GlideRequest<TranscodeType> e(@i0 Uri uri) {
        return (GlideRequest<TranscodeType>) super.e(uri);
    }

    @Override
    @h0
    @j_2
    public GlideRequest<TranscodeType> g(@i0 File file) {
        return (GlideRequest<TranscodeType>) super.g(file);
    }

    @Override
    @h0
    @j_2
    public GlideRequest<TranscodeType> k(@i0 @l0 @d.b.q_2 Integer id) {
        return (GlideRequest<TranscodeType>) super.k(id);
    }

    @Override
    @h0
    @j_2
    public GlideRequest<TranscodeType> j(@i0 Object model) {
        // Every load overload (Bitmap, Drawable, Uri, File, Integer, Object, String, URL, byte[])
        // keeps the current TranscodeType; only the model differs.
        return (GlideRequest<TranscodeType>) super.j(model);
    }

    @Override
    @h0
    @j_2
    public GlideRequest<TranscodeType> l(@i0 String url) {
        return (GlideRequest<TranscodeType>) super.l(url);
    }

    @Override
    @j_2
    @Deprecated
    public GlideRequest<TranscodeType> d(@i0 URL url) {
        return (GlideRequest<TranscodeType>) super.d(url);
    }

    @Override
    @h0
    @j_2
    public GlideRequest<TranscodeType> f(@i0 byte[] model) {
        return (GlideRequest<TranscodeType>) super.f(model);
    }

    @Override
    @h0
    @j_2
    public GlideRequest<TranscodeType> n0(boolean skipMemoryCache) {
        return (GlideRequest<TranscodeType>) super.n0(skipMemoryCache);
    }

    @Override
    @h0
    @j_2
    public GlideRequest<TranscodeType> o0() {
        return (GlideRequest<TranscodeType>) super.o0();
    }

    @Override
    @h0
    @j_2
    public GlideRequest<TranscodeType> p0() {
        return (GlideRequest<TranscodeType>) super.p0();
    }

    @Override
    @h0
    @j_2
    public GlideRequest<TranscodeType> q0() {
        return (GlideRequest<TranscodeType>) super.q0();
    }

    @Override
    @h0
    @j_2
    public GlideRequest<TranscodeType> r0() {
        return (GlideRequest<TranscodeType>) super.r0();
    }

    @Override
    @h0
    @j_2
    public GlideRequest<TranscodeType> t0(@h0 m_2<Bitmap> transformation) {
        return (GlideRequest<TranscodeType>) super.t0(transformation);
    }

    @Override
    @h0
    @j_2
    public <Y> GlideRequest<TranscodeType> v0(@h0 Class<Y> neededType, @h0 m_2<Y> transformation) {
        return (GlideRequest<TranscodeType>) super.v0(neededType, transformation);
    }

    @Override
    @h0
    @j_2
    public GlideRequest<TranscodeType> w0(int width) {
        return (GlideRequest<TranscodeType>) super.w0(width);
    }

    @Override
    @h0
    @j_2
    public GlideRequest<TranscodeType> x0(int width, int height) {
        // Both dimensions are passed through unchanged; this class adds no range check of its own.
        return (GlideRequest<TranscodeType>) super.x0(width, height);
    }

    @Override
    @h0
    @j_2
    public GlideRequest<TranscodeType> y0(@d.b.q_2 int resourceId) {
        return (GlideRequest<TranscodeType>) super.y0(resourceId);
    }
}

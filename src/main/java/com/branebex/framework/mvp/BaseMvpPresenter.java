/*
 * Base presenter that holds its view only through a weak reference and gives subclasses a dynamic
 * proxy of the view interface instead of the view itself. Each proxied call first checks that the
 * real Activity, Fragment or View is still usable; otherwise it returns a zero, false or null
 * default, so presenter code can call the view after the view has gone away. attachView must run
 * first: it stores the reference, builds the proxy and observes the view's lifecycle, and
 * lifecycle events drive EventBus registration. detachView then disposes Rx work and cancels the
 * coroutine scope.
 */
package com.branebex.framework.mvp;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;

import app.devconfig.DebugConfig;
import app.log.ALog;
import app.prefs.EventBusHelper;
import app.mvp.MvpView;
import app.mvp.view.ActivityContracts;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;

public class BaseMvpPresenter<V extends MvpView> implements ActivityContracts.ViewBound<V>, LifecycleObserver {

    /**
     * Defaults for primitive return types are needed because a proxy handler that returns null for
     * a primitive causes a NullPointerException. Lookups for void or reference types miss the map
     * and yield null.
     */
    public static final Map<Class<?>, Object> DEFAULT_RETURN_VALUES = Collections.unmodifiableMap(
            new HashMap<Class<?>, Object>() {{
                put(boolean.class, false);
                put(byte.class, (byte) 0);
                put(char.class, '\0');
                put(double.class, (double) 0);
                put(float.class, (float) 0);
                put(int.class, 0);
                put(long.class, 0L);
                put(short.class, (short) 0);
            }}
    );

    /**
     * This container is final and never replaced, so after detachView disposes it, anything passed
     * to addDisposable is disposed immediately, even if a view is attached again.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();
    public WeakReference<V> mViewReference;

    /**
     * Created lazily by getPresenterScope with double-checked locking; volatile makes the
     * published scope visible to other threads.
     */
    public volatile CoroutineScope scope = null;
    /**
     * Holds the proxy from createViewProxy, not the real view, so it stays non-null after detach
     * while calls through it fall back to defaults.
     */
    public V view;

    /**
     * Returns true when the activity is null, finishing or destroyed, and every caller treats true
     * as the reason to skip the call.
     */
    private boolean isActivityUsable(@Nullable Activity activity) {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }

    /**
     * For a view declared as A extends B<X, ...>, this returns X. If A extends a plain class that
     * itself extends B<X>, the lookup goes one level up, and only these two levels are tried. X
     * must be an interface because Proxy accepts only interfaces.
     */
    private Class<V> getViewClass(@NonNull V view) {
        Type type = view.getClass().getGenericSuperclass();

        // The view may extend the parameterized class instead of being it.
        if (!(type instanceof ParameterizedType)) {
            type = ((Class) type).getGenericSuperclass();
        }

        //noinspection unchecked
        return (Class<V>) ((ParameterizedType) type).getActualTypeArguments()[0];
    }

    @NonNull
    private V createViewProxy(@NonNull final V view) {

        Class<V> viewClass = getViewClass(view);

        //noinspection unchecked
        return (V) Proxy.newProxyInstance(
                view.getClass().getClassLoader(),
                new Class[]{viewClass},
                new InvocationHandler() {
                    @Override
                    public Object invoke(Object proxy, Method method, Object[] args) throws InvocationTargetException {
                        // Starts true and is cleared by any failed check; views of any other kind
                        // are forwarded without checks.
                        boolean isSafelyInvoke = true;
                        MvpView vv;
                        // A missing or cleared reference, as after detachView or garbage
                        // collection, returns the default without calling the view.
                        if (mViewReference != null && mViewReference.get() != null) {
                            vv = mViewReference.get();
                            if (vv instanceof Activity) {
                                Activity a = (Activity) vv;
                                if (isActivityUsable(a)) {
                                    isSafelyInvoke = false;
                                }
                            } else if (vv instanceof Fragment) {
                                Fragment f = (Fragment) vv;
                                Context c = f.getContext();
                                FragmentActivity a = f.getActivity();
                                if (c == null || isActivityUsable(a)) {
                                    isSafelyInvoke = false;
                                }
                            } else if (vv instanceof View) {
                                View v = (View) vv;
                                boolean isAttachToWindow = v.isAttachedToWindow();
                                Context c = v.getContext();
                                // A View counts as usable only while attached to a window, and
                                // only a context that is itself an Activity gets the finishing
                                // check.
                                if (!isAttachToWindow || c == null || c instanceof Activity && isActivityUsable((Activity) c)) {
                                    isSafelyInvoke = false;
                                }
                            }
                        } else {
                            ALog.fatal("AbsMvpPresenter ProxyView: " + getPresenterClassName() + " invoke mViewReference is null");
                            return DEFAULT_RETURN_VALUES.get(method.getReturnType());
                        }

                        if (isSafelyInvoke) {
                            try {
                                return method.invoke(vv, args);
                            } catch (IllegalAccessException | IllegalArgumentException | InvocationTargetException e) {
                                ALog.error("AbsMvpPresenter ProxyView: " + getPresenterClassName() + " invoke fail", e);
                                // In debug builds the view's own exception is rethrown; unless the
                                // interface method declares InvocationTargetException, the caller
                                // receives it wrapped in UndeclaredThrowableException. Otherwise
                                // the failure is only logged, and the default is returned below.
                                if (DebugConfig.isEnabled() && e instanceof InvocationTargetException)
                                    throw (InvocationTargetException) e;
                            }
                        } else {
                            ALog.fatal("AbsMvpPresenter ProxyView: " + getPresenterClassName() + " invoke isSafelyInvoke is false");
                            return DEFAULT_RETURN_VALUES.get(method.getReturnType());
                        }
                        return DEFAULT_RETURN_VALUES.get(method.getReturnType());
                    }
                }
        );
    }

    private String getPresenterClassName() {
        return this.getClass().getName();
    }

    public void addDisposable(@NonNull Disposable disposable) {
        disposables.add(disposable);
    }

    private void disposeRequests() {
        if (!disposables.isDisposed()) {
            disposables.dispose();
        }
    }

    @Override
    public void attachView(@NonNull V v) {
        // The reference must be set before the proxy is used, because every proxied call reads it.
        mViewReference = new WeakReference<>(v);
        view = createViewProxy(v);
        // Runs after view is assigned, because registerLifecycle reaches the lifecycle through the
        // proxy.
        registerLifecycle();
        onViewAttached();
    }

    @Override
    public void detachView() {
        // Clearing the reference first makes any later view call, including one from cancellation
        // code, return a default instead of reaching the view.
        if (mViewReference != null) {
            mViewReference.clear();
            mViewReference = null;
        }
        disposeRequests();
        cancelScope();
        onViewDetached();
    }

    public void onViewAttached() {
    }

    public void onViewDetached() {
    }

    private void registerLifecycle() {
        // This call goes through the proxy, so for a view that is already finishing it yields null
        // rather than the real Lifecycle, which the check below covers. If the owner is already
        // created, addObserver delivers ON_CREATE to this observer at once.
        Lifecycle lifecycle = getView().getLifecycle();
        if (lifecycle != null) {
            lifecycle.addObserver(this);
        }
    }

    public CoroutineScope getPresenterScope() {
        if (scope == null) {
            synchronized (this) {
                if (scope == null) {
                    // SupervisorJob keeps one failed child from cancelling its siblings, and
                    // Main.immediate runs launched work at once when the caller is already on the
                    // main thread.
                    scope = CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getMain().getImmediate()));
                }
            }
        }
        return scope;
    }

    /**
     * The scope is cancelled but not cleared, so getPresenterScope keeps returning it after
     * detach, and coroutines launched in it are cancelled at once.
     */
    private void cancelScope() {
        if (scope == null)
            return;
        Job job = scope.getCoroutineContext().get(Job.Key);
        // A scope built by getPresenterScope always has a job, so a missing one throws only in
        // debug builds and is otherwise ignored.
        if (job == null) {
            if (DebugConfig.isEnabled())
                throw new IllegalStateException("Scope cannot be cancelled because it does not have a job: " + scope);
        } else {
            job.cancel(null);
        }
    }

    @NonNull
    @Override
    public V getView() {
        return view;
    }

    /**
     * 注：当需要在Presenter中使用EventBus的时候，
     * 请在Presenter重写此方法(默认不开启)。
     */
    public boolean isEventBusEnabled() {
        return false;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onStart() {
        if (isEventBusEnabled()) {
            EventBusHelper.register(this);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        if (isEventBusEnabled()) {
            EventBusHelper.unregister(this);
        }
    }
}

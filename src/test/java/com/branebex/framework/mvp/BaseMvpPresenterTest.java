/*
 * Defines a small view interface, a base class that answers null for getActivity and getLifecycle,
 * and a fake view that returns 5 from count and records the texts it is shown. The single test
 * attaches the fake to a BaseMvpPresenter, calls it through getView, detaches, and calls through
 * getView again.
 */
package com.branebex.framework.mvp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;

import androidx.lifecycle.Lifecycle;

import app.mvp.MvpView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * A presenter talks to its view through a proxy: calls reach the view while it is attached and are
 * dropped, answering zero or null, once the view is detached.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseMvpPresenterTest {

    public interface CountView extends MvpView {
        int count();

        void show(String text);
    }

    /**
     * Supplies null for the two MvpView methods so FakeView only has to implement CountView's own
     * methods.
     */
    public abstract static class ViewBase<V extends MvpView> implements MvpView {
        @Override
        public Activity getActivity() {
            return null;
        }

        @Override
        public Lifecycle getLifecycle() {
            return null;
        }
    }

    public static class FakeView extends ViewBase<CountView> implements CountView {
        final List<String> shown = new ArrayList<>();

        @Override
        public int count() {
            // A nonzero answer, so a real call can be told apart from the 0 a detached proxy
            // returns.
            return 5;
        }

        @Override
        public void show(String text) {
            shown.add(text);
        }
    }

    @Test
    public void callsReachTheViewOnlyWhileAttached() {
        BaseMvpPresenter<CountView> presenter = new BaseMvpPresenter<>();
        FakeView view = new FakeView();

        presenter.attachView(view);
        presenter.getView().show("attached");
        assertEquals(5, presenter.getView().count());

        presenter.detachView();
        // getView still returns an object after detach, so callers need no null check.
        CountView proxy = presenter.getView();
        assertNotNull(proxy);
        proxy.show("detached");
        assertEquals(0, proxy.count());
        // Only the "attached" text reached the fake.
        assertEquals(1, view.shown.size());
        assertFalse(view.shown.contains("detached"));
    }
}

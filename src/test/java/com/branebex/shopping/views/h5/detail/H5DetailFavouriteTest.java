package com.branebex.shopping.views.h5.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;

import com.branebex.shopping.views.h5.detail.contact.H5DetailContact;
import com.branebex.shopping.views.h5.detail.presenter.H5DetailPresenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import app.base.BaseApplication;
import app.db.DbHelper;
import app.favorites.store.FavoriteCache;

/**
 * Favouriting an H5 store's page from the detail page: the page is stored as a favourite by its
 * URL, the page's icon and toast follow, and a second tap removes it again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class H5DetailFavouriteTest {

    @Test
    public void favouriteTapStoresThePageAndASecondTapRemovesIt() throws Exception {
        FavoriteCache.INSTANCE.dataRepository = new DbHelper(RuntimeEnvironment.getApplication());
        H5DetailPresenter presenter = new H5DetailPresenter();
        presenter.favouriteModel = FavoriteCache.INSTANCE;
        final List<String> shown = new ArrayList<>();
        presenter.view = new H5DetailContact.View() {
            public void showDynamicLink(Uri uri) {
            }

            public void setFavourite(String storeId, String detailUrl, boolean favourite) {
                shown.add("icon " + favourite);
            }

            public void setLoading(boolean added) {
                shown.add("toast " + added);
            }

            public void onBackClick() {
            }

            public Activity getActivity() {
                return null;
            }

            public Lifecycle getLifecycle() {
                return null;
            }
        };
        String page = "https://lantern.example/books/tide";

        presenter.changeProductFavourite("store-lantern", page, "The Tide", "https://lantern.example/tide.png");
        waitFor(shown, 2);
        assertEquals("The Tide", FavoriteCache.INSTANCE.findFavorite("store-lantern", page).getTitle());
        assertEquals("[icon true, toast true]", shown.toString());

        presenter.changeProductFavourite("store-lantern", page, "The Tide", "https://lantern.example/tide.png");
        waitFor(shown, 4);
        assertNull(FavoriteCache.INSTANCE.findFavorite("store-lantern", page));
        assertEquals("[icon true, toast true, icon false, toast false]", shown.toString());
    }

    private static void waitFor(List<String> shown, int size) throws InterruptedException {
        for (int i = 0; i < 100 && shown.size() < size; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}

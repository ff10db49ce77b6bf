/*
 * Checks how StoreParamsEntity's type and platform classify a store, and how TabUtilsKt turns that
 * class into tab positions. It also checks that writing the entity to a Parcel and reading it back
 * through CREATOR gives an equal object.
 */
package app.nav.tabs.mapper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The store handed from the splash screen to the home screen: its type picks the bottom tabs, and
 * it must survive the intent that carries it.
 */
@RunWith(RobolectricTestRunner.class)
public class StoreParamsEntityTest {

    /**
     * Fixes the name and URL, so only the id, type and platform vary, which are the fields that
     * drive classification.
     */
    private static StoreParamsEntity store(String id, String type, String platform) {
        return new StoreParamsEntity(id, "Name", "https://shop.test", type, platform);
    }

    @Test
    public void storeTypePicksTheTabLayout() {
        StoreParamsEntity allInOne = StoreParamsEntity.getDefault();
        // "authorized" makes a store supported even on a platform other than shopify.
        StoreParamsEntity nativeStore = store("s1", "authorized", "other");
        StoreParamsEntity unauthorizedShopify = store("s2", "unauthorized", "shopify");
        // "unauthorized" on a platform other than shopify is neither supported nor all-in-one,
        // which leaves the smallest tab layout.
        StoreParamsEntity h5Store = store("s3", "unauthorized", "other");

        assertTrue(allInOne.isAllInOneStore());
        assertEquals(4, TabUtilsKt.getMoreTabIndex(allInOne));
        assertTrue(nativeStore.isSupportedStore());
        assertTrue(unauthorizedShopify.isSupportedStore());
        // A supported store has its favourites tab at 3, and the H5 store below has it at 1.
        // Likewise the More tab is at 4 for all-in-one and at 2 for the H5 store.
        assertEquals(3, TabUtilsKt.getFavouriteTabIndex(unauthorizedShopify));
        assertFalse(h5Store.isSupportedStore());
        assertFalse(h5Store.isAllInOneStore());
        assertEquals(1, TabUtilsKt.getFavouriteTabIndex(h5Store));
        assertEquals(2, TabUtilsKt.getMoreTabIndex(h5Store));
        assertTrue(TabUtilsKt.isEmptyParams(StoreParamsEntity.Companion.empty()));
    }

    @Test
    public void parcelKeepsEveryField() {
        StoreParamsEntity original = store("s9", "unauthorized", "shopify");
        Parcel parcel = Parcel.obtain();
        original.writeToParcel(parcel, 0);
        // The read must start from the beginning of the parcel. Without this rewind,
        // createFromParcel would read from the position where writing ended.
        parcel.setDataPosition(0);

        Object read = StoreParamsEntity.CREATOR.createFromParcel(parcel);
        parcel.recycle();

        // This relies on the class's equals, so it compares whatever fields that equals compares.
        assertEquals(original, read);
    }
}

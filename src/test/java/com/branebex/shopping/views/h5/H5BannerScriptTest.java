package com.branebex.shopping.views.h5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.branebex.shopping.views.h5.home.presenter.H5HomePresenter;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.base.BaseApplication;
import app.nav.tabs.mapper.BannerScriptManager;
import stubserver.TestBackend;

/**
 * The banner script the H5 tabs inject on each resource load: fetched from the bucket at the
 * home's start, then answered per store by H5HomePresenter.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class H5BannerScriptTest {
    private static String backend;

    @BeforeClass
    public static void startServer() throws Exception {
        backend = TestBackend.baseUrl();
    }

    @Test
    public void storeGetsItsOwnBannerScriptOnceFetched() throws Exception {
        // The script in memory and its file path are process-wide; this test starts from none.
        BannerScriptManager.bannerScriptData = null;
        BannerScriptManager.getScriptFile(BannerScriptManager.INSTANCE).delete();
        H5HomePresenter presenter = new H5HomePresenter();
        presenter.h5StoreModel = BannerScriptManager.INSTANCE;
        String lantern = backend + "/site/store-lantern/";
        presenter.initBannerScript();
        assertEquals("not found", presenter.getBannerScript(lantern));

        BannerScriptManager.INSTANCE.fetchBannerScriptData();
        for (int i = 0; i < 200 && "not found".equals(presenter.getBannerScript(lantern)); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(presenter.getBannerScript(lantern).contains("Lantern Books in the app"));
        // A store without a script of its own gets none.
        assertEquals("not found", presenter.getBannerScript(backend + "/site/store-maple/"));
    }
}

package app.net.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.base.BaseApplication;
import app.script.AppVersionData;
import app.script.BannerScriptData;
import app.util.StoreUrlHelper;
import stubserver.TestBackend;

/**
 * The S3 client as the app builds it, against the stub server's bucket paths.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class S3ClientTest {
    private static String backend;

    @BeforeClass
    public static void startServer() throws Exception {
        backend = TestBackend.baseUrl();
    }

    @Test
    public void whatsNewAndBannerScriptsComeFromTheBucket() {
        // en-US has no text of its own for version 2, so the language's base text is served.
        AppVersionData whatNew = S3Client.getS3Api().getWhatNew(2, "en-US").blockingGet();
        assertEquals("1.1.0", whatNew.getVersionName());
        assertTrue(whatNew.getContent().contains("All-in-one"));

        BannerScriptData banners = S3Client.getS3Api().getBannerScript().blockingGet();
        String storeUrl = StoreUrlHelper.normalizeStoreUrl(backend + "/site/store-lantern/");
        assertTrue(banners.getBannerScript().get(storeUrl).contains("app-banner"));
    }
}

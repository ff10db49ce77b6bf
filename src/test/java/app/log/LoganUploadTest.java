package app.log;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.Scanner;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import api.config.ServerConfig;
import kotlin.Pair;
import stubserver.ShoppingStubServer;
import stubserver.TestBackend;

/**
 * ALog on the Logan engine, configured as AppInitializer.initSdk does: INFO lines reach the day's
 * log file, and an upload posts that file to the tracking URL on the stub.
 */
@RunWith(RobolectricTestRunner.class)
public class LoganUploadTest {
    private ShoppingStubServer server;

    @After
    public void tearDown() {
        ALog.engine = null;
    }

    @Test
    @SuppressWarnings("unchecked")
    public void linesReachTheLogFileAndAnUploadSendsItToTheStub() throws Exception {
        server = TestBackend.start();
        Application app = RuntimeEnvironment.getApplication();
        File logDir = new File(app.getCacheDir(), "log");
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.US).format(new java.util.Date());
        LogConfig config = LogConfig.Builder.create()
                .setUserId(ServerConfig.getTrackingUrl())
                .setDeviceId(today + " 10:00:00-0")
                .setFileDirectory("com.branebex.shopping")
                .setFilePath("device-1")
                .setUnionId("device-1")
                .setKey("877")
                .setPlatform("2.18.0")
                .setUploadUrl(app.getFilesDir().getAbsolutePath())
                .setAppVersion(logDir.getAbsolutePath())
                .setExpireTime(30L)
                .setKeyBytes("0123456789abcdef".getBytes())
                .setIvBytes("fedcba9876543210".getBytes())
                .build();
        ALog.init(ALog.parseLevel(ALog.LEVEL_INFO), false, config);

        ALog.info((Object) "order placed");
        File dayFile = new File(logDir, today);
        String written = new String(Files.readAllBytes(dayFile.toPath()));
        assertTrue(written, written.contains("] order placed"));

        CountDownLatch done = new CountDownLatch(1);
        AtomicReference<Pair> result = new AtomicReference<>();
        ALog.uploadLogs(data -> {
            result.set((Pair) data);
            done.countDown();
        });
        assertTrue(done.await(10, TimeUnit.SECONDS));
        assertNotNull(result.get());
        assertEquals(200, result.get().getFirst());
        try (InputStream in = new URL(server.baseUrl() + "/tracking/v1/logan/logan/logan/upload.json").openStream()) {
            String uploads = new Scanner(in).useDelimiter("\\A").next();
            com.google.gson.JsonArray sizes = com.google.gson.JsonParser.parseString(uploads).getAsJsonObject().getAsJsonArray("uploads");
            assertEquals(dayFile.length(), sizes.get(sizes.size() - 1).getAsLong());
        }
    }
}

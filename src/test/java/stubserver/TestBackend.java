package stubserver;

import java.io.File;
import java.io.IOException;

import api.config.ServerConfig;


/**
 * The stub backend of the whole test run. The app's clients (S3Client, ApiClient, the models
 * holding them) are built once with the base URL they first see, so every test talks to one
 * server, started on first use and left running until the JVM ends. Its URL is kept in the
 * system property that ServerConfig reads, which every Robolectric sandbox of the run shares (a
 * test class with its own shadows gets a sandbox of its own, with its own copy of this class).
 */
public final class TestBackend {

    private TestBackend() {
    }

    public static synchronized String baseUrl() throws IOException {
        String url = System.getProperty(ServerConfig.LOCAL_SERVER_PROPERTY);
        if (url == null) {
            url = ShoppingStubServer.start(0, new File("stubs/stubserver/data")).baseUrl();
            System.setProperty(ServerConfig.LOCAL_SERVER_PROPERTY, url);
        }
        return url;
    }
}

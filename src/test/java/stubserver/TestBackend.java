package stubserver;

import java.io.File;
import java.io.IOException;

import api.config.ServerConfig;


/**
 * The stub backend of the whole test run. The app's clients (S3Client, ApiClient, the models
 * holding them) are built once with the base URL they first see, so every test talks to one
 * server, started on first use and left running until the JVM ends.
 */
public final class TestBackend {
    private static ShoppingStubServer server;

    private TestBackend() {
    }

    public static synchronized ShoppingStubServer start() throws IOException {
        if (server == null) {
            server = ShoppingStubServer.start(0, new File("stubs/stubserver/data"));
            System.setProperty(ServerConfig.LOCAL_SERVER_PROPERTY, server.baseUrl());
        }
        return server;
    }
}

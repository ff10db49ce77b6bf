/*
 * Builds the OkHttpClient that CartApiClient creates lazily once and then reuses for all of its
 * requests.
 */
package app.cart.network;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.readystatesoftware.chuck.ChuckInterceptor;

import okhttp3.OkHttpClient;
import okhttp3.Interceptor;

import org.jetbrains.annotations.NotNull;

import app.base.BaseApplication;
import app.net.client.OkHttpFactory;

public final class ClientFactory extends Lambda<OkHttpClient> implements Function0<OkHttpClient> {

    public static final ClientFactory INSTANCE = new ClientFactory();

    @NotNull
    @Override
    public OkHttpClient invoke() {
        // Read and connect timeouts are both 30 seconds; write and call timeouts keep OkHttp's
        // defaults.
        final OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .readTimeout(30000L, TimeUnit.MILLISECONDS)
                .connectTimeout(30000L, TimeUnit.MILLISECONDS);

        final Interceptor interceptor = OkHttpFactory.createLoggingInterceptor();

        // Application interceptors run in the order added, so the logging interceptor sees each
        // call before the Chuck inspector, which needs the application context.
        builder.addInterceptor(interceptor)
                .addInterceptor(new ChuckInterceptor(BaseApplication.getInstance()));

        return builder.build();
    }

    public ClientFactory() {
        super(0);
    }
}

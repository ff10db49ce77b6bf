package network.interceptor;

import android.content.Context;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Base of a service's network interceptor: every request goes out through processRequest, which a
 * service overrides to rewrite it.
 */
public class BaseInterceptor implements Interceptor {
    public final Context context;
    public final boolean debug;
    public final String serviceName;

    public BaseInterceptor(Context context, boolean debug, String serviceName) {
        this.context = context;
        this.debug = debug;
        this.serviceName = serviceName;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(processRequest(chain.request()));
    }

    public Request processRequest(Request originalRequest) {
        return originalRequest;
    }
}

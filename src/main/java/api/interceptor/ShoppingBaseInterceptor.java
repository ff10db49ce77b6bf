/*
 * Binds the shared BaseInterceptor to the shopping service, taking the application instance and
 * the test-build flag by default.
 */
package api.interceptor;

import android.content.Context;

import app.base.BaseApplication;
import app.devconfig.DebugConfig;
import app.log.ALog;

import network.interceptor.BaseInterceptor;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;

public class ShoppingBaseInterceptor extends BaseInterceptor {

    public static final String SERVICE_NAME = "shopping";

    public ShoppingBaseInterceptor() {
        this(BaseApplication.getInstance(), DebugConfig.isTestBuild(), SERVICE_NAME);
    }

    public ShoppingBaseInterceptor(Context context, boolean debug, String serviceName) {
        super(context, debug, serviceName);
    }


    @Override
    public Response intercept(Chain chain) throws IOException {
        return super.intercept(chain);
    }

    /**
     * Any Throwable from the base processing is logged as fatal and the unmodified request is
     * returned, so a failure there does not stop the call.
     */
    @Override
    public Request processRequest(Request originalRequest) {
        try {
            Request request = super.processRequest(originalRequest);
            return request;

        } catch (Throwable throwable) {
            ALog.fatal(throwable);
        }
        return originalRequest;
    }
}

/*
 * Publishes the application object through a static field set in attachBaseContext; getInstance
 * returns null before that call.
 */
package app.base;

import android.app.Application;
import android.content.Context;

public class BaseApplication extends Application {
    public static BaseApplication instance;

    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void attachBaseContext(Context context) {
        super.attachBaseContext(context);
        instance = this;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }
}

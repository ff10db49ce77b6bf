/*
 * Starts the New Relic Android agent with the class's application token on the shared application
 * instance, logging the call first.
 */
package app.analytics2;

import com.newrelic.agent.android.NewRelic;

import app.base.BaseApplication;
import app.log.ALog;

public class NewRelicInitializer {
    public static final String APP_TOKEN = "YOUR_NEW_RELIC_APP_TOKEN";

    public static void start() {
        ALog.debug("initNewRelic");
        NewRelic.withApplicationToken(
                APP_TOKEN
        ).start(BaseApplication.getInstance());
    }
}

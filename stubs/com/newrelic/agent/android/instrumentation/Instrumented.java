// Stand-in for New Relic's agent annotation (the agent is not served here): marks a class the agent
// would instrument; it does nothing.
package com.newrelic.agent.android.instrumentation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface Instrumented {
}

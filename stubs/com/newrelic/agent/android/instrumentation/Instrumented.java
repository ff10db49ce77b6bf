/*
 * Stand-in for the New Relic agent's @Instrumented marker (not served): the agent's build plugin
 * puts it on classes it has instrumented; here it marks them only.
 */
package com.newrelic.agent.android.instrumentation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface Instrumented {
}

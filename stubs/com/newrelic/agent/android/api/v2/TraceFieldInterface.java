/*
 * Stand-in for the New Relic agent's TraceFieldInterface (not served): instrumented classes take
 * the agent's current trace through _nr_setTrace. The agent's build plugin writes the method into
 * classes that lack it; with no plugin here, those classes get this default, which keeps nothing.
 */
package com.newrelic.agent.android.api.v2;

import com.newrelic.agent.android.tracing.Trace;

public interface TraceFieldInterface {
  default void _nr_setTrace(Trace trace) {
  }
}

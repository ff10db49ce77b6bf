/*
 * Stand-in for the New Relic agent's TraceFieldInterface (not served): instrumented classes take
 * the agent's current trace through _nr_setTrace.
 */
package com.newrelic.agent.android.api.v2;

import com.newrelic.agent.android.tracing.Trace;

public interface TraceFieldInterface {
  void _nr_setTrace(Trace trace);
}

// Stand-in for New Relic's TraceFieldInterface (New Relic is not served): the agent would hand a trace in; nothing does here.
package com.newrelic.agent.android.api.v2;

import com.newrelic.agent.android.tracing.Trace;

public interface TraceFieldInterface {
    default void _nr_setTrace(Trace trace) {
    }
}

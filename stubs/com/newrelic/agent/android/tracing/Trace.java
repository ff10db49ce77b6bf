// Stand-in for New Relic's tracing Trace (New Relic is not served): an empty trace that nothing records into.
package com.newrelic.agent.android.tracing;

public class Trace {
}

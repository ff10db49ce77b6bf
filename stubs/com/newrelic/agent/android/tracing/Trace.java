/*
 * Stand-in for the New Relic agent's Trace (not served): the trace object that the agent hands to
 * instrumented classes; no agent runs here, so it carries nothing.
 */
package com.newrelic.agent.android.tracing;

public class Trace {
}

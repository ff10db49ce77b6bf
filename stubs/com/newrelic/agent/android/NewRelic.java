/*
 * Stand-in for the New Relic agent's NewRelic entry point (not served; an outside monitoring
 * service that is not rebuilt). No agent runs here: start() sends nothing anywhere.
 */
package com.newrelic.agent.android;

import android.content.Context;

public final class NewRelic {
  private NewRelic() {
  }

  public static NewRelic withApplicationToken(String applicationToken) {
    return new NewRelic();
  }

  public void start(Context context) {
  }
}

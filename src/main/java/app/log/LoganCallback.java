/*
 * Adapts Logan's send-completion callback to LogCallback, wrapping the result code and response
 * bytes in a Kotlin Pair; a null callback is ignored.
 */
package app.log;

import com.dianping.logan.SendLogCallback;

import kotlin.Pair;

public final class LoganCallback implements SendLogCallback {
  public final LogCallback callback;

  @Override
  public final void onLogSendCompleted(int resultCode, byte[] data) {
    if (callback != null) callback.onResult(new Pair<>(resultCode, data));
  }

  public LoganCallback(LogCallback callback) {this.callback = callback;}
}

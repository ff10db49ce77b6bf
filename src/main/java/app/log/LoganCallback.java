package app.log;

import f.h.a.m_2;

import kotlin.Pair;

/**
 * Wraps the code and data in a Pair; a null callback drops the result.
 */
public final class LoganCallback implements m_2 {
  public final LogCallback callback;

  @Override
  public final void a(int resultCode, byte[] data) {
    if (callback != null) callback.onResult(new Pair<>(resultCode, data));
  }

  public LoganCallback(LogCallback callback) {this.callback = callback;}
}

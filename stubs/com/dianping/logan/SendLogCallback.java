/*
 * Stand-in for Logan's SendLogCallback (com.dianping.logan, not served): told the HTTP status
 * (or -1 when nothing could be sent) and the response body of a log upload.
 */
package com.dianping.logan;

public interface SendLogCallback {
  void onLogSendCompleted(int statusCode, byte[] data);
}

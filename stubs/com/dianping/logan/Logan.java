/*
 * Stand-in for Logan (com.dianping.logan, not served), written from app/log/LoganLogger's calls.
 * w appends one line per call to a file per day (named yyyy-MM-dd) under the configured path,
 * in plain text; init drops day files older than the configured number of days; s uploads one
 * day's file by HTTP POST to the given URL on a background thread.
 */
package com.dianping.logan;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Logan {
  private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;
  private static LoganConfig config;

  private static String dayOf(long millis) {
    return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(millis));
  }

  public static synchronized void init(LoganConfig loganConfig) {
    config = loganConfig;
    File[] files = new File(config.path).listFiles();
    if (files == null || config.day <= 0) return;
    String oldest = dayOf(System.currentTimeMillis() - config.day * DAY_MILLIS);
    for (File file : files) {
      if (file.getName().matches("\\d{4}-\\d{2}-\\d{2}") && file.getName().compareTo(oldest) < 0) file.delete();
    }
  }

  public static synchronized void w(String log, int type) {
    if (config == null) return;
    long now = System.currentTimeMillis();
    File dir = new File(config.path);
    dir.mkdirs();
    String line = now + "\t" + type + "\t" + Thread.currentThread().getName() + "\t" + log + "\n";
    try (OutputStream out = new FileOutputStream(new File(dir, dayOf(now)), true)) {
      out.write(line.getBytes(StandardCharsets.UTF_8));
    } catch (Exception ignored) {
      // a log line that cannot be written is dropped
    }
  }

  /** date: the day to send; its leading yyyy-MM-dd picks the file. */
  public static void s(String url, String date, String appId, String unionId, String deviceId,
                       String buildVersion, String appVersion, SendLogCallback callback) {
    final LoganConfig current = config;
    new Thread(() -> {
      int code = -1;
      byte[] body = null;
      try {
        File file = new File(current.path, date.length() >= 10 ? date.substring(0, 10) : date);
        if (file.isFile()) {
          HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
          conn.setRequestMethod("POST");
          conn.setDoOutput(true);
          conn.setRequestProperty("Content-Type", "binary/octet-stream");
          conn.setRequestProperty("fileDate", file.getName());
          conn.setRequestProperty("appId", appId);
          conn.setRequestProperty("unionId", unionId);
          conn.setRequestProperty("deviceId", deviceId);
          conn.setRequestProperty("buildVersion", buildVersion);
          conn.setRequestProperty("appVersion", appVersion);
          try (OutputStream out = conn.getOutputStream()) {
            out.write(Files.readAllBytes(file.toPath()));
          }
          code = conn.getResponseCode();
          InputStream in = code < 400 ? conn.getInputStream() : conn.getErrorStream();
          ByteArrayOutputStream bytes = new ByteArrayOutputStream();
          if (in != null) {
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) bytes.write(buf, 0, n);
            in.close();
          }
          body = bytes.toByteArray();
          conn.disconnect();
        }
      } catch (Exception ignored) {
        // reported to the callback as -1
      }
      if (callback != null) callback.onLogSendCompleted(code, body);
    }, "logan-upload").start();
  }
}

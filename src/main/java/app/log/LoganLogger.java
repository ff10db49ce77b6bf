/*
 * Backs ALog with the Logan library through one shared INSTANCE. init stores the config in a
 * static field and starts Logan with the cache path, log path, expiry and key/iv bytes. uploadLogs
 * sends the stored logs using the upload fields read from that stored config. It needs init to
 * have run, since config is null until then.
 */
package app.log;

import com.dianping.logan.Logan;
import com.dianping.logan.LoganConfig;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LoganLogger implements LogEngine<Pair<Integer, byte[]>> {
  public static final LoganLogger INSTANCE = new LoganLogger();
  @NotNull
  public static final String LOGGER_NAME = "LoganImpl";
  public static LogConfig config;

  @Override
  public void println(int priority, @Nullable String tag, @Nullable String msg) {
    // tag is ignored; only the message and the priority go to Logan.
    Logan.w(msg, priority);
  }

  @Override
  @NotNull
  public LogEngine<Pair<Integer, byte[]>> init(@NotNull LogConfig outLoggerConfig) {
    config = outLoggerConfig;
    Logan.init(new LoganConfig.Builder()
        .setCachePath(outLoggerConfig.getCachePath())
        .setPath(outLoggerConfig.getLogPath())
        .setDay(outLoggerConfig.getExpireTime())
        .setEncryptKey16(outLoggerConfig.getKeyBytes())
        .setEncryptIV16(outLoggerConfig.getIvBytes())
        .build());
    return this;
  }

  @android.annotation.SuppressLint("LogUsage")
  @Override
  public void uploadLogs(@Nullable final LogCallback<Pair<Integer, byte[]>> callback) {
    final LogConfig loggerConfig = config;
    Logan.s(loggerConfig.getUploadUrl(), loggerConfig.getUploadDate(), loggerConfig.getAppId(), loggerConfig.getUnionId(),
        loggerConfig.getDeviceId(),
        loggerConfig.getBuildVersion(), loggerConfig.getAppVersion(), new LoganCallback(callback));
  }
}

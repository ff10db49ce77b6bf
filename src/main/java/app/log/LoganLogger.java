package app.log;

import f.h.a.c_2;
import f.h.a.d_2;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LoganLogger implements LogEngine<Pair<Integer, byte[]>> {
  public static final LoganLogger INSTANCE = new LoganLogger();
  @NotNull
  public static final String LOGGER_NAME = "LoganImpl";
  /**
   * Shared through the single INSTANCE. init must run before uploadLogs, because config is null
   * until then.
   */
  public static LogConfig config;

  @Override
  public void println(int priority, @Nullable String tag, @Nullable String msg) {
    // The tag is not passed on; only the message and priority are.
    c_2.j(msg, priority);
  }

  @Override
  @NotNull
  public LogEngine<Pair<Integer, byte[]>> init(@NotNull LogConfig outLoggerConfig) {
    config = outLoggerConfig;
    c_2.c(new d_2.b()
        .b(outLoggerConfig.getUploadUrl())
        .h(outLoggerConfig.getAppVersion())
        .c(outLoggerConfig.getExpireTime())
        .e(outLoggerConfig.getKeyBytes())
        .d(outLoggerConfig.getIvBytes())
        .a());
    return this;
  }

  @c.a.a("LogUsage")
  @Override
  public void uploadLogs(@Nullable final LogCallback<Pair<Integer, byte[]>> callback) {
    final LogConfig loggerConfig = config;
    c_2.e(loggerConfig.getUserId(), loggerConfig.getDeviceId(), loggerConfig.getFileDirectory(), loggerConfig.getUnionId(),
        loggerConfig.getFilePath(),
        loggerConfig.getKey(), loggerConfig.getPlatform(), new LoganCallback(callback));
  }
}

/*
 * Contract for a logger backend: start it from a LogConfig, accept records, and upload them to a
 * callback.
 */
package app.log;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface LogEngine<T> {
  @NotNull
  LogEngine<T> init(@NotNull LogConfig outLoggerConfig);

  void println(int priority, @Nullable String tag, @Nullable String msg);

  void uploadLogs(@Nullable LogCallback<T> callback);
}

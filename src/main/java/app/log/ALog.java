/*
 * Builds one text record per log call and sends it to logcat and to a pluggable LogEngine. Every
 * level wrapper funnels into logInternal. logInternal prefixes a level letter and the first caller
 * outside this class, then adds each LogPair and any stack trace on their own lines. init must run
 * first: until then logcatEnabled is false and engine is null, so records are built and then
 * dropped. engine, logcatEnabled and logLevel are static state shared by all callers.
 */
package app.log;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.devconfig.DebugConfig;

/**
 * Simple logger helper that prints logs to logcat and passes INFO and higher levels on to a
 * log engine, which can also upload its log files.
 */
public class ALog {
  public static final String TAG = "ALog";
  /**
   * Stays false until init copies its argument here, so nothing reaches logcat before init.
   */
  public static boolean logcatEnabled;
  public static final String DEFAULT_TAG = "AfterShip";
  public static final String LEVEL_VERBOSE = "VERBOSE";
  public static final String LEVEL_DEBUG = "DEBUG";
  public static final String LEVEL_INFO = "INFO";
  public static final String LEVEL_WARNING = "WARNING";
  public static final String LEVEL_ERROR = "ERROR";
  public static final String LEVEL_NO_LOG = "NO_LOG";
  public static int logLevel = Log.INFO;
  /**
   * Null before init and after a failed initEngine; printToEngine and uploadLogs check it and do
   * nothing while it is null.
   */
  public static LogEngine engine;

  @Nullable
  public static LogEngine initEngine(@NonNull LogConfig config) {
    // Any Throwable from the Logan setup is caught, errors included. It is printed, then rethrown
    // when DebugConfig.isEnabled() is true; otherwise it becomes null, so init leaves engine
    // unset.
    try {
      return LoganLogger.INSTANCE.init(config);
    } catch (Throwable e) {
      e.printStackTrace();
      if (DebugConfig.isEnabled()) {
        throw e;
      }
      return null;
    }
  }

  public static boolean isNullOrEmpty(final String str) {
    return str == null || str.isEmpty();
  }

  public static boolean isInitialized() {
    return engine != null;
  }

  /**
   * messageFormat is appended as literal text and is never run through a formatter. Example: WARN,
   * caller Main#onCreate(Main.java:42), text "load failed" and one pair (url, x) give
   * "W//[Main#onCreate(Main.java:42)] load failed\n{url:x}\n". An explicit null params array
   * throws NullPointerException in the loop, and a null element prints as null.
   */
  public static void logInternal(final int priority,
                                 final String tag,
                                 final Throwable throwable,
                                 final String messageFormat,
                                 final LogPair... params) {
    StringBuilder sb = new StringBuilder();
    // getCallerLocation skips every ALog frame, so the location is the app code that called the
    // wrapper, however many wrappers sit in between.
    sb.append(toLevelChar(priority)).append("//").append('[').append(getCallerLocation()).append("] ").append(messageFormat).append('\n');
    for (final LogPair param : params) {
      sb.append(param).append('\n');
    }

    if (throwable != null) {
      // The trace follows a blank line after the last pair line.
      sb.append('\n').append(Log.getStackTraceString(throwable));
    }
    final String message = sb.toString();
    if (logcatEnabled) {
      Log.println(priority, tag, message);
    }

    // Log.INFO is 4, so INFO, WARN, ERROR and ASSERT reach the engine, while VERBOSE and DEBUG go
    // to logcat only.
    if (priority >= Log.INFO) {
      printToEngine(priority, tag, message);
    }
  }

  public static void debug(final String tag, final String message) {
    logInternal(Log.DEBUG, tag, null, message);
  }

  public static void uploadLogs(LogCallback callback) {
    if (engine != null) {
      engine.uploadLogs(callback);
    }
  }

  public static void verbose() {
    logInternal(Log.VERBOSE, DEFAULT_TAG, null, "");
  }

  public static void verbose(final Object message) {
    verbose(DEFAULT_TAG, message);
  }

  /**
   * With one LogPair argument this overload beats verbose(String, Object), so the String is read
   * as record text, not as a tag.
   */
  public static void verbose(final String messageFormat, final LogPair param) {
    logInternal(Log.VERBOSE, DEFAULT_TAG, null, messageFormat, param);
  }

  public static void verbose(final String tag, final Object message) {
    logInternal(Log.VERBOSE, tag, null, String.valueOf(message));
  }

  public static void verbose(final String messageFormat,
                             final LogPair... params) {
    logInternal(Log.VERBOSE, DEFAULT_TAG, null, messageFormat, params);
  }

  public static void warn() {
    logInternal(Log.WARN, DEFAULT_TAG, null, "");
  }

  public static void warn(final Object message) {
    warn(DEFAULT_TAG, message);
  }

  public static void warn(final String messageFormat, final LogPair param) {
    logInternal(Log.WARN, DEFAULT_TAG, null, messageFormat, param);
  }

  public static void warn(final String tag, final Object message) {
    logInternal(Log.WARN, tag, null, String.valueOf(message));
  }

  public static void warn(final String messageFormat,
                          final LogPair... params) {
    logInternal(Log.WARN, DEFAULT_TAG, null, messageFormat, params);
  }

  public static void warn(Throwable t,
                          final String messageFormat,
                          final LogPair... params) {
    logInternal(Log.WARN, DEFAULT_TAG, t, messageFormat, params);
  }

  public static void printToEngine(int priority, String tag, String message) {
    if (engine != null) {
      engine.println(priority, tag, message);
    }
  }

  /**
   * Matching is exact and case-sensitive. Unknown strings, VERBOSE and NO_LOG all give
   * Log.VERBOSE, and a null levelStr throws NullPointerException from the String switch.
   */
  public static int parseLevel(String levelStr) {
    switch (levelStr) {
      case LEVEL_DEBUG:
        return Log.DEBUG;
      case LEVEL_INFO:
        return Log.INFO;
      case LEVEL_WARNING:
        return Log.WARN;
      case LEVEL_ERROR:
        return Log.ERROR;
      case LEVEL_VERBOSE:
      case LEVEL_NO_LOG:
      default:
        return Log.VERBOSE;
    }
  }

  /**
   * Assert an error.
   *
   * Logs the message as an error; in test builds a Throwable message also throws a RuntimeException.
   */
  public static void assertError(Object message) {
    // The message is logged before any throw, so the record is written even when a test build
    // throws.
    error(DEFAULT_TAG, message);
    if (DebugConfig.isTestBuild()) {
      if (message instanceof Throwable)
        throw new RuntimeException();
    }
  }

  public static void debug() {
    logInternal(Log.DEBUG, DEFAULT_TAG, null, "");
  }

  public static void debug(final Object message) {
    debug(DEFAULT_TAG, message);
  }

  public static void debug(final String messageFormat, final LogPair param) {
    logInternal(Log.DEBUG, DEFAULT_TAG, null, messageFormat, param);
  }

  public static void debug(final String tag, final Object message) {
    logInternal(Log.DEBUG, tag, null, String.valueOf(message));
  }

  public static void debug(final String messageFormat, final LogPair... params) {
    logInternal(Log.DEBUG, DEFAULT_TAG, null, messageFormat, params);
  }

  public static void error() {
    logInternal(Log.ERROR, DEFAULT_TAG, null, "");
  }

  /**
   * Only a Throwable message is kept, as its stack trace; the record text is always fatal.
   */
  public static void fatal(Object message) {
    errorWithMessage(DEFAULT_TAG, message, "fatal");
  }

  public static void error(final String messageFormat, final LogPair param) {
    logInternal(Log.ERROR, DEFAULT_TAG, null, messageFormat, param);
  }

  /**
   * For a Throwable, its toString becomes the header and its full stack trace follows, so the
   * exception line appears twice.
   */
  public static void error(final String tag, final Object message) {
    logInternal(Log.ERROR, tag, message instanceof Throwable ? (Throwable) message : null, String.valueOf(message));
  }

  public static void fatal(final String tag, final String msg) {
    errorWithMessage(tag, null, msg);
  }

  public static void logThrowable(final Throwable t) {
    error(DEFAULT_TAG, t);
  }

  public static void e(final Throwable t) {
    error(DEFAULT_TAG, t);
  }

  public static void errorDetails(final String messageFormat, final LogPair... params) {
    error(messageFormat, params);
  }

  public static void debugWithTag(final String tag, final String msg) {
    debug(tag, msg);
  }

  /**
   * message supplies only the stack trace, and only when it is a Throwable; msg is the record
   * text.
   */
  public static void errorWithMessage(final String tag, final Object message, final String msg) {
    logInternal(Log.ERROR, tag, (message instanceof Throwable) ? (Throwable) message : null, msg);
  }

  /**
   * A call with two Strings resolves here rather than to error(String, LogPair...), so the first
   * String is the tag.
   */
  public static void error(final String tag, final String msg) {
    logInternal(Log.ERROR, tag, null, msg);
  }

  public static void error(final String messageFormat,
                           final LogPair... params) {
    logInternal(Log.ERROR, DEFAULT_TAG, null, messageFormat, params);
  }

  public static void error(Throwable t,
                           final String messageFormat,
                           final LogPair... params) {
    logInternal(Log.ERROR, DEFAULT_TAG, t, messageFormat, params);
  }

  public static LogPair createParam(final String key, final Object value) {
    return new LogPair(key, value);
  }

  /**
   * Inverse of toLevelInt for the six Log priorities; any other value gives N.
   */
  public static char toLevelChar(int priority) {
    switch (priority) {
      case Log.ASSERT:
        return 'A';
      case Log.ERROR:
        return 'E';
      case Log.WARN:
        return 'W';
      case Log.INFO:
        return 'I';
      case Log.DEBUG:
        return 'D';
      case Log.VERBOSE:
        return 'V';
      default:
        return 'N';
    }
  }

  /**
   * Unknown letters, N included, map to Log.DEBUG, so toLevelInt(toLevelChar(p)) returns p only
   * for the six Log priorities.
   */
  public static int toLevelInt(char level) {
    switch (level) {
      case 'A':
        return Log.ASSERT;
      case 'E':
        return Log.ERROR;
      case 'W':
        return Log.WARN;
      case 'I':
        return Log.INFO;
      case 'D':
      default:
        return Log.DEBUG;
      case 'V':
        return Log.VERBOSE;
    }
  }

  /**
   * Describes the first stack frame outside this class.
   */
  public static String getCallerLocation() {
    // Frame 0 is this method, 1 is logInternal, followed by any number of ALog wrappers. The first
    // frame from another class is the app caller.
    StackTraceElement[] elements = new Throwable().getStackTrace();
    // If every frame belongs to ALog, the loop falls through and the location reads null.
    for (StackTraceElement element : elements) {
      if (!ALog.class.getName().equals(element.getClassName())) {
        return formatStackElement(element);
      }
    }
    return formatStackElement(null);
  }

  /**
   * When this class's simple name equals TAG ignoring case, the output is the short class name,
   * then #, then the method, plus (File:line) when both are known. For example, app.ui.Main,
   * onCreate, Main.java, 42 give Main#onCreate(Main.java:42). Otherwise it is the full class name
   * and the method only.
   */
  public static String formatStackElement(StackTraceElement e) {
    if (e == null)
      return "null";

    // true when this class no longer carries its original name, e.g. after obfuscation
    boolean isLocateInLocalClass = !ALog.class.getSimpleName().equalsIgnoreCase(TAG);
    StringBuilder sb = new StringBuilder();
    sb.append(isLocateInLocalClass ? e.getClassName() : simpleClassName(e.getClassName()))
        .append("#").append(e.getMethodName());

    // Frames without line data carry a zero or negative line number, so the file part is left out
    // for them.
    if (!isLocateInLocalClass && !isNullOrEmpty(e.getFileName()) && e.getLineNumber() > 0) {
      sb.append("(")
          .append(e.getFileName()).append(":")
          .append(e.getLineNumber()).append(")");
    }

    return sb.toString();
  }

  public static String simpleClassName(String fullClsName) {
    if (isNullOrEmpty(fullClsName))
      return "Unknown-className";

    // Example: app.ui.Main gives Main. A name with no dot is returned whole, and one ending in a
    // dot gives an empty string.
    int lastIndexOfDot = fullClsName.lastIndexOf('.');
    if (lastIndexOfDot != -1 && lastIndexOfDot + 1 <= fullClsName.length()) {
      fullClsName = fullClsName.substring(lastIndexOfDot + 1);
    }

    return fullClsName;
  }

  /**
   * JsonFormatter.format returns its input when formatting throws, so malformed JSON is still
   * logged as received.
   */
  public static void debugJson(final String tag, final String json) {
    debug(tag, JsonFormatter.format(json));
  }

  public static void info() {
    logInternal(Log.INFO, DEFAULT_TAG, null, "");
  }

  public static void info(final Object message) {
    info(DEFAULT_TAG, message);
  }

  public static void info(final String messageFormat, final LogPair param) {
    logInternal(Log.INFO, DEFAULT_TAG, null, messageFormat, param);
  }

  public static void info(final String tag, final Object message) {
    logInternal(Log.INFO, tag, null, String.valueOf(message));
  }

  public static void info(final String tag, final String msg) {
    logInternal(Log.INFO, tag, null, msg);
  }

  public static void info(final String messageFormat,
                          final LogPair... params) {
    logInternal(Log.INFO, DEFAULT_TAG, null, messageFormat, params);
  }

  /**
   * The flags are set before the engine starts so the result line below can reach logcat. The
   * success line is DEBUG and the failure line finds engine null, so neither line reaches the
   * engine.
   */
  public static void init(int level, boolean isLogcatEnabled, @NonNull LogConfig loggerConfig) {
    logcatEnabled = isLogcatEnabled;
    logLevel = level;
    engine = initEngine(loggerConfig);
    String unionId = loggerConfig.getUnionId();
    if (engine != null) {
      ALog.debug("ALog init success, unionId: " + unionId);
    } else {
      ALog.fatal("ALog init fail, unionId: " + unionId);
    }
  }

  /**
   * Key/value pair that logInternal prints as one line.
   */
  public static class LogPair {
    public String key;
    public Object value;

    public LogPair(final String key, final Object value) {
      this.key = key;
      this.value = value;
    }

    @Override
    @NonNull
    public String toString() {
      // Example: key id and value 7 give {id:7}; a null key or value prints as null.
      return String.format("{%s:%s}", key, value);
    }
  }
}

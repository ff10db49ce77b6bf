/*
 * Single-method callback through which a log upload reports its result.
 */
package app.log;

public interface LogCallback<T> {
  void onResult(T data);
}

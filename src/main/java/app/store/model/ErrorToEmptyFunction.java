package app.store.model;

import com.google.common.base.Optional;

import io.reactivex.functions.Function;

// maps any error to an empty result
public final class ErrorToEmptyFunction implements Function {
  public static final ErrorToEmptyFunction instance = new ErrorToEmptyFunction();

  /**
   * The argument is ignored, so every input gives the same Optional.absent() value.
   */
  @Override public final Object apply(Object t) {
    return Optional.absent();
  }

  private ErrorToEmptyFunction() {}
}

package app.store.model;

import j.c.x0.o_2;

// maps any error to an empty result
public final class ErrorToEmptyFunction implements o_2 {
  public static final ErrorToEmptyFunction instance = new ErrorToEmptyFunction();

  /**
   * The argument is ignored, so every input gives the same z.a() value.
   */
  @Override public final Object e(Object t) {
    return f.k.e.b.z.a();
  }

  private ErrorToEmptyFunction() {}
}

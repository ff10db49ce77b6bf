/*
 * A Dagger Factory with no dependencies that builds a new NormalWebViewPresenter on every get()
 * call. A single shared factory object is reached through getInstance.
 */
package app.web.di;

import com.branebex.shopping.views.web.presenter.NormalWebViewPresenter;

import dagger.internal.Factory;

public final class NormalWebViewPresenterFactory implements Factory<NormalWebViewPresenter> {
  /**
   * The holder's INSTANCE is created only when the holder class is first used, which happens
   * through getInstance, and it is then shared by all callers.
   */
  public static final class InstanceHolder {
    public static final NormalWebViewPresenterFactory INSTANCE = new NormalWebViewPresenterFactory();

    public static NormalWebViewPresenterFactory instance() {
      return INSTANCE;
    }
  }

  public static NormalWebViewPresenterFactory getInstance() {
    return InstanceHolder.instance();
  }

  public static NormalWebViewPresenter create() {
    return new NormalWebViewPresenter();
  }

  @Override
  public NormalWebViewPresenter get() {
    return create();
  }
}

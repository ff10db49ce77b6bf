/*
 * Base screen for pages shown in a WebView: onCreate inflates the layout, finds the web view,
 * loading view and title bar, configures the web view, then hands over to the subclass's
 * setupContent. readIntentExtras copies the launch Intent's extras into fields that subclasses
 * read. reloadPage and onDestroy act on the same webView, and onDestroy tears it down before the
 * activity goes.
 */
package app.webview;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import com.branebex.framework.mvp.BaseMvpPresenter;
import com.branebex.shopping.R;
import com.branebex.shopping.widget.SimpleStateView;
import com.branebex.shopping.widget.TitleBarLayout;

import androidx.annotation.Nullable;

import app.image.util.WebViewKeyboardHelper;
import app.image.util.ResourceUtils;
import app.mvp.MvpView;
import app.mvp.dagger.DaggerMvpActivity;
import app.address.model.AddressParcel;
import app.nav.tabs.mapper.StoreParamsEntity;

public abstract class BaseWebViewActivity<V extends MvpView, P extends BaseMvpPresenter<V>>
    extends DaggerMvpActivity<V, P> {

  /**
   * Intent extra keys; readIntentExtras reads the URL, checkout info, title and the two icon
   * flags.
   */
  public static final String EXTRA_WEB_URL = "web_url";
  public static final String EXTRA_CHECKOUT_INFO = "checkout_info";
  public static final String EXTRA_ORDER_SOURCE = "order_source";

  public static final String EXTRA_TITLE_NAME = "title_name";
  public static final String EXTRA_BAG_ICON_SHOW = "bagIconShow";
  public static final String EXTRA_REFRESH_ICON_SHOW = "refreshIconShow";
  public static final String EXTRA_JUMP_SOURCE = "jump_source";

  public WebView webView;
  public SimpleStateView stateView;
  public TitleBarLayout titleBarLayout;
  public String webUrl;
  public AddressParcel checkoutInfo;
  public StoreParamsEntity pageLoader;

  public boolean bagIconShown, refreshIconShown;
  public String titleName;

  /**
   * setupContent runs only after initViews has assigned webView, stateView and titleBarLayout, so
   * subclasses can use them there.
   */
  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_production_web_view);
    initViews();
    setupContent();
  }

  private void initViews() {
    webView = findViewById(R.id.production_web);
    stateView = findViewById(R.id.webview_state_view);
    titleBarLayout = findViewById(R.id.common_title_layout);
    stateView.setVisibility(View.VISIBLE);
    stateView.showLoading();
    WebViewKeyboardHelper.bindKeyboardToActivity(this, webView);
    WebViewHelper.configureSettings(webView, true);
  }

  public void readIntentExtras() {
    final Intent intent = getIntent();
    webUrl = intent.getStringExtra(EXTRA_WEB_URL);
    checkoutInfo = intent.getParcelableExtra(EXTRA_CHECKOUT_INFO);
    titleName = intent.getStringExtra(EXTRA_TITLE_NAME);
    bagIconShown = intent.getBooleanExtra(EXTRA_BAG_ICON_SHOW, false);
    refreshIconShown = intent.getBooleanExtra(EXTRA_REFRESH_ICON_SHOW, false);
    // A checkout page launched without its own title gets the checkout title string; an explicit
    // title is kept.
    if (checkoutInfo != null && TextUtils.isEmpty(titleName)) {
      titleName = ResourceUtils.getString(R.string.checkout_web_title);
    }
  }

  @Override public void onDestroy() {
    // The web view is emptied and detached before super.onDestroy runs.
    WebViewHelper.clearWebView(webView);
    super.onDestroy();
  }

  public void reloadPage() {
    stateView.setVisibility(View.VISIBLE);
    stateView.showLoading();
    // INVISIBLE hides the old page but keeps its space in the layout while the state view shows
    // loading.
    webView.setVisibility(View.INVISIBLE);
    webView.reload();
  }

  public abstract void setupContent();
}

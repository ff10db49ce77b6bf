/*
 * Overlays a content area with one of five status panels: loading, empty, building, closed or
 * error. Each show method records a state code and sets the visibility of every panel, so at most
 * one is visible. The loading animation runs only while its panel is shown. The closed panel asks
 * an optional StoreNameProvider for the store name when it is displayed. Its choose button reports
 * taps through OnChooseClickListener. The error panel forwards its button taps through a per-call
 * ErrorButtonClickListener.
 */
package views.home.storestate;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.branebex.common.widget.SimpleLoadingView;
import com.branebex.shopping.R;
import com.branebex.shopping.widget.CommonErrorView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class StoreStateView extends FrameLayout implements View.OnClickListener {

    /**
     * getState returns one of these codes. It reflects the last show call made, not the visibility
     * of the panels.
     */
    public static final int STATE_NONE = 0;
    public static final int STATE_LOADING = 1;
    public static final int STATE_EMPTY = 2;
    public static final int STATE_BUILDING = 3;
    public static final int STATE_CLOSED = 4;
    public static final int STATE_ERROR = 5;

    public int state;

    public RelativeLayout loadingLayout;
    public RelativeLayout emptyLayout;
    public RelativeLayout buildingLayout;
    public RelativeLayout closedLayout;

    public SimpleLoadingView loadingView;
    public TextView closeTitleText;
    public CommonErrorView errorView;

    /**
     * Queried on every showClosed call, so a changed name appears the next time the closed panel
     * is shown.
     */
    public StoreNameProvider storeNameProvider;
    public OnChooseClickListener chooseClickListener;

    public StoreStateView(@NonNull Context context) {
        this(context, null);
    }

    public StoreStateView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StoreStateView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // The layout is inflated into this view itself, so each findViewById below searches the
        // inflated children and must run after this line.
        LayoutInflater.from(context).inflate(R.layout.layout_store_state_view, this);

        loadingLayout = findViewById(R.id.store_state_view_loading);
        emptyLayout = findViewById(R.id.store_state_view_empty);
        buildingLayout = findViewById(R.id.store_state_view_building);
        closedLayout = findViewById(R.id.store_state_view_closed);
        loadingView = findViewById(R.id.store_state_loading_view);
        // Only this choose button is wired to onClick, so onClick can assume the tap came from the
        // closed panel.
        findViewById(R.id.store_close_choose_tv).setOnClickListener(this);
        closeTitleText = findViewById(R.id.store_close_title_tv);
        errorView = findViewById(R.id.store_state_view_error);

        // A clickable view consumes the touch events it receives, so taps on the overlay do not
        // reach views underneath it.
        setClickable(true);

        // Starts hidden, with state set to STATE_NONE.
        showNothing();
    }

    public void showNothing() {
        state = STATE_NONE;
        loadingLayout.setVisibility(GONE);
        loadingView.stop();
        emptyLayout.setVisibility(GONE);
        buildingLayout.setVisibility(GONE);
        closedLayout.setVisibility(GONE);
        errorView.setVisibility(GONE);
    }

    public void showLoading() {
        state = STATE_LOADING;
        loadingLayout.setVisibility(VISIBLE);
        // start() pairs with the stop() in every other show method, so the animation does not keep
        // running behind a hidden panel.
        loadingView.start();
        emptyLayout.setVisibility(GONE);
        buildingLayout.setVisibility(GONE);
        closedLayout.setVisibility(GONE);
        errorView.setVisibility(GONE);
    }

    public void showEmpty() {
        state = STATE_EMPTY;
        loadingLayout.setVisibility(GONE);
        loadingView.stop();
        emptyLayout.setVisibility(VISIBLE);
        buildingLayout.setVisibility(GONE);
        closedLayout.setVisibility(GONE);
        errorView.setVisibility(GONE);
    }

    public void showBuilding() {
        state = STATE_BUILDING;
        loadingLayout.setVisibility(GONE);
        loadingView.stop();
        emptyLayout.setVisibility(GONE);
        buildingLayout.setVisibility(VISIBLE);
        closedLayout.setVisibility(GONE);
        errorView.setVisibility(GONE);
    }

    public void showClosed() {
        state = STATE_CLOSED;
        loadingLayout.setVisibility(GONE);
        loadingView.stop();
        emptyLayout.setVisibility(GONE);
        buildingLayout.setVisibility(GONE);
        // The title is rebuilt each time the panel is shown. With no provider, or a null name, the
        // format argument is an empty string.
        closeTitleText.setText(getResources().getString(R.string.store_close_title_text, getStoreName()));
        closedLayout.setVisibility(VISIBLE);
        errorView.setVisibility(GONE);
    }

    public void showError(int errorType, @Nullable ErrorButtonClickListener buttonClickListener) {
        state = STATE_ERROR;
        loadingLayout.setVisibility(GONE);
        loadingView.stop();
        emptyLayout.setVisibility(GONE);
        buildingLayout.setVisibility(GONE);
        closedLayout.setVisibility(GONE);
        errorView.setVisibility(VISIBLE);
        errorView.setErrorType(errorType);
        if (buttonClickListener != null) {
            // The lambda drops the view argument that CommonErrorView passes and forwards only the
            // error type.
            errorView.setOnErrorButtonClickListener((v, type) -> buttonClickListener.onErrorButtonClick(type));
        } else {
            // Clearing the listener keeps a handler from an earlier showError call from firing for
            // this error.
            errorView.setOnErrorButtonClickListener(null);
        }

    }

    public int getState() {
        return state;
    }

    @NonNull
    private String getStoreName() {
        // Calls the provider up to twice, so a provider whose result changes between calls can
        // still yield null.
        return storeNameProvider == null
                || storeNameProvider.getStoreName() == null
                ? "" : storeNameProvider.getStoreName();
    }

    /**
     * Replaces anything already in the empty panel. A view with no layout params gets match-parent
     * in both directions, so it fills the panel.
     */
    public void setEmptyView(@NonNull View view) {
        emptyLayout.removeAllViews();
        if (view.getLayoutParams() == null) {
            view.setLayoutParams(new LayoutParams(
                    LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        emptyLayout.addView(view);
    }

    public void setEmptyView(@LayoutRes int layoutId) {
        // Passing emptyLayout as the parent lets the root's XML layout attributes be applied.
        // attachToRoot is false because setEmptyView does the adding after clearing the panel.
        View ll = LayoutInflater.from(getContext()).inflate(layoutId, emptyLayout, false);
        setEmptyView(ll);
    }

    public void setOnChooseClickListener(OnChooseClickListener listener) {
        chooseClickListener = listener;
    }

    public void setGetStoreNameCallback(@Nullable StoreNameProvider callback) {
        this.storeNameProvider = callback;
    }

    @Override
    public void onClick(View v) {
        // Without a registered listener the tap is ignored.
        if (chooseClickListener != null) {
            chooseClickListener.onChooseClick();
        }
    }

    public interface ErrorButtonClickListener {
        void onErrorButtonClick(int which);
    }

    public interface OnChooseClickListener {
        void onChooseClick();
    }

    public interface StoreNameProvider {
        @Nullable String getStoreName();
    }

}

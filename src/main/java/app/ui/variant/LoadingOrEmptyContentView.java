/*
 * A FrameLayout that inflates its own layout and switches among three child groups, content, empty
 * and loading, by setting their visibility. Each show method makes exactly one group VISIBLE and
 * sets the other two to GONE, and hideAllStates sets all three to GONE. The inflate step assigns
 * only layoutContainer, so contentView, emptyView, loadingView, contentLayout and messageText must
 * be assigned before the methods that use them are called.
 */
package app.ui.variant;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.branebex.shopping.R;

public class LoadingOrEmptyContentView extends FrameLayout {
    public FrameLayout layoutContainer;
    public ViewGroup contentView;
    public ViewGroup emptyView;
    public ViewGroup loadingView;
    public LinearLayout contentLayout;
    public TextView messageText;

    public LoadingOrEmptyContentView(Context context) {
        this(context, null);
    }

    public LoadingOrEmptyContentView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors end here, passing null attrs and defStyle 0, so the layout is
     * inflated once whichever constructor is used.
     */
    public LoadingOrEmptyContentView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        inflateLayout(context);
    }

    private void inflateLayout(Context context) {
        // Inflates with attachToRoot set to true, so the inflated views become children of this
        // view and findViewById can find them straight away.
        LayoutInflater.from(context).inflate(R.layout.layout_loading_or_empty_content, this, true);
        layoutContainer = findViewById(R.id.layout_container);
    }

    /**
     * Removes any earlier children first, so contentLayout holds only the given view, placed using
     * the given gravity.
     */
    public void setContentView(View view,int gravity) {
        contentLayout.removeAllViews();
        contentLayout.setGravity(gravity);
        contentLayout.addView(view);
    }

    public void hideAllStates() {
        contentView.setVisibility(GONE);
        emptyView.setVisibility(GONE);
        loadingView.setVisibility(GONE);
    }

    public void showLoading() {
        loadingView.setVisibility(VISIBLE);
        contentView.setVisibility(GONE);
        emptyView.setVisibility(GONE);
    }

    /**
     * Sets the text and then shows the loading group, not the empty group, hiding the content and
     * empty groups.
     */
    public void showMessage(String message){
        messageText.setText(message);
        loadingView.setVisibility(VISIBLE);
        contentView.setVisibility(GONE);
        emptyView.setVisibility(GONE);
    }



    public void showContent() {
        contentView.setVisibility(VISIBLE);
        emptyView.setVisibility(GONE);
        loadingView.setVisibility(GONE);
    }

    /**
     * The error state reuses emptyView; no separate error group exists.
     */
    public void showError() {
        emptyView.setVisibility(VISIBLE);
        contentView.setVisibility(GONE);
        loadingView.setVisibility(GONE);
    }
}

/*
 * Load-more footer for a list adapter that pads the row and runs a loading animation only while
 * more items are loading. In every other status it removes the padding and stops the animation.
 * The end and fail statuses both point to the same empty view.
 */
package app.ui.widget;

import android.view.View;

import com.branebex.common.widget.SimpleLoadingView;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.loadmore.LoadMoreView;

import androidx.annotation.NonNull;

import com.branebex.shopping.R;
import app.image.util.ResourceUtils;

/**
 * Simple load more footer.
 */
public class SimpleLoadMoreFooter extends LoadMoreView {

  /**
   * Padding in pixels, read from dimension resources when each footer is created and used only in
   * the loading status.
   */
  public int paddingTop = (int) ResourceUtils.getDimension2(R.dimen.dp_16);
  public int paddingBottom = (int) ResourceUtils.getDimension2(R.dimen.dp_16);

  private void setItemPadding(@NonNull View itemView, int paddingTop, int paddingBottom) {
    itemView.setPadding(0, paddingTop, 0, paddingBottom);
  }

  @Override
  public void convert(BaseViewHolder holder) {
    View itemView = holder.itemView;
    int loadMoreStatus = getLoadMoreStatus();
    if(loadMoreStatus == STATUS_LOADING) {
      setItemPadding(itemView, paddingTop, paddingBottom);
    } else {
      setItemPadding(itemView, 0, 0);
    }
    super.convert(holder);
    SimpleLoadingView loadingView = holder.getView(getLoadingViewId());
    // Stopping in every other status halts an animation still running from an earlier loading bind
    // of the same row.
    if (loadMoreStatus == STATUS_LOADING) {
      loadingView.start();
    } else {
      loadingView.stop();
    }
    // End and fail both return load_more_empty_view, so either status adjusts the same view after
    // the base binding.
    if (loadMoreStatus == STATUS_END) {
      holder.setGone(getLoadEndViewId(), false);
    } else if (loadMoreStatus == STATUS_FAIL) {
      holder.setGone(getLoadFailViewId(), false);
    }
  }

  @Override
  public int getLayoutId() {
    return R.layout.layout_simple_load_more_footer_view;
  }

  @Override
  public int getLoadingViewId() {
    return R.id.load_more_footer_loading_view;
  }

  @Override
  public int getLoadFailViewId() {
    return R.id.load_more_empty_view;
  }

  @Override
  public int getLoadEndViewId() {
    return R.id.load_more_empty_view;
  }

}

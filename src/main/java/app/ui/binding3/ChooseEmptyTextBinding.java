/*
 * Wraps the layout_choose_empty_tv layout, whose root is itself a TextView, so the binding holds
 * that one view under two fields. The inflate overloads pass the newly inflated view to bind, and
 * callers can also call bind on a view they already have. bind casts the root, so a root of any
 * other type fails with ClassCastException.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.branebex.shopping.R;

public final class ChooseEmptyTextBinding implements ViewBinding {

  @NonNull
  public final TextView root;

  /**
   * Refers to the same TextView as root, because bind passes the root view for both arguments.
   */
  @NonNull
  public final TextView text;

  public ChooseEmptyTextBinding(@NonNull TextView root, @NonNull TextView text) {
    this.root = root;
    this.text = text;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return root;
  }

  @NonNull
  public static ChooseEmptyTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseEmptyTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_choose_empty_tv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseEmptyTextBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView text = (TextView) rootView;

    return new ChooseEmptyTextBinding((TextView) rootView, text);
  }
}

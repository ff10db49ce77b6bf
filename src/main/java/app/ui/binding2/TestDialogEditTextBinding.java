/*
 * Holds typed references to the layout_test_dialog_edit_text_tl layout: its root LinearLayout and
 * one edit text. bind looks up only the edit text by id and throws a NullPointerException that
 * names it if it is absent. The root is exposed twice, as rootLayout and as container, and both
 * fields hold the same object.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;

import com.branebex.shopping.R;

public final class TestDialogEditTextBinding implements ViewBinding {

@NonNull
public final LinearLayout rootLayout;

@NonNull
public final AppCompatEditText editText;

@NonNull
public final LinearLayout container;

/**
 * rootLayout and container are expected to be the same LinearLayout, as bind passes the root for
 * both.
 */
public TestDialogEditTextBinding(@NonNull LinearLayout rootLayout,
        @NonNull AppCompatEditText editText, @NonNull LinearLayout container) {

            this.rootLayout = rootLayout;
            this.editText = editText;
            this.container = container;
          }

        @Override
        @NonNull
        public LinearLayout getRoot() {
              return rootLayout;
            }

        @NonNull
        public static TestDialogEditTextBinding inflate(@NonNull LayoutInflater inflater) {
              // Inflates with no parent, so the root has no layout params until it is placed in a
              // container.
              return inflate(inflater, null, false);
            }

        @NonNull
        public static TestDialogEditTextBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {

            // attach is false so bind receives the layout root. A true attachToParent needs a
            // non-null parent for addView.
            View root = inflater.inflate(R.layout.layout_test_dialog_edit_text_tl, parent, false);
            if (attachToParent) {
                  parent.addView(root);
                }
            return bind(root);
          }

        @NonNull
        public static TestDialogEditTextBinding bind(@NonNull View rootView) {
              int id;
        missingId:
                {
                  // The edit text is the only lookup, so a missing test_dialog_et is the only case
                  // that reaches the exception.
                  id = R.id.test_dialog_et;
                  AppCompatEditText editText = rootView.findViewById(id);
                  if (editText == null) {
                        break missingId;
                      }

    // container is the root itself, not a found child, so it can never be missing. The cast fails
    // if the root is not a LinearLayout.
    LinearLayout container = (LinearLayout) rootView;

                  return new TestDialogEditTextBinding((LinearLayout) rootView, editText, container);
                }
              String missingId = rootView.getResources().getResourceName(id);
              throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
}

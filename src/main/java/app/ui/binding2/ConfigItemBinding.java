/*
 * Holds typed references to the views of one layout_config_item row: a check box, a confirm button
 * and a title. inflate creates the row and passes it to bind. bind requires all three children and
 * throws a NullPointerException that names the first one missing. The row's root must be a
 * RelativeLayout, because bind casts it.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.branebex.shopping.R;

public final class ConfigItemBinding implements ViewBinding {

@NonNull
public final RelativeLayout root;

@NonNull
public final CheckBox checkBox;

@NonNull
public final Button confirmButton;

@NonNull
public final TextView titleText;

/**
 * Stores the views without checks. Callers that skip bind must supply views that really belong to
 * this row.
 */
public ConfigItemBinding(@NonNull RelativeLayout root, @NonNull CheckBox checkBox,
        @NonNull Button confirmButton, @NonNull TextView titleText) {

            this.root = root;
            this.checkBox = checkBox;
            this.confirmButton = confirmButton;
            this.titleText = titleText;
          }

        @Override
        @NonNull
        public RelativeLayout getRoot() {
              return root;
            }

        @NonNull
        public static ConfigItemBinding inflate(@NonNull LayoutInflater inflater) {
              // No parent is given, so the inflated row has no layout params until a container
              // assigns them.
              return inflate(inflater, null, false);
            }

        @NonNull
        public static ConfigItemBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {

            // Returns the row root rather than the parent because attach is false. The parent must
            // be non-null when attachToParent is true.
            View root = inflater.inflate(R.layout.layout_config_item, parent, false);
            if (attachToParent) {
                  parent.addView(root);
                }
            return bind(root);
          }

        @NonNull
        public static ConfigItemBinding bind(@NonNull View rootView) {
              int id;
        missingId:
                {
                  // Setting id before each lookup lets the code after the block report exactly
                  // which view stopped the checks: the check box is tested first, then the button,
                  // then the title.
                  id = R.id.test_cb;
                  CheckBox checkBox = rootView.findViewById(id);
                  if (checkBox == null) {
                        break missingId;
                      }

                  id = R.id.test_confirm_btn;
                  Button confirmButton = rootView.findViewById(id);
                  if (confirmButton == null) {
                        break missingId;
                      }

                  id = R.id.test_title;
                  TextView titleText = rootView.findViewById(id);
                  if (titleText == null) {
                        break missingId;
                      }

                  // ClassCastException here means the row's root is not a RelativeLayout.
                  return new ConfigItemBinding((RelativeLayout) rootView, checkBox, confirmButton,
            titleText);
                }
              String missingId = rootView.getResources().getResourceName(id);
              throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
}

/*
 * Holds typed references to the three text views of the activity_app_crash layout: error detail,
 * restart and title. Both inflate overloads end in bind, which looks up each child by id in a
 * fixed order. If any child is absent, bind stops at the first gap and throws a
 * NullPointerException carrying that view's resource name. The binding keeps no state apart from
 * these references.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.branebex.shopping.R;

public final class AppCrashBinding implements ViewBinding {

@NonNull
public final RelativeLayout root;

@NonNull
public final TextView errorDetailText;

@NonNull
public final TextView restartText;

@NonNull
public final TextView titleText;

/**
 * The fields are set positionally, and the three TextView parameters share a type, so passing them
 * in the wrong order compiles but swaps which view each field holds.
 */
public AppCrashBinding(@NonNull RelativeLayout root, @NonNull TextView errorDetailText,
        @NonNull TextView restartText, @NonNull TextView titleText) {

            this.root = root;
            this.errorDetailText = errorDetailText;
            this.restartText = restartText;
            this.titleText = titleText;
          }

        @Override
        @NonNull
        public RelativeLayout getRoot() {
              return root;
            }

        @NonNull
        public static AppCrashBinding inflate(@NonNull LayoutInflater inflater) {
              // Equivalent to inflating with no parent and no attachment; the root then has no
              // layout params.
              return inflate(inflater, null, false);
            }

        @NonNull
        public static AppCrashBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {

            // attach stays false so the returned view is the layout root. A true attachToParent
            // with a null parent fails at addView.
            View root = inflater.inflate(R.layout.activity_app_crash, parent, false);
            if (attachToParent) {
                  parent.addView(root);
                }
            return bind(root);
          }

        @NonNull
        public static AppCrashBinding bind(@NonNull View rootView) {
              int id;
        missingId:
                {
                  // id is updated before every lookup, so after a break it names the view that
                  // findViewById could not find, anywhere under the root.
                  id = R.id.error_detail_tv;
                  TextView errorDetailText = rootView.findViewById(id);
                  if (errorDetailText == null) {
                        break missingId;
                      }

                  id = R.id.restart_tv;
                  TextView restartText = rootView.findViewById(id);
                  if (restartText == null) {
                        break missingId;
                      }

                  id = R.id.title_tv;
                  TextView titleText = rootView.findViewById(id);
                  if (titleText == null) {
                        break missingId;
                      }

                  // The root must be a RelativeLayout for this cast to succeed.
                  return new AppCrashBinding((RelativeLayout) rootView, errorDetailText, restartText,
            titleText);
                }
              String missingId = rootView.getResources().getResourceName(id);
              throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
}

/*
 * Holds typed references to the views of the activity_action_bar layout, so callers avoid repeated
 * lookups. inflate builds the view tree from that layout and optionally adds it to a parent, then
 * passes it to bind. bind finds each required child by id and throws a NullPointerException that
 * names the first one absent. The binding only keeps references and adds no behavior to the views.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.branebex.shopping.R;

import com.branebex.common.widget.ActionBarLayout;

public final class ActionBarBinding implements ViewBinding {

@NonNull
public final RelativeLayout root;

@NonNull
public final ActionBarLayout actionBarLayout;

@NonNull
public final FrameLayout contentFrame;

@NonNull
public final ImageView shadowView;

/**
 * Stores the given views with no checks; only bind verifies that they exist.
 */
public ActionBarBinding(@NonNull RelativeLayout root,
        @NonNull ActionBarLayout actionBarLayout, @NonNull FrameLayout contentFrame,
        @NonNull ImageView shadowView) {

            this.root = root;
            this.actionBarLayout = actionBarLayout;
            this.contentFrame = contentFrame;
            this.shadowView = shadowView;
          }

        @Override
        @NonNull
        public RelativeLayout getRoot() {
              return root;
            }

        @NonNull
        public static ActionBarBinding inflate(@NonNull LayoutInflater inflater) {
              // With a null parent the inflater generates no layout params for the root, so its
              // layout attributes are not applied until a container assigns params.
              return inflate(inflater, null, false);
            }

        @NonNull
        public static ActionBarBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {

            // Inflating with attach set to false makes the call return the layout's own root
            // rather than the parent, which bind needs. The parent still supplies layout params.
            // When attachToParent is true, parent must be non-null, because addView is then called
            // on it.
            View root = inflater.inflate(R.layout.activity_action_bar, parent, false);
            if (attachToParent) {
                  parent.addView(root);
                }
            return bind(root);
          }

        @NonNull
        public static ActionBarBinding bind(@NonNull View rootView) {
              int id;
        // Each step sets id before its lookup, so breaking out leaves id naming the missing view.
        // The checks run in field order, so only the first absent view is reported.
        missingId:
                {
                  id = R.id.action_bar_layout;
                  ActionBarLayout actionBarLayout = rootView.findViewById(id);
                  if (actionBarLayout == null) {
                        break missingId;
                      }

                  id = R.id.fl_content;
                  FrameLayout contentFrame = rootView.findViewById(id);
                  if (contentFrame == null) {
                        break missingId;
                      }

                  id = R.id.iv_shadow;
                  ImageView shadowView = rootView.findViewById(id);
                  if (shadowView == null) {
                        break missingId;
                      }

                  // The cast requires the layout root to be a RelativeLayout; any other root type
                  // throws ClassCastException here.
                  return new ActionBarBinding((RelativeLayout) rootView, actionBarLayout,
            contentFrame, shadowView);
                }
              String missingId = rootView.getResources().getResourceName(id);
              throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
}

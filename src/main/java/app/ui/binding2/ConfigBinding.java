/*
 * Holds typed references to the ten views of the activity_config layout: a title bar with close
 * controls, a list, a shadow, an apply container and a switch with its divider. inflate creates
 * the tree and hands it to bind. bind checks the nine child ids one after another and builds the
 * binding only when all are present. A missing child ends the checks and produces a
 * NullPointerException that names its resource. The root itself is not looked up; it is the
 * inflated view cast to RelativeLayout.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.branebex.shopping.R;

public final class ConfigBinding implements ViewBinding {

@NonNull
public final RelativeLayout root;

@NonNull
public final RelativeLayout titleLayout;

@NonNull
public final RecyclerView configList;

@NonNull
public final ImageView shadowView;

@NonNull
public final FrameLayout applyButtonContainer;

@NonNull
public final SwitchCompat switchView;

/**
 * Typed as plain View, so callers get only View methods on the divider.
 */
@NonNull
public final View switchDivider;

@NonNull
public final FrameLayout closeContainer;

@NonNull
public final ImageView closeIcon;

@NonNull
public final TextView titleText;

/**
 * Arguments are matched by position, and several share a type: root and titleLayout, shadowView
 * and closeIcon, applyButtonContainer and closeContainer. Swapping either pair still compiles but
 * binds the wrong view to each field.
 */
public ConfigBinding(@NonNull RelativeLayout root, @NonNull RelativeLayout titleLayout,
        @NonNull RecyclerView configList, @NonNull ImageView shadowView,
        @NonNull FrameLayout applyButtonContainer, @NonNull SwitchCompat switchView,
        @NonNull View switchDivider, @NonNull FrameLayout closeContainer,
        @NonNull ImageView closeIcon, @NonNull TextView titleText) {

            this.root = root;
            this.titleLayout = titleLayout;
            this.configList = configList;
            this.shadowView = shadowView;
            this.applyButtonContainer = applyButtonContainer;
            this.switchView = switchView;
            this.switchDivider = switchDivider;
            this.closeContainer = closeContainer;
            this.closeIcon = closeIcon;
            this.titleText = titleText;
          }

        @Override
        @NonNull
        public RelativeLayout getRoot() {
              return root;
            }

        @NonNull
        public static ConfigBinding inflate(@NonNull LayoutInflater inflater) {
              // Delegates with a null parent and no attachment, so the root is created without
              // layout params.
              return inflate(inflater, null, false);
            }

        @NonNull
        public static ConfigBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {

            // Passing the parent while keeping attach false gives the root layout params but still
            // returns the root itself rather than the parent. attachToParent set to true with a
            // null parent fails at addView.
            View root = inflater.inflate(R.layout.activity_config, parent, false);
            if (attachToParent) {
                  parent.addView(root);
                }
            return bind(root);
          }

        @NonNull
        public static ConfigBinding bind(@NonNull View rootView) {
              int id;
        // The lookups run in field order and each sets id first. For example, if rl_title is found
        // but rv_config_list is not, the break leaves id at rv_config_list, and the message names
        // that resource. Views later in the order are never checked in that case.
        missingId:
                {
                  id = R.id.rl_title;
                  RelativeLayout titleLayout = rootView.findViewById(id);
                  if (titleLayout == null) {
                        break missingId;
                      }

                  id = R.id.rv_config_list;
                  RecyclerView configList = rootView.findViewById(id);
                  if (configList == null) {
                        break missingId;
                      }

                  id = R.id.shadow;
                  ImageView shadowView = rootView.findViewById(id);
                  if (shadowView == null) {
                        break missingId;
                      }

                  id = R.id.test_btn_apply;
                  FrameLayout applyButtonContainer = rootView.findViewById(id);
                  if (applyButtonContainer == null) {
                        break missingId;
                      }

                  id = R.id.test_sw_switch;
                  SwitchCompat switchView = rootView.findViewById(id);
                  if (switchView == null) {
                        break missingId;
                      }

                  id = R.id.test_sw_switch_divider;
                  View switchDivider = rootView.findViewById(id);
                  if (switchDivider == null) {
                        break missingId;
                      }

                  id = R.id.title_close_fl;
                  FrameLayout closeContainer = rootView.findViewById(id);
                  if (closeContainer == null) {
                        break missingId;
                      }

                  id = R.id.title_close_iv;
                  ImageView closeIcon = rootView.findViewById(id);
                  if (closeIcon == null) {
                        break missingId;
                      }

                  id = R.id.title_text_tv;
                  TextView titleText = rootView.findViewById(id);
                  if (titleText == null) {
                        break missingId;
                      }

                  // Argument order here must line up with the constructor's parameter order. The
                  // cast fails if the layout root is not a RelativeLayout.
                  return new ConfigBinding((RelativeLayout) rootView, titleLayout, configList,
            shadowView, applyButtonContainer, switchView, switchDivider, closeContainer, closeIcon,
            titleText);
                }
              String missingId = rootView.getResources().getResourceName(id);
              throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
}

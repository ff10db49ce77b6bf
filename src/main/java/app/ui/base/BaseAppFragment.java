package app.ui.base;

import android.content.DialogInterface;

import androidx.annotation.Nullable;

import app.shop.common.base.BaseFragment;

/**
 * Empty layer over BaseFragment. Members added here reach LazyFragment too.
 */
public abstract class BaseAppFragment extends BaseFragment {

    /**
     * Closes the page that hosts this fragment (its activity).
     */
    public void closePage() {
        if (getHostActivity() != null) {
            getHostActivity().finish();
        }
    }

    /**
     * A cancelable confirm dialog with a confirm and a cancel button.
     */
    public void showConfirmDialog(@Nullable CharSequence title, @Nullable CharSequence message, @Nullable CharSequence confirmText, @Nullable DialogInterface.OnClickListener confirmListener, @Nullable CharSequence cancelText, @Nullable DialogInterface.OnClickListener cancelListener) {
        showAlertDialog(title, message, confirmText, confirmListener, cancelText, cancelListener, true);
    }
}

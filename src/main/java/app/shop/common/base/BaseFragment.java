/*
 * Each dialog field holds at most one instance, because every show method first cancels and
 * forgets the previous one before creating a replacement. The overloads and helpers build their
 * dialogs through DialogUtils from the fragment's context. Subscriptions added here stay alive
 * until onDestroy, which cancels any showing dialog, clears the fields and disposes the
 * subscriptions.
 */
package app.shop.common.base;

import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.branebex.common.utils.KeyboardHelper;

import app.image.util.DialogUtils;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Parent of every fragment: like BaseActivity, it tracks at most one loading dialog and one alert
 * dialog, and releases them with its disposables when destroyed.
 */
public abstract class BaseFragment extends Fragment {
    /**
     * clear() in onDestroy disposes every added subscription but keeps the container usable, so
     * later additions are accepted rather than disposed at once.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();
    public AlertDialog loadingDialog;
    public Dialog alertDialog;

    @Nullable
    public FragmentActivity getHostActivity() {
        return getActivity();
    }

    @NonNull
    public FragmentActivity requireHostActivity() {
        return requireActivity();
    }

    public void addDisposable(@NonNull Disposable disposable) {
        disposables.add(disposable);
    }

    public void showKeyboard(@NonNull EditText editText) {
        KeyboardHelper.showSoftInput(editText, true);
    }

    public void showLoading(boolean cancelable) {
        // Hiding first keeps an earlier loading dialog from staying on screen with no field
        // pointing at it.
        hideLoading();
        // requireContext throws IllegalStateException if the fragment is not attached.
        loadingDialog = DialogUtils.createLoadingDialog(requireContext(), null, cancelable);
    }

    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.cancel();
        }
        // Nulled even when the dialog was not showing, so a dismissed or never-shown dialog is
        // dropped as well.
        loadingDialog = null;
    }

    public void showAlertDialog(@Nullable CharSequence title, @Nullable CharSequence message, @Nullable CharSequence confirmText, @Nullable DialogInterface.OnClickListener confirmListener) {
        // Defaults to no cancel button text or listener, with cancelable true.
        showAlertDialog(title, message, confirmText, confirmListener, null, null, true);
    }

    public void showAlertDialog(@Nullable CharSequence title, @Nullable CharSequence message, @Nullable CharSequence confirmText, @Nullable DialogInterface.OnClickListener confirmListener, @Nullable CharSequence cancelText, @Nullable DialogInterface.OnClickListener cancelListener, boolean cancelable) {
        dismissAlertDialog();
        alertDialog = DialogUtils.createConfirmDialog(requireContext(), title, message, confirmText, confirmListener, cancelText, cancelListener, cancelable);
    }

    public void dismissAlertDialog() {
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.cancel();
        }
        alertDialog = null;
    }

    @Override
    public void onDestroy() {
        // Dialogs are released before super.onDestroy so none outlives the fragment.
        hideLoading();
        dismissAlertDialog();
        disposables.clear();
        super.onDestroy();
    }
}

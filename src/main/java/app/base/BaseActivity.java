/*
 * Base activity that gathers Rx subscriptions, tracks registered EditText views so that a
 * touch-down outside all of them hides the soft keyboard, styles the system bars once content is
 * set, and holds one alert dialog and one loading dialog reference each. Every touch passes
 * through handleTouchOutside in dispatchTouchEvent before normal dispatch. The show methods
 * dismiss the held dialog before storing the one DialogUtils creates, and the dismiss methods
 * cancel and drop it. onDestroy dismisses both dialogs, clears subscriptions and registered views,
 * and resets the scratch buffers before calling super.
 */
package app.base;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.branebex.common.utils.KeyboardHelper;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;

import com.branebex.shopping.R;
import app.ui.click.DebounceHelper;
import app.image.util.CollectionUtils;
import app.image.util.DialogUtils;

import androidx.appcompat.app.AlertDialog;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

public abstract class BaseActivity extends com.trello.rxlifecycle3.components.support.RxAppCompatActivity {
    /**
     * Filled by addDisposable; RxJava's clear() disposes every held subscription but leaves the
     * container usable for later adds.
     */
    public final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();
    /**
     * Views that count as inside for keyboard hiding; the set drops duplicate registrations, and
     * the add methods only let EditText instances in.
     */
    public final Set<View> editTexts = new LinkedHashSet<>();
    /**
     * Scratch array reused by isTouchInside to receive a view's window position, so no array is
     * allocated per touch.
     */
    public final int[] locationBuffer = new int[2];
    /**
     * Set by showLoadingDialogWithMessage and reset to null by dismissLoadingDialog.
     */
    public AlertDialog loadingDialog;
    /**
     * Set by showDialogInternal and reset to null by dismissAlertDialog.
     */
    public Dialog alertDialog;
    /**
     * Rectangle reused by isTouchInside for each registered view's bounds.
     */
    public final RectF editTextBounds = new RectF();

    private void clearDisposables() {
        disposables.clear();
    }

    // Hides the keyboard when a touch lands outside every registered EditText
    private void handleTouchOutside(@NonNull MotionEvent ev) {
        // With nothing registered, no touch can count as inside, so the keyboard is left alone
        // instead of being hidden on every tap.
        if (CollectionUtils.isCollectionEmpty(editTexts)) {
            return;
        }
        int action = ev.getAction();
        // Only the first down of a gesture is tested, so moves and ups in the same gesture do not
        // repeat the check.
        if (action != MotionEvent.ACTION_DOWN) {
            return;
        }
        // The hide targets the focused EditText, which need not be one of the registered views.
        View view = getCurrentFocus();
        if (!(view instanceof EditText)) {
            return;
        }
        boolean isTouchInside = false;
        // Stops at the first view containing the point; if none does, the flag stays false and the
        // keyboard is hidden.
        for (View editText : editTexts) {
            isTouchInside = isTouchInside(editText, ev);
            if (isTouchInside) {
                break;
            }
        }
        if (!isTouchInside) {
            KeyboardHelper.hideSoftInput(view, true);
        }
    }

    private void initImmersionBar() {
        // Subclasses skip bar styling by overriding isCommonBarEnabled to return false.
        if (!isCommonBarEnabled()) {
            return;
        }
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .navigationBarColor(R.color.white)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .init();
    }

    private boolean isTouchInside(@NonNull View view, @NonNull MotionEvent ev) {
        view.getLocationInWindow(locationBuffer);
        // Example: a 300x100 view at window position (20, 400) gives bounds (20, 400)-(320, 500),
        // so a raw touch at (150, 450) counts as inside.
        editTextBounds.set(
                locationBuffer[0],
                locationBuffer[1],
                locationBuffer[0] + view.getWidth(),
                locationBuffer[1] + view.getHeight()
        );
        return editTextBounds.contains(ev.getRawX(), ev.getRawY());
    }

    public void addDisposable(@NonNull io.reactivex.disposables.Disposable disposable) {
        disposables.add(disposable);
    }

    /**
     * Ids that find no view or a non-EditText view are skipped, so call this after the content
     * view is set; registering the same view twice changes nothing.
     */
    public void addEditTextsById(int... ids) {
        if (ids == null || ids.length == 0) {
            return;
        }
        for (int id : ids) {
            View view = findViewById(id);
            if (view instanceof EditText) {
                editTexts.add(view);
            }
        }
    }

    /**
     * Null entries and non-EditText views fail the instanceof test and are skipped.
     */
    public void addEditTexts(View... views) {
        if (views == null || views.length == 0) {
            return;
        }
        for (View view : views) {
            if (view instanceof EditText) {
                editTexts.add(view);
            }
        }
    }

    public void clearEditTexts() {
        editTexts.clear();
    }

    /**
     * Null or empty input does nothing; views that were never registered are ignored by removeAll.
     */
    public void removeEditTexts(@Nullable Collection<? extends View> views) {
        if (!CollectionUtils.isCollectionEmpty(views)) {
            editTexts.removeAll(views);
        }
    }

    /**
     * Cancels only a showing dialog, then drops the reference, so a second call finds null and
     * returns at once.
     */
    public void dismissAlertDialog() {
        if (alertDialog == null) {
            return;
        }
        if (alertDialog.isShowing()) {
            alertDialog.cancel();
        }
        alertDialog = null;
    }

    /**
     * Same pattern as dismissAlertDialog, applied to the loading dialog.
     */
    public void dismissLoadingDialog() {
        if (loadingDialog == null) {
            return;
        }
        if (loadingDialog.isShowing()) {
            loadingDialog.cancel();
        }
        loadingDialog = null;
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        // onContentChanged runs after each setContentView, so the bars are styled once the content
        // view exists and again if it is replaced.
        initImmersionBar();
    }

    @Override
    public void onDestroy() {
        // Dialogs, subscriptions and registered views are released before super.onDestroy runs.
        dismissLoadingDialog();
        dismissAlertDialog();
        clearDisposables();
        clearEditTexts();
        locationBuffer[0] = locationBuffer[1] = 0;
        editTextBounds.setEmpty();
        super.onDestroy();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Runs before super so the keyboard check happens whether or not a child consumes the
        // event; super's result is returned unchanged.
        handleTouchOutside(ev);
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 是否启用沉浸式状态栏
     */
    public boolean isCommonBarEnabled() {
        return true;
    }

    public void applyWindowStyle() {
        DebounceHelper.applyToActivityDefault(this);
    }

    /**
     * Hides both bars. Unlike initImmersionBar, this does not consult isCommonBarEnabled.
     */
    public void hideSystemBars() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .hideBar(BarHide.FLAG_HIDE_BAR)
                .init();
    }

    @NonNull
    public Dialog showConfirmDialog(@Nullable CharSequence title, @Nullable CharSequence message, @Nullable CharSequence confirmText, @Nullable DialogInterface.OnClickListener confirmListener) {
        // Defaults: no second button and cancelable set to true.
        return showDialogInternal(title, message, confirmText, confirmListener, null, null, true);
    }

    @NonNull
    public Dialog showConfirmDialog(@Nullable CharSequence title, @Nullable CharSequence message, @Nullable CharSequence confirmText, @Nullable DialogInterface.OnClickListener confirmListener, boolean cancelable) {
        return showDialogInternal(title, message, confirmText, confirmListener, null, null, cancelable);
    }

    @NonNull
    public Dialog showDialogWithExtraButton(@Nullable CharSequence title, @Nullable CharSequence message, @Nullable CharSequence confirmText, @Nullable DialogInterface.OnClickListener confirmListener, @Nullable CharSequence extraText, @Nullable DialogInterface.OnClickListener extraListener) {
        // The extra button's text and listener go into the cancel-button slots of
        // showDialogInternal.
        return showDialogInternal(title, message, confirmText, confirmListener, extraText, extraListener, true);
    }

    @NonNull
    public Dialog showDialogInternal(@Nullable CharSequence title, @Nullable CharSequence message, @Nullable CharSequence confirmText, @Nullable DialogInterface.OnClickListener confirmListener, @Nullable CharSequence cancelText, @Nullable DialogInterface.OnClickListener cancelListener, boolean cancelable) {
        // The previous dialog is dismissed first, so the field only ever refers to the newest one.
        dismissAlertDialog();
        return (alertDialog = DialogUtils.createConfirmDialog(this, title, message, confirmText, confirmListener, cancelText, cancelListener, cancelable));
    }

    @NonNull
    public AlertDialog showLoadingDialog() {
        // Null message and cancelable true; all loading variants end in
        // showLoadingDialogWithMessage.
        return showLoadingDialogWithMessage(null, true);
    }

    @NonNull
    public AlertDialog showLoadingDialogCancelable(boolean cancelable) {
        return showLoadingDialogWithMessage(null, cancelable);
    }

    @NonNull
    public AlertDialog showLoadingDialogWithMessage(@Nullable CharSequence message) {
        return showLoadingDialogWithMessage(message, true);
    }

    @NonNull
    public AlertDialog showLoadingDialogWithMessage(@Nullable CharSequence message, boolean cancelable) {
        // Replaces any held loading dialog before creating the new one, so two loading dialogs are
        // never both tracked.
        dismissLoadingDialog();
        return (loadingDialog = DialogUtils.createLoadingDialog(this, message, cancelable));
    }
}

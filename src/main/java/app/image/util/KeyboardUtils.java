/*
 * Small input helpers. One rewrites an EditText so it keeps only ASCII letters and digits. The
 * others hide or show the soft keyboard through the InputMethodManager from the BaseApplication
 * instance, not the view's own context.
 */
package app.image.util;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import app.base.BaseApplication;

import java.util.regex.Pattern;

public class KeyboardUtils {

    /**
     * 过滤掉特殊字符，仅保留字母和数字
     */
    public static void stripNonAlphanumeric(CharSequence source, EditText editText) {
        String rawText = source.toString();
        // Removes every character outside a-z, A-Z and 0-9. For example, "ab-1 2" becomes "ab12".
        String processed = Pattern.compile("[^a-zA-Z0-9]").matcher(rawText).replaceAll("").trim();
        // The text is set only when something was removed, so running this again on its own result
        // changes nothing. The cursor is then placed at the end.
        if (!rawText.equals(processed)) {
            editText.setText(processed);
            editText.setSelection(processed.length());
        }
    }

    /**
     * 隐藏键盘
     */
    public static void hideKeyboard(View view) {
        if (view == null) {
            return;
        }
        Context context = BaseApplication.getInstance();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Only the view's window token is used to find the window whose keyboard is hidden.
        imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * 显示键盘
     */
    public static void showKeyboard(EditText editText) {
        // Focus is requested first because the input method attaches to the focused view before
        // showSoftInput can open it.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) BaseApplication.getInstance()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(editText, 0);
        }
    }
}

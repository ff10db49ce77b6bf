/*
 * A dialog that lists ChoosableItems in a full-width window pinned to the bottom of the screen and
 * reports the row the user picks. Callers chain the setters and then show the dialog. onCreate
 * inflates the binding, runs setupViews to build the adapter from the items and resolve the title,
 * and then sizes and animates the window. Title and items are read only once, in onCreate, so
 * setters called after the dialog is first created do not change what it shows. Tapping a row
 * dismisses the dialog and then passes the item to the listener.
 */
package app.chooser;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;

import app.image.util.ResourceUtils;
import app.ui.binding3.ChooseItemDialogBinding;

import com.branebex.common.widget.recyclerview.FixedLinearLayoutManager;
import com.branebex.shopping.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.IntRange;

import java.util.List;

public class ChooseItemDialog<T extends ChoosableItem> extends Dialog implements ChoiceAdapter.OnItemClickListener {
    /**
     * A sentinel for "no limit". Any value of zero or below makes onCreate use WRAP_CONTENT.
     */
    private static final int MAX_HEIGHT_DISABLED = -1;

    public ChooseItemDialogBinding binding;
    public OnItemSelectedListener<T> listener;
    public String title;
    public List<T> items;
    public ChoiceAdapter<T> adapter;

    public int maxHeight = MAX_HEIGHT_DISABLED;

    public ChooseItemDialog(@NonNull Context context) {
        super(context, R.style.CommonDialog);
    }

    private void setupViews() {
        // A null or empty title is replaced with the default string resource. The field is
        // overwritten, so it keeps that default afterwards.
        if (TextUtils.isEmpty(title)) {
            title = ResourceUtils.getString3(R.string.choose_item_dialog_title);
        }
        binding.titleText.setText(title);

        // The adapter copies the list, so changing the list passed to setItems after this point
        // has no effect on the rows.
        adapter = new ChoiceAdapter<>(items);
        adapter.setOnItemClickListener(this);
        binding.itemList.setLayoutManager(new FixedLinearLayoutManager(getContext()));
        binding.itemList.setAdapter(adapter);
    }

    @Override
    public void onItemClick(int position) {
        // The dialog is dismissed before the item is looked up. The adapter still holds its rows,
        // so the lookup still succeeds, and a null item or a missing listener simply does nothing.
        dismiss();
        final T item = adapter.getItem(position);
        if (item != null && listener != null) {
            this.listener.onItemSelected(item);
        }
    }

    /**
     * Takes effect only if called before the dialog is created, because setupViews reads the field
     * once.
     */
    public ChooseItemDialog setItems(@Nullable List<T> items) {
        this.items = items;
        return this;
    }

    /**
     * Example: setMaxHeight(800) makes the window 800 px tall, while 0 behaves like no limit
     * because onCreate checks for a value of zero or below.
     */
    public ChooseItemDialog setMaxHeight(@IntRange(from = 0) int heightInPx) {
        this.maxHeight = heightInPx;
        return this;
    }

    public ChooseItemDialog setOnItemSelectedListener(@Nullable OnItemSelectedListener<T> listener) {
        this.listener = listener;
        return this;
    }

    public ChooseItemDialog setDialogTitle(@Nullable String dialogTitle) {
        this.title = dialogTitle;
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is inflated without a parent view, and its root becomes the dialog's content
        // view.
        binding = ChooseItemDialogBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(binding.getRoot());

        setupViews();

        // Add animations
        final Window window = getWindow();
        if (window != null) {
            window.setWindowAnimations(R.style.DialogWindowAnimation);

            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            // Example: maxHeight of -1 or 0 gives WRAP_CONTENT, and 600 gives a fixed height of
            // 600 px.
            if (maxHeight <= 0) {
                params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            } else {
                params.height = maxHeight;
            }
            params.gravity = Gravity.BOTTOM;

            window.setAttributes(params);
        }
    }

    public interface OnItemSelectedListener<T extends ChoosableItem> {
        void onItemSelected(@NonNull T item);
    }
}

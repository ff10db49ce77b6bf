/*
 * Shows a list dialog, anchored to the bottom of the screen, from which the user picks one product
 * variant. The caller sets items, limits, title and listener before the dialog is first shown,
 * because onCreate inflates the binding and setupViews then hands them to a ChooseItemAdapter. The
 * adapter enables or disables each row from availability, backorder and per-variant stock limits,
 * and reports taps back through the ViewPositionListener callback. onItemClick closes the dialog
 * and passes the chosen variant to the OnItemSelectedListener.
 */
package home.choose.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.branebex.common.widget.recyclerview.FixedLinearLayoutManager;
import com.branebex.shopping.R;

import app.ui.binding3.ChooseItemDialogBinding;
import app.bag.adapter.ViewPositionListener;
import app.bag.item.holder.BagItemViewHolder;
import app.home.model.VariantEntity;
import app.image.util.ResourceUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChooseItemDialog extends Dialog implements ViewPositionListener {

    public ChooseItemAdapter adapter;

    public List<VariantEntity> items;
    /**
     * Maps a variant external id to a stock threshold, and a row is enabled only when its stock
     * exceeds it. The adapter keeps only a weak reference, so this field is what holds the map
     * while the dialog exists.
     */
    public Map<String, Integer> limits;
    public String title;  // 对话框标题
    public OnItemSelectedListener listener;
    public ChooseItemDialogBinding binding;

    public ChooseItemDialog(@NonNull Context context) {
        super(context, R.style.CommonDialog);
    }

    /**
     * Called from onCreate after the binding is inflated, since it writes into binding views. A
     * blank title falls back to the string resource.
     */
    private void setupViews() {
        if (TextUtils.isEmpty(title)) {
            title = ResourceUtils.getString(R.string.choose_item_dialog_title);
        }
        // The adapter needs a non-null map. With an empty map, every variant without backorder needs
        // stock above zero.
        if (limits == null) {
            limits = new HashMap<>();
        }

        binding.titleText.setText(title);

        // The adapter copies items at this point, so a setItems call after the dialog is created
        // no longer changes the rows shown.
        adapter = new ChooseItemAdapter(getContext(), items, limits);
        adapter.setListener(this);
        binding.itemList.setLayoutManager(new FixedLinearLayoutManager(getContext()));
        binding.itemList.setAdapter(adapter);
    }

    /**
     * Dismisses first, then resolves the position. A position outside the adapter's list yields
     * null and nothing is reported, but the dialog is still closed.
     */
    @Override
    public void onItemClick(View view, int position) {
        dismiss();
        VariantEntity item = adapter.getItem(position);
        if (item == null) {
            return;
        }
        if (listener != null) {
            listener.onItemSelected(item);
        }
    }

    // region public method

    public void setItems(@Nullable List<VariantEntity> items) {
        this.items = items;
    }

    public void setListener(@Nullable OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public void setDialogTitle(@Nullable String title) {
        this.title = title;
    }

    /**
     * Takes effect only before the dialog is created, because the adapter keeps the map it was
     * given then. A null map is replaced by an empty one in setupViews.
     */
    public void setLimits(Map<String, Integer> limits) {
        this.limits = limits;
    }
    // endregion public method

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ChooseItemDialogBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(binding.getRoot());

        setupViews();

        // Window attributes are applied after setContentView: full screen width, a fixed height
        // read from the dp_370 dimension, bottom gravity and the dialog animation style.
        Window window = getWindow();
        if (window != null) {
            window.setWindowAnimations(R.style.DialogWindowAnimation);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = (int) ResourceUtils.getDimension(R.dimen.dp_370);
            lp.gravity = Gravity.BOTTOM;
            window.setAttributes(lp);
        }
    }

    /**
     * Binds each variant to a row whose enabled state follows the limits rule. It holds its own
     * copy of the list, so later changes to the caller's list are not seen.
     */
    public static class ChooseItemAdapter extends RecyclerView.Adapter<BagItemViewHolder> {

        public List<VariantEntity> items;
        public ViewPositionListener listener;
        public final LayoutInflater inflater;
        /**
         * Weak, so the adapter does not itself keep the limits map alive. If the map is collected,
         * binding falls back to isAvailable() alone.
         */
        public final WeakReference<Map<String, Integer>> limitsRef;

        public ChooseItemAdapter(Context context, List<VariantEntity> items,
                                 @NonNull Map<String, Integer> limits) {
            // A null list becomes an empty one, so getItem can index items without a null check.
            if (items == null) {
                this.items = new ArrayList<>();
            } else {
                this.items = new ArrayList<>(items);
            }
            inflater = LayoutInflater.from(context);
            limitsRef = new WeakReference<>(limits);
        }

        @Override
        public int getItemCount() {
            return items == null ? 0 : items.size();
        }

        @Nullable
        public VariantEntity getItem(int position) {
            // Bounds-checked: a stale or negative position returns null, which both
            // onBindViewHolder and onItemClick treat as nothing to do.
            if (position >= 0 && position < items.size()) {
                return items.get(position);
            }
            return null;
        }

        /**
         * Both the label and its container change together, and a disabled root no longer delivers
         * clicks to the listener set in onBindViewHolder.
         */
        private void setItemEnabled(TextView tv, RelativeLayout view, boolean enable) {
            tv.setEnabled(enable);
            view.setEnabled(enable);
        }

        @Override
        public void onBindViewHolder(@NonNull BagItemViewHolder holder, int position) {
            VariantEntity item = getItem(position);
            if (item == null) {
                return;
            }
            TextView chooseItemTv = (TextView) holder.getView(R.id.choose_item_tv);
            RelativeLayout rootRl = (RelativeLayout) holder.getView(R.id.root_rl);

            chooseItemTv.setText(item.getLabel());

            // The lambda captures the position at bind time, and onItemClick resolves that
            // position through getItem.
            rootRl.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onItemClick(v, position);
                }
            });

            // 当前是否可用
            Map<String, Integer> limits = limitsRef.get();
            // isAvailable() decides the state only when the limits map is gone. With limits
            // present, backorder variants are enabled and all others are judged on stock alone.
            boolean active = item.isAvailable();
            if (limits == null) {
                setItemEnabled(chooseItemTv, rootRl, active);
                return;
            }

            // 允许缺货下单始终可开售
            if (item.isAllowBackorder()) {
                // When limits exist, backorder variants are enabled regardless of stock and isAvailable().
                setItemEnabled(chooseItemTv, rootRl, true);
                return;
            }

            // 是否超达设定的上限
            Integer limit = limits.get(item.getVariantExternalId());
            // Limits are keyed by the variant external id. A missing key counts as 0, so stock
            // must be at least 1.
            if (limit == null) {
                limit = 0;
            }
            // Strictly greater: for a limit of 2, stock 2 disables the row and stock 3 enables it,
            // whatever isAvailable() returned.
            active = item.getStock() > limit;

            setItemEnabled(chooseItemTv, rootRl, active);

        }

        @NonNull
        @Override
        public BagItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = inflater.inflate(R.layout.layout_choose_item_view, parent, false);
            return new BagItemViewHolder(itemView);
        }

        public void setListener(ViewPositionListener listener) {
            this.listener = listener;
        }
    }

    public interface OnItemSelectedListener {
        /**
         * Never called with null, since onItemClick returns early when no variant matches the
         * position.
         */
        void onItemSelected(@NonNull VariantEntity item);
    }
}

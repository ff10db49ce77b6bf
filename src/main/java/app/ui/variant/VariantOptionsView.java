/*
 * Shows a titled group of tappable option chips and tracks at most one selected option. setOptions
 * rebuilds the title, the chips and the option-to-chip map. Clicks come back through
 * OptionClickListener and dispatchOptionClick into onOptionClicked, which toggles selection and
 * notifies listeners. setAvailableOptions enables the listed options, disables the rest and drops
 * a selection that became disabled. selectOption and deselectOption keep each chip's selected flag
 * and selectedOption in step, and onDetachedFromWindow clears the option data but keeps the
 * listeners.
 */
package app.ui.variant;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.branebex.shopping.R;

import app.image.util.ResourceUtils;
import app.ui.binding3.VariantOptionsBinding;
import app.home.model.OptionEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class VariantOptionsView extends LinearLayout {

    // Default-argument constructor: bits set in mask replace attrs / defStyleAttr with their defaults
    public VariantOptionsView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    @kotlin.jvm.JvmOverloads
    public VariantOptionsView(@org.jetbrains.annotations.NotNull Context context) {
        // Mask 6 sets bits 2 and 4, so both attrs and defStyleAttr take their defaults.
        this(context, null, 0, 6, null);
    }

    @kotlin.jvm.JvmOverloads
    public VariantOptionsView(@org.jetbrains.annotations.NotNull Context context, @org.jetbrains.annotations.Nullable AttributeSet attrs) {
        // Mask 4 defaults only defStyleAttr and keeps the given attrs.
        this(context, attrs, 0, 4, null);
    }

    public interface OptionSelectionListener {

        void onOptionSelected(@org.jetbrains.annotations.NotNull VariantOptionsView owner, @org.jetbrains.annotations.NotNull OptionEntity option, boolean selected);
    }

    public final VariantOptionsBinding binding;

    @kotlin.jvm.JvmOverloads
    public VariantOptionsView(@org.jetbrains.annotations.NotNull Context context, @org.jetbrains.annotations.Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        // The layout is inflated into this vertical LinearLayout; its title view receives
        // optionName and its options container receives the chips.
        VariantOptionsBinding binding = VariantOptionsBinding.inflate(LayoutInflater.from(context), this, true);
        Intrinsics.checkNotNullExpressionValue(binding, "LayoutVariantOptionsView…rom(context), this, true)");
        this.binding = binding;
    }

    /**
     * 选项名
     */
    @org.jetbrains.annotations.NotNull
    public String optionName = "";

    @org.jetbrains.annotations.NotNull
    public final String getOptionName() {
        return optionName;
    }

    /**
     *  全部选项
     */
    public final List<OptionEntity> allOptions = new ArrayList<>();

    /**
     *  选项 对应 ui
     */
    public final Map<OptionEntity, TextView> optionViews = new LinkedHashMap<>();

    /**
     *  已选 选项
     */
    @org.jetbrains.annotations.Nullable
    public OptionEntity selectedOption = null;

    @org.jetbrains.annotations.Nullable
    public final OptionEntity getSelectedOption() {
        return selectedOption;
    }

    /**
     *  所有的 监听
     */
    public final List<OptionSelectionListener> listeners = new ArrayList<>();

    /**
     * Clears only the data; chips stay in the options container and listeners stay registered.
     */
    private final void reset() {
        optionName = "";
        selectedOption = null;
        allOptions.clear();
        optionViews.clear();
    }

    /**
     * Builds one fixed-height chip whose text and enabled colour come from selector resources; a
     * null option value shows as an empty string.
     */
    private final TextView createOptionView(Context context, OptionEntity option) {
        String optionName = option.getValue();
        if (optionName == null) {
            optionName = "";
        }

        TextView textView = new TextView(context);
        textView.setBackground(ResourceUtils.getDrawable2(R.drawable.variant_option_bg_selector));
        textView.setTypeface(Typeface.SANS_SERIF);
        textView.setSingleLine(true);
        textView.setMinWidth((int) ResourceUtils.getDimension2(R.dimen.dp_70));
        textView.setGravity(Gravity.CENTER);
        textView.setEllipsize(TextUtils.TruncateAt.MIDDLE);
        textView.setTextColor(ResourceUtils.getColorStateList(R.color.variant_option_tv_color));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtils.getDimension2(R.dimen.dp_15));
        int padding = (int) ResourceUtils.getDimension2(R.dimen.dp_16);
        textView.setPadding(padding, 0, padding, 0);

        textView.setText(optionName);
        textView.setSelected(false);
        textView.setEnabled(true);

        int height = (int) ResourceUtils.getDimension2(R.dimen.dp_32);

        int nameTextViewWidth = (int) textView.getPaint().measureText(optionName);
        int maxWidth = (int) ResourceUtils.getDimension2(R.dimen.dp_320);

        // When the text is wider than the dp_320 dimension, the chip gets that fixed width and is
        // truncated in the middle; for example, text measuring 400 px against a 320 px limit
        // yields a 320 px chip.
        if (nameTextViewWidth > maxWidth){
            textView.setLayoutParams(new ViewGroup.LayoutParams(maxWidth, height));
        } else {
            textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, height));
        }

        return textView;
    }

    /**
     * Listeners are called in the order they were added, each with this view, the option and the
     * new state.
     */
    private final void notifyOptionSelected(OptionEntity option, boolean selected) {
        for (OptionSelectionListener listener : listeners) {
            listener.onOptionSelected(this, option, selected);
        }
    }

    // Entry point for OptionClickListener, which cannot reach the private click handler
    public static final void dispatchOptionClick(VariantOptionsView owner, TextView textView, OptionEntity option) {
        owner.onOptionClicked(textView, option);
    }

    private final void onOptionClicked(TextView textView, OptionEntity option) {
        // The chip's own selected flag decides the toggle: a selected chip is deselected, and any
        // other chip becomes the selection.
        if (textView.isSelected()) {
            deselectOption(option, true);
        } else {
            selectOption(option, true);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        reset();
    }

    public final void addOptionListener(@org.jetbrains.annotations.NotNull OptionSelectionListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        // Adding the same listener twice has no effect, so it is notified only once per change.
        if (!listeners.contains(listener)){
            listeners.add(listener);
        }
    }

    public final void removeOptionListener(@org.jetbrains.annotations.NotNull OptionSelectionListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        listeners.remove(listener);
    }

    public final void selectOption(@org.jetbrains.annotations.NotNull OptionEntity option, boolean notify) {
        Intrinsics.checkNotNullParameter(option, "option");
        // Options without a chip are ignored, with no state change and no notification.
        TextView textView = optionViews.get(option);
        if (textView != null) {
            // When nothing is selected, the lookup with a null key returns null and no chip is
            // cleared; the previous chip is cleared without notifying its listeners.
            TextView selected = optionViews.get(selectedOption);
            if (selected != null) {
                selected.setSelected(false);
            }
            textView.setSelected(true);
            selectedOption = option;
            if (notify) {
                notifyOptionSelected(option, true);
            }
        }
    }

    public final void deselectOption(@org.jetbrains.annotations.NotNull OptionEntity option, boolean notify) {
        Intrinsics.checkNotNullParameter(option, "option");
        TextView textView = optionViews.get(option);
        if (textView != null) {
            textView.setSelected(false);
            // selectedOption is cleared whichever option with a chip is passed.
            selectedOption = null;
            if (notify) {
                notifyOptionSelected(option, false);
            }
        }
    }

    public final void setOptions(@org.jetbrains.annotations.NotNull String optionName, @org.jetbrains.annotations.NotNull List<? extends OptionEntity> options) {
        Intrinsics.checkNotNullParameter(optionName, "optionName");
        Intrinsics.checkNotNullParameter(options, "options");
        // Clearing both the data and the container first means repeated calls replace the chips
        // instead of appending to them.
        reset();
        binding.options.removeAllViews();
        this.optionName = optionName;
        allOptions.addAll(options);

        // ui
        TextView titleTextView = binding.title;
        Intrinsics.checkNotNullExpressionValue(titleTextView, "viewBinding.titleTv");
        titleTextView.setText(optionName);

        for (OptionEntity option : options) {
            Context context = getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            TextView textView = createOptionView(context, option);
            textView.setOnClickListener(new OptionClickListener(textView, option, this));
            binding.options.addView(textView);
            // Equal options each get a chip, but the map keeps only the last one, so earlier
            // duplicates no longer respond to selection.
            optionViews.put(option, textView);
        }
    }

    public final void setAvailableOptions(@org.jetbrains.annotations.Nullable final List<? extends OptionEntity> availableOptions) {
        // enable view
        if (availableOptions != null) {
            for (OptionEntity option : availableOptions) {
                TextView textView = optionViews.get(option);
                if (textView != null) {
                    textView.setEnabled(true);
                }
            }
        }

        // disable view
        List<OptionEntity> disableOptions;
        // A null or empty list disables every option.
        if (availableOptions == null || availableOptions.isEmpty()) {
            disableOptions = allOptions;
        } else {
            // For options S, M and L with M available, M is enabled and S and L are disabled; if L
            // was selected it is deselected first.
            disableOptions = CollectionsKt.minus(allOptions, availableOptions);
        }

        // unselect disable
        if (selectedOption != null && disableOptions.contains(selectedOption)) {
            // This deselection sends no notification to listeners.
            deselectOption(selectedOption, false);
        }

        // set disable
        for (OptionEntity option : disableOptions) {
            TextView textView = optionViews.get(option);
            if (textView != null) {
                textView.setEnabled(false);
            }
        }

    }

    public HashMap viewCache;

    public void clearViewCache() {
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    public View findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }

        View view = (View)viewCache.get(id);
        // A missing id stores null, which reads back as a miss, so findViewById runs again on
        // every later call for that id.
        if (view == null) {
            view = this.findViewById(id);

            viewCache.put(id, view);
        }

        return view;
    }
}

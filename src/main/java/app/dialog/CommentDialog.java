/*
 * Shows a fixed-width prompt dialog with three choices and records, for each choice, when the
 * prompt may next appear. onCreateDialog inflates the binding and wires each of the three text
 * views to a static dispatcher, which calls the matching private record method. Each record method
 * dismisses the dialog, may start an external action through ContactActions, and stores the
 * current time plus a delay in AppPreferences. The delay is six months after the first or third
 * choice and seven days after the second. Whether back or an outside tap can close the dialog is
 * set once through Companion.newInstance and read in onCreateDialog.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.branebex.shopping.R;
import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.tracing.Trace;

import app.image.util.ResourceUtils;
import app.prefs.AppPreferences;
import app.ui.binding3.CommentDialogBinding;
import app.util.ContactActions;
import app.util.PromptManager;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Instrumented
public final class CommentDialog extends androidx.fragment.app.DialogFragment implements TraceFieldInterface {
    public Trace _nr_trace;

    public CommentDialogBinding binding;

    public HashMap viewCache;
    public static final CommentDialog.Companion Companion = new CommentDialog.Companion(null);

    /**
     * Bound to commentTv. Dismisses, calls ContactActions.openGooglePlay, then stores the current
     * time plus PromptManager.monthsToMillis(6) as the next allowed show time, so a click at time
     * T hides the prompt until T plus six months.
     */
    private final void recordFirstChoice() {
        this.dismissAllowingStateLoss();
        ContactActions.openGooglePlay(this.requireActivity());
        long nextShowTime = System.currentTimeMillis();
        AppPreferences preferences = AppPreferences.INSTANCE;
        nextShowTime += PromptManager.monthsToMillis(6);
        preferences.setNextShowCommentTimeMillis(nextShowTime);
    }

    /**
     * Bound to notNowTv. Only dismisses, and defers by PromptManager.daysToMillis(7), the shortest
     * of the three delays, so declining brings the prompt back sooner than either action.
     */
    private final void recordSecondChoice() {
        this.dismissAllowingStateLoss();
        long nextShowTime = System.currentTimeMillis();
        AppPreferences preferences = AppPreferences.INSTANCE;
        nextShowTime += PromptManager.daysToMillis(7);
        preferences.setNextShowCommentTimeMillis(nextShowTime);
    }

    /**
     * Bound to reportTv. Dismisses, starts a support email through
     * ContactActions.sendSupportEmail, and defers by the same six months as the first choice.
     */
    private final void recordThirdChoice() {
        this.dismissAllowingStateLoss();
        ContactActions.sendSupportEmail(this.requireActivity());
        long nextShowTime = System.currentTimeMillis();
        AppPreferences preferences = AppPreferences.INSTANCE;
        nextShowTime += PromptManager.monthsToMillis(6);
        preferences.setNextShowCommentTimeMillis(nextShowTime);
    }

    @Override
    @NotNull
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Context context = this.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        Dialog dialog = new Dialog(context, R.style.CommonDialog);
        CommentDialogBinding inflated = CommentDialogBinding.inflate(LayoutInflater.from(context));
        Intrinsics.checkNotNullExpressionValue(inflated, "LayoutCommentDialogViewB\u2026utInflater.from(context))");
        this.binding = inflated;
        dialog.setContentView(inflated.getRoot());
        // Back-press and outside-touch cancellation both follow isCancelable(), which
        // Companion.newInstance sets before the dialog is created.
        dialog.setCancelable(this.isCancelable());
        dialog.setCanceledOnTouchOutside(this.isCancelable());
        CommentDialogBinding viewBinding = this.binding;
        if (viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
        }

        // The middle button, notNowTv, maps to the second choice, while reportTv maps to the
        // third.
        viewBinding.commentTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                CommentDialog.onFirstButtonClick(CommentDialog.this);
            }
        });
        viewBinding.reportTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                CommentDialog.onThirdButtonClick(CommentDialog.this);
            }
        });
        viewBinding.notNowTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                CommentDialog.onSecondButtonClick(CommentDialog.this);
            }
        });
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            // The dimension value is cast to int, so any fraction is dropped.
            attributes.width = (int) ResourceUtils.getDimension(R.dimen.dp_300);
            // Only the width is fixed.
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
            Unit unit = Unit.INSTANCE;
            window.setAttributes(attributes);
        }

        return dialog;
    }

    public void clearViewCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }

    }

    /**
     * Looks a view up by id and caches it in viewCache. Returns null without caching while
     * getView() is null; once a root exists a miss is stored as null, so the next call searches
     * again.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);
        if (view == null) {
            View root = this.getView();
            if (root == null) {
                return null;
            }

            view = root.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing here stops the cache from handing out views of a hierarchy that no longer
        // exists.
        this.clearViewCache();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Static entry points that let the anonymous click listeners in onCreateDialog reach the
     * private record methods.
     */
    public static final void onFirstButtonClick(CommentDialog dialog) {
        dialog.recordFirstChoice();
    }

    public static final void onSecondButtonClick(CommentDialog dialog) {
        dialog.recordSecondChoice();
    }

    public static final void onThirdButtonClick(CommentDialog dialog) {
        dialog.recordThirdChoice();
    }

    public static final class Companion {
        // Default-argument bridge: bit 1 of defaultsMask makes the dialog cancelable.
        public static CommentDialog newInstance$default(CommentDialog.Companion companion, boolean cancelable, int defaultsMask, Object marker) {
            // For example, mask 1 with cancelable false still yields a cancelable dialog; mask 0
            // uses the argument as given.
            return companion.newInstance((defaultsMask & 1) != 0 ? true : cancelable);
        }

        @NotNull
        public final CommentDialog newInstance(boolean cancelable) {
            CommentDialog dialog = new CommentDialog();
            dialog.setCancelable(cancelable);
            return dialog;
        }

        public Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}

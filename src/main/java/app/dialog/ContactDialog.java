/*
 * Bottom-anchored dialog offering up to three contact rows (email, call, chat), each shown only
 * when its value is non-empty. Callers supply the values with setContactInfo and a ContactListener
 * with setListener before showing it. onCreateDialog binds each non-empty row to an
 * EmailClickListener, CallClickListener or ChatClickListener, which captures the value, reports it
 * through getListenerOf and dismisses. The three values survive recreation through
 * onSaveInstanceState and are read back in onCreateDialog. The listener is not saved, so after
 * recreation a tap only dismisses until setListener is called again.
 */
package app.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.branebex.shopping.R;
import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.tracing.Trace;

import app.ui.binding3.ContactDialogViewBinding;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Instrumented
public final class ContactDialog extends androidx.fragment.app.DialogFragment implements TraceFieldInterface {
    public static final ContactDialog.Companion Companion = new ContactDialog.Companion(null);

    public Trace _nr_trace;

    public ContactDialogViewBinding binding;

    /**
     * May be null; the row click listeners then skip the callback and just dismiss.
     */
    public ContactDialog.ContactListener listener;

    /**
     * Each of email, phone and chat is either null or empty, which hides its row, or the value
     * passed to the listener.
     */
    public String email;

    public String phone;

    public String chat;

    public HashMap viewCache;

    @NotNull
    public static final String TAG;

    public static final String access$getTag$p() {
        return TAG;
    }

    /**
     * Static accessors that let the three row click listeners read or replace the listener of the
     * dialog they were built with.
     */
    public static final ContactDialog.ContactListener getListenerOf(ContactDialog dialog) {
        return dialog.listener;
    }

    public static final void setListenerOf(ContactDialog dialog, ContactDialog.ContactListener contactListener) {
        dialog.listener = contactListener;
    }

    @Override
    @NotNull
    public Dialog onCreateDialog(@Nullable Bundle bundle) {
        Dialog dialog = new Dialog(this.requireContext(), R.style.CommonDialog);
        ContactDialogViewBinding inflated = ContactDialogViewBinding.inflate(LayoutInflater.from(this.requireContext()));
        Intrinsics.checkNotNullExpressionValue(inflated, "LayoutContactDialogViewB\u2026r.from(requireContext()))");
        this.binding = inflated;
        dialog.setContentView(inflated.getRoot());
        ContactDialogViewBinding viewBinding = this.binding;
        if (viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
        }

        // A non-null bundle means the fragment is being recreated, so the saved values replace the
        // fields, which start as null in a new instance; a missing key yields null and hides that
        // row.
        if (bundle != null) {
            this.email = bundle.getString("email");
            this.phone = bundle.getString("phone");
            this.chat = bundle.getString("chat");
        }

        String email = this.email;
        String phone = this.phone;
        String chat = this.chat;
        // A row is hidden only when its value is null or has length zero; a value of only spaces
        // still shows the row.
        boolean isBlank = email == null || email.length() == 0;
        RelativeLayout itemLayout;
        if (isBlank) {
            itemLayout = viewBinding.emailItemRl;
            Intrinsics.checkNotNullExpressionValue(itemLayout, "emailItemRl");
            // The hidden row takes no space.
            itemLayout.setVisibility(View.GONE);
        } else {
            itemLayout = viewBinding.emailItemRl;
            Intrinsics.checkNotNullExpressionValue(itemLayout, "emailItemRl");
            // The click listener captures this value as it is now.
            itemLayout.setVisibility(View.VISIBLE);
            viewBinding.emailItemRl.setOnClickListener(new EmailClickListener(email, this));
        }

        isBlank = phone == null || phone.length() == 0;
        if (isBlank) {
            itemLayout = viewBinding.callItemRl;
            Intrinsics.checkNotNullExpressionValue(itemLayout, "callItemRl");
            itemLayout.setVisibility(View.GONE);
        } else {
            itemLayout = viewBinding.callItemRl;
            Intrinsics.checkNotNullExpressionValue(itemLayout, "callItemRl");
            itemLayout.setVisibility(View.VISIBLE);
            viewBinding.callItemRl.setOnClickListener(new CallClickListener(phone, this));
        }

        isBlank = chat == null || chat.length() == 0;
        if (isBlank) {
            itemLayout = viewBinding.chatItemRl;
            Intrinsics.checkNotNullExpressionValue(itemLayout, "chatItemRl");
            itemLayout.setVisibility(View.GONE);
        } else {
            itemLayout = viewBinding.chatItemRl;
            Intrinsics.checkNotNullExpressionValue(itemLayout, "chatItemRl");
            itemLayout.setVisibility(View.VISIBLE);
            viewBinding.chatItemRl.setOnClickListener(new ChatClickListener(chat, this));
        }

        // The DialogWindowAnimation style and the layout below are all skipped when getWindow()
        // returns null.
        Window window = dialog.getWindow();
        if (window != null) {
            window.setWindowAnimations(R.style.DialogWindowAnimation);
            WindowManager.LayoutParams attributes = window.getAttributes();
            // Full width and wrapped height, pinned to the bottom edge.
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
            attributes.gravity = Gravity.BOTTOM;
            Unit unit = Unit.INSTANCE;
            window.setAttributes(attributes);
        }

        return dialog;
    }

    /**
     * Takes effect when onCreateDialog next runs, so call it before showing; null or empty values
     * hide their row.
     */
    public final void setContactInfo(@Nullable String email, @Nullable String phone, @Nullable String chat) {
        this.email = email;
        this.phone = phone;
        this.chat = chat;
    }

    /**
     * Can be set at any time before a tap, because the click listeners read the field when
     * clicked, not when bound.
     */
    public final void setListener(@Nullable ContactDialog.ContactListener listener) {
        this.listener = listener;
    }

    public void clearViewCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }

    }

    /**
     * Caches views by id; returns null without caching while there is no view root, and a miss
     * found under a root is cached as null and searched again next time.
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
    public void onSaveInstanceState(@NotNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("email", this.email);
        outState.putString("phone", this.phone);
        outState.putString("chat", this.chat);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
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

    static {
        // TAG holds the fully qualified class name, computed once at class load and exposed
        // through Companion.getTag.
        String name = ContactDialog.class.getName();
        Intrinsics.checkNotNullExpressionValue(name, "ContactDialogFragment::class.java.name");
        TAG = name;
    }

    /**
     * Callbacks for the three rows; each receives the value its row was bound with, which is never
     * empty since empty rows are hidden and get no listener.
     */
    public interface ContactListener {
        void onCallClicked(@NotNull String phone);

        void onChatClicked(@NotNull String chat);

        void onEmailClicked(@NotNull String email);
    }

    public static final class Companion {
        @NotNull
        public final String getTag() {
            return ContactDialog.access$getTag$p();
        }

        public Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}

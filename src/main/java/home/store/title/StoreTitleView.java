/*
 * Draws a store header: logo, name, host of the store URL, an optional rank, a follow button, a
 * switch icon and a contact block, all inside a MotionLayout that moves between an expanded and a
 * collapsed layout. Callers fill it through setDetailStoreData or setSimpleStoreData and drive the
 * collapse with setMotionProgress. Contact details, rank and switch visibility are cached in
 * fields, so views hidden during collapse can be rebuilt when progress returns to 0. Clicks are
 * passed to an optional OnTitleChildClickListener. The contact text view's tag chooses which
 * listener callback a contact click reaches.
 */
package home.store.title;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.MotionLayout;

import com.branebex.shopping.R;

import androidx.constraintlayout.widget.ConstraintSet;

import app.image.util.GlideHelper;
import app.image.util.ImageViewKt;
import app.image.util.ResourceUtils;
import app.nav.tabs.mapper.StoreEntity;
import app.nav.tabs.mapper.StoreParamsEntity;
import app.nav.tabs.mapper.TabUtilsKt;
import app.ui.binding3.LayoutHomeTitleBinding;
import app.util.CartUrlUtils;

import com.bumptech.glide.request.RequestOptions;

import java.util.HashMap;
import java.util.List;

import kotlin.jvm.JvmOverloads;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class StoreTitleView extends RelativeLayout {
    /**
     * These four tags are the values updateContactItems stores on the contact text view and
     * performContactAction compares against.
     */
    @NotNull
    public static final String TAG_CONTACT = "contact";
    @NotNull
    public static final String TAG_EMAIL = "email";
    @NotNull
    public static final String TAG_PHONE = "phone";
    @NotNull
    public static final String TAG_CHAT = "chat";
    /**
     * Upper bound of the rank range shown, the same value setRankView checks as a literal.
     */
    public static final int MAX_RANK = 3000;
    public static final Companion Companion = new Companion(null);
    /**
     * Lazily created map from view id to looked-up view, used only by the cached lookup helpers
     * near the end of the class.
     */
    public HashMap viewCache;
    public String chatInfo;
    /**
     * Pixel width the follow button gets in the start constraint set while the contact block is
     * shown.
     */
    public final int contactViewWidth;
    public String emailInfo;
    public String phoneInfo;
    public String logoUrl;
    /**
     * Last progress set through setMotionProgress, always within 0 to 1; 0 means fully expanded,
     * and any larger value keeps the rank, switch and contact views from being shown.
     */
    public float motionMVpProgress;
    /**
     * Last rank passed to setRankView; the constructor starts it at -1 so the rank row stays
     * hidden until data arrives.
     */
    public int rankInfo;
    /**
     * Requested switch visibility, kept so setMotionProgress can restore it when the header
     * expands again.
     */
    public boolean switchViewVisible;

    @Nullable
    public OnTitleChildClickListener onTitleChildClickListener;
    public StoreParamsEntity storeEntity;
    /**
     * Pixel margin used on the follow button's sides in the start constraint set.
     */
    public final int smallMarign = (int) ResourceUtils.getDimension2(R.dimen.dp_16);
    public final LayoutHomeTitleBinding viewBinding;

    /**
     * All callbacks run on clicks inside this view; the contact callbacks receive values cached by
     * updateContactItems.
     */
    public interface OnTitleChildClickListener {
        void onChatClick(@NotNull String chat);

        void onContactInfoClick(@Nullable String email, @Nullable String phone, @Nullable String chat);

        void onEmailClick(@NotNull String email);

        void onPhoneClick(@NotNull String phone);

        void onTitleFollowClick();

        void onTitleSwitchClick();
    }

    public static final class Companion {
        public Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    @JvmOverloads
    public StoreTitleView(@NotNull Context context) {
        // Mask 6 sets bits 2 and 4, so the bridge constructor below replaces the attribute set
        // with null and the style with 0.
        this(context, null, 0, 6, null);
    }

    public StoreTitleView(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        // Bit 2 of the mask drops the attribute set and bit 4 drops defStyleAttr; for example,
        // mask 4 keeps the given attribute set and uses style 0.
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    /**
     * Sends a contact click to one callback chosen by the tag updateContactItems set. A null or
     * unknown tag does nothing, and a direct action is skipped if its cached value is null.
     */
    private final void performContactAction() {
        TextView textView = viewBinding.titleContactTv;
        Object tag = textView.getTag();
        if (Intrinsics.areEqual(tag, "contact")) {
            OnTitleChildClickListener listener = this.onTitleChildClickListener;
            if (listener != null) {
                listener.onContactInfoClick(this.emailInfo, this.phoneInfo, this.chatInfo);
            }
        } else if (Intrinsics.areEqual(tag, "email")) {
            String email = this.emailInfo;
            if (email != null) {
                OnTitleChildClickListener listener = this.onTitleChildClickListener;
                if (listener != null) {
                    listener.onEmailClick(email);
                }
            }
        } else if (Intrinsics.areEqual(tag, "phone")) {
            String phone = this.phoneInfo;
            if (phone != null) {
                OnTitleChildClickListener listener = this.onTitleChildClickListener;
                if (listener != null) {
                    listener.onPhoneClick(phone);
                }
            }
        } else if (Intrinsics.areEqual(tag, "chat")) {
            String chat = this.chatInfo;
            if (chat != null) {
                OnTitleChildClickListener listener = this.onTitleChildClickListener;
                if (listener != null) {
                    listener.onChatClick(chat);
                }
            }
        }
    }

    // Adjusts the follow button and the contact block in the start constraint set of the motion layout
    private final void setContactItemVisible(boolean visible) {
        // Only the start constraint set is edited, so the collapsed state keeps its own layout for
        // these views.
        ConstraintSet constraintSet = viewBinding.motionLayout.getConstraintSet(R.id.constraint_set_start);
        ConstraintSet.Constraint followConstraint = constraintSet.getConstraint(R.id.title_follow_tv);
        ConstraintSet.Layout followLayout = followConstraint.layout;
        // When shown, the follow button takes a fixed width pinned to the parent's left, and its
        // right anchor is unset so the contact block can sit to its right.
        if (visible) {
            followLayout.mWidth = this.contactViewWidth;
            followLayout.startMargin = this.smallMarign;
            followLayout.endMargin = 0;
            followLayout.leftToLeft = 0;
            followLayout.rightToRight = -1;
            followLayout.bottomToBottom = 0;
        } else {
            // When hidden, width 0 with both sides tied to the parent stretches the follow button
            // across the parent, leaving the small margin on each side.
            followLayout.mWidth = 0;
            followLayout.endMargin = followLayout.startMargin = this.smallMarign;
            followLayout.leftToLeft = 0;
            followLayout.rightToRight = 0;
            followLayout.bottomToBottom = 0;
        }
        // Applied to the contact block in the start set.
        constraintSet.getConstraint(R.id.title_contact_ll).propertySet.visibility = visible ? ConstraintSet.VISIBLE : ConstraintSet.GONE;
        // Without updateState, the edited copy would not reach the motion layout and nothing would
        // change on screen.
        viewBinding.motionLayout.updateState(R.id.constraint_set_start, constraintSet);
    }

    private final void setLogoView(String logoUrl) {
        this.logoUrl = logoUrl;
        // Null and empty URLs both show the bundled empty-logo drawable instead of starting an
        // image load.
        if (logoUrl == null || logoUrl.length() == 0) {
            viewBinding.titleLogoIv.setImageResource(R.drawable.icon_store_logo_empty);
        } else {
            RequestOptions logoOptions = GlideHelper.getStoreLogoOptions();
            ImageView imageView = viewBinding.titleLogoIv;
            ImageViewKt.loadImageWithDefaults(imageView, logoUrl, logoOptions, null, null, 12, null);
        }
    }

    // The rank is only shown in the expanded state and for ranks from 1 to 3000
    private final void setRankView(int rank) {
        // Stored before any check, so setMotionProgress can show the rank again later even if it
        // is hidden now.
        this.rankInfo = rank;
        LinearLayout rankLayout = viewBinding.titleRankLl;
        // For example, rank -1 or 3001 hides the row and rank 3000 shows it, but any progress
        // above 0 hides it whatever the rank.
        if (this.motionMVpProgress > 0.0f) {
            rankLayout.setVisibility(View.GONE);
        } else if (1 > rank || 3000 < rank) {
            rankLayout.setVisibility(View.GONE);
        } else {
            rankLayout.setVisibility(View.VISIBLE);
            viewBinding.titleRankTv.setText(ResourceUtils.getString2(R.string.store_rank_text, Integer.valueOf(rank)));
        }
    }

    public final void setSwitchVisible(boolean visible) {
        // Remembered even while collapsed, so expanding again applies the latest request.
        this.switchViewVisible = visible;
        ImageView switchView = viewBinding.titleSwitchIv;
        if (this.motionMVpProgress > 0.0f) {
            // INVISIBLE rather than GONE keeps the icon's space in the layout.
            switchView.setVisibility(View.INVISIBLE);
        } else {
            switchView.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        }
    }

    @Nullable
    public final OnTitleChildClickListener getOnTitleChildClickListener() {
        return this.onTitleChildClickListener;
    }

    /**
     * Runs once from the constructor to reset every view. The click handlers read the listener at
     * click time, so a listener set later still receives clicks.
     */
    private final void initViews() {
        viewBinding.titleNameTv.setText("");
        viewBinding.titleDetailTv.setText("");
        viewBinding.titleRankLl.setVisibility(View.GONE);
        TextView followView = viewBinding.titleFollowTv;
        followView.setText(ResourceUtils.getString3(R.string.follow_text));
        followView.setSelected(false);
        followView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                OnTitleChildClickListener onTitleChildClickListener = StoreTitleView.this.getOnTitleChildClickListener();
                if (onTitleChildClickListener != null) {
                    onTitleChildClickListener.onTitleFollowClick();
                }
            }
        });
        viewBinding.titleContactLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                StoreTitleView.this.performContactAction();
            }
        });
        viewBinding.titleSwitchIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                OnTitleChildClickListener onTitleChildClickListener = StoreTitleView.this.getOnTitleChildClickListener();
                if (onTitleChildClickListener != null) {
                    onTitleChildClickListener.onTitleSwitchClick();
                }
            }
        });
        // A null tag makes contact clicks do nothing until contact data is set.
        viewBinding.titleContactTv.setTag(null);
        setLogoView(null);
        setContactItemVisible(false);
        setSwitchVisible(false);
    }

    public final void setDetailStoreData(@NotNull StoreEntity storeEntity) {
        // Replaces all cached contact details. Chat uses only the first chat URL, and a null list
        // leaves chat null.
        this.storeEntity = TabUtilsKt.toStoreParamsEntity(storeEntity);
        this.emailInfo = storeEntity.getEmail();
        this.phoneInfo = storeEntity.getPhoneNumber();
        List<String> chatUrls = storeEntity.getChatUrls();
        String chat;
        if (chatUrls != null) {
            chat = CollectionsKt.firstOrNull(chatUrls);
        } else {
            chat = null;
        }
        this.chatInfo = chat;
        viewBinding.titleNameTv.setText(storeEntity.getStoreName());
        String host = CartUrlUtils.getHost(storeEntity.getStoreUrl());
        // A null host shows an empty detail line.
        viewBinding.titleDetailTv.setText(host == null ? "" : host);
        setLogoView(storeEntity.getLogoUrl());
        setRankView(storeEntity.getAlexaRank());
        // Runs last so the contact block reflects the values just cached; while collapsed it only
        // stores them.
        updateContactItems(storeEntity.getEmail(), storeEntity.getPhoneNumber(), chat);
    }

    /**
     * The selected state and the label change together, so the button's look and text stay in
     * step.
     */
    public final void setFollowStatus(boolean following) {
        TextView textView = viewBinding.titleFollowTv;
        textView.setSelected(following);
        textView.setText(ResourceUtils.getString3(following ? R.string.following_text : R.string.follow_text));
    }

    public final void setMotionProgress(float progress) {
        // Clamping maps out-of-range input to the ends, for example 1.4 becomes 1.0. An unchanged
        // value returns early without touching any view.
        float clampedProgress = androidx.core.math.MathUtils.clamp(progress, 0.0f, 1.0f);
        if (this.motionMVpProgress == clampedProgress) {
            return;
        }
        this.motionMVpProgress = clampedProgress;
        MotionLayout motionLayout = viewBinding.motionLayout;
        motionLayout.setProgress(clampedProgress);
        // Only a return to exactly 0 restores the switch, contact block and rank from the cached
        // fields.
        if (clampedProgress == 0.0f) {
            // Fully expanded again: restore the items hidden while collapsed
            setSwitchVisible(this.switchViewVisible);
            updateContactItems(this.emailInfo, this.phoneInfo, this.chatInfo);
            setRankView(this.rankInfo);
        } else {
            // At other values only the rank row is hidden here; the switch and contact views are
            // not changed.
            viewBinding.titleRankLl.setVisibility(View.GONE);
        }
    }

    public final void setOnTitleChildClickListener(@Nullable OnTitleChildClickListener onTitleChildClickListener) {
        this.onTitleChildClickListener = onTitleChildClickListener;
    }

    /**
     * Shows just the name. Cached contacts are cleared, the logo is reset to its empty image, and
     * rank -1 hides the rank row.
     */
    public final void setSimpleStoreData(@NotNull StoreEntity store) {
        this.storeEntity = TabUtilsKt.toStoreParamsEntity(store);
        this.emailInfo = null;
        this.phoneInfo = null;
        this.chatInfo = null;
        viewBinding.titleNameTv.setText(store.getStoreName());
        viewBinding.titleDetailTv.setText("");
        TextView followView = viewBinding.titleFollowTv;
        followView.setText(ResourceUtils.getString3(R.string.follow_text));
        followView.setSelected(false);
        setLogoView(null);
        setRankView(-1);
        updateContactItems(null, null, null);
    }

    // Shows one direct contact action when a single channel exists, a generic contact entry for several
    private final void updateContactItems(String email, String phone, String chat) {
        // Cached before the collapse check, so setMotionProgress can rebuild the block from them
        // on return to 0.
        this.emailInfo = email;
        this.phoneInfo = phone;
        this.chatInfo = chat;
        if (this.motionMVpProgress > 0.0f) {
            return;
        }
        LayoutHomeTitleBinding binding = this.viewBinding;
        // Counts non-empty channels; for example, an email and a chat give 2 and show the generic
        // contact entry with its icon.
        int contactCount = 0;
        if (email != null && email.length() != 0) {
            contactCount++;
        }
        if (phone != null && phone.length() != 0) {
            contactCount++;
        }
        if (chat != null && chat.length() != 0) {
            contactCount++;
        }
        if (contactCount != 0) {
            // Two or three channels share one generic entry tagged contact, whose click passes all
            // three values to onContactInfoClick.
            if (contactCount != 1) {
                setContactItemVisible(true);
                TextView textView = binding.titleContactTv;
                textView.setVisibility(View.VISIBLE);
                textView.setText(ResourceUtils.getString3(R.string.contact_text));
                textView.setTag("contact");
                ImageView contactIcon = binding.titleContactIv;
                contactIcon.setVisibility(View.VISIBLE);
                return;
            }
            // Exactly one channel gives a direct action without the icon; for example, only a
            // phone shows the call label with tag phone.
            setContactItemVisible(true);
            TextView textView = binding.titleContactTv;
            textView.setVisibility(View.VISIBLE);
            ImageView contactIcon = binding.titleContactIv;
            contactIcon.setVisibility(View.GONE);
            // Checked in the order email, phone, chat; with a count of 1 only one branch can
            // match.
            if (email != null && email.length() != 0) {
                textView.setText(ResourceUtils.getString3(R.string.contact_email_text));
                textView.setTag("email");
            } else if (phone != null && phone.length() != 0) {
                textView.setText(ResourceUtils.getString3(R.string.contact_call_text));
                textView.setTag("phone");
            } else if (chat != null && chat.length() != 0) {
                textView.setText(ResourceUtils.getString3(R.string.contact_chat_text));
                textView.setTag("chat");
            }
            return;
        }
        // With no channel the contact block is hidden, and its tag is cleared so a stale tag
        // cannot trigger a callback.
        setContactItemVisible(false);
        binding.titleContactTv.setTag(null);
    }

    @JvmOverloads
    public StoreTitleView(@NotNull Context context, @Nullable AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    /**
     * Looks a view up once and caches the result. A missing view is stored as null, so later calls
     * search again.
     */
    public View _$_findCachedViewById(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            View findViewById = findViewById(i);
            this.viewCache.put(Integer.valueOf(i), findViewById);
            return findViewById;
        }
        return view;
    }

    /**
     * Empties the cache without discarding the map, so later lookups search fresh.
     */
    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @JvmOverloads
    public StoreTitleView(@NotNull Context context, @Nullable AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        // The binding is inflated and attached to this view first, because initViews and every
        // setter read its children.
        this.viewBinding = LayoutHomeTitleBinding.inflate(LayoutInflater.from(context), this, true);
        this.contactViewWidth = (int) ResourceUtils.getDimension2(R.dimen.dp_158);
        // Set before initViews, so the rank row stays hidden until setRankView gets a rank from 1
        // to 3000.
        this.rankInfo = -1;
        initViews();
    }
}

/*
 * Builds a store title bar from an inflated binding and sends its three button taps to one
 * optional listener. The listener's interface level decides which buttons exist:
 * setOnTitleChildClickListener shows search only for a TitleClickListener and shows follow for any
 * FollowClickListener, and the tap handlers test the same types when a tap arrives. Store data
 * comes in two steps, setSimpleStoreData and then setDetailStoreData with a logo, and both go
 * through setStore. The constructor ends by hiding search, follow and switch and by showing the
 * follow label as unselected.
 */
package com.branebex.shopping.views.home.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.branebex.shopping.R;

import app.image.util.ImageUtils;
import app.image.util.ImageViewKt;
import app.image.util.ResourceUtils;
import app.nav.tabs.mapper.StoreEntity;
import app.nav.tabs.mapper.StoreParamsEntity;
import app.ui.binding3.SimpleHomeTitleBinding;
import app.util.UrlUtil;

/**
 * Title bar of a store's home tab: the store's logo, name and domain, its follow state, and the
 * buttons to switch store, for a {@link FollowClickListener} to follow and for a
 * {@link TitleClickListener} to search.
 */
public class SimpleHomeTitleView extends RelativeLayout {

    /**
     * Base level: only the switch button reaches a listener of just this type, so search and
     * follow stay hidden for it.
     */
    public interface OnTitleChildClickListener {
        void openSwitchStore();
    }

    /**
     * A home tab that follows its store from the title.
     */
    public interface FollowClickListener extends OnTitleChildClickListener {
        void toggleFollow();
    }

    /**
     * The native home tab, which also searches the store.
     */
    public interface TitleClickListener extends FollowClickListener {
        void openSearch();
    }

    /**
     * Inflated once in the constructor with attach-to-root true, so the layout's views become
     * children of this RelativeLayout.
     */
    private final SimpleHomeTitleBinding binding;
    /**
     * Read by the tap handlers when a tap happens, so replacing the listener takes effect without
     * rebinding any click.
     */
    @Nullable
    private OnTitleChildClickListener listener;

    public SimpleHomeTitleView(@NonNull Context context) {
        this(context, null);
    }

    public SimpleHomeTitleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        binding = SimpleHomeTitleBinding.inflate(LayoutInflater.from(context), this, true);
        binding.switchIcon.setOnClickListener(v -> {
            if (listener != null) {
                listener.openSwitchStore();
            }
        });
        // The type check repeats the visibility rule and also covers a null listener, for which
        // instanceof is false, so the tap does nothing.
        binding.search.setOnClickListener(v -> {
            if (listener instanceof TitleClickListener) {
                ((TitleClickListener) listener).openSearch();
            }
        });
        binding.follow.setOnClickListener(v -> {
            if (listener instanceof FollowClickListener) {
                ((FollowClickListener) listener).toggleFollow();
            }
        });
        // Passing null runs the visibility rule, which hides search and follow; setting the field
        // alone would keep whatever visibility the layout declares.
        setOnTitleChildClickListener(null);
        setFollowStatus(false);
        setSwitchVisible(false);
    }

    /**
     * Because TitleClickListener extends FollowClickListener, a title listener shows both buttons,
     * a follow listener shows only follow, and a plain listener or null shows neither. For
     * example, a FollowClickListener sets search to GONE and follow to VISIBLE.
     */
    public void setOnTitleChildClickListener(@Nullable OnTitleChildClickListener listener) {
        this.listener = listener;
        binding.search.setVisibility(listener instanceof TitleClickListener ? VISIBLE : GONE);
        binding.follow.setVisibility(listener instanceof FollowClickListener ? VISIBLE : GONE);
    }

    /**
     * What the store list knows of the store, until its detail arrives.
     */
    public void setSimpleStoreData(@NonNull StoreParamsEntity store) {
        // A null logo url makes setStore show the empty-logo placeholder until setDetailStoreData
        // supplies a real logo.
        setStore(store.getStoreName(), store.getStoreUrl(), null);
    }

    public void setDetailStoreData(@NonNull StoreEntity store) {
        setStore(store.getStoreName(), store.getStoreUrl(), store.getLogoUrl());
    }

    private void setStore(@Nullable String name, @Nullable String storeUrl, @Nullable String logoUrl) {
        binding.name.setText(name);
        // The domain may be null: it is then shown as empty text, and the domain view is hidden,
        // just as it is for an empty domain.
        String domain = UrlUtil.getStoreUrlDomain(storeUrl);
        binding.domain.setText(domain == null ? "" : domain);
        binding.domain.setVisibility(TextUtils.isEmpty(domain) ? GONE : VISIBLE);
        // Both null and empty logo urls show the bundled placeholder and start no image load.
        if (TextUtils.isEmpty(logoUrl)) {
            binding.logo.setImageResource(R.drawable.icon_store_logo_empty);
        } else {
            ImageViewKt.loadImageWithOptions(binding.logo, logoUrl, ImageUtils.storeLogoOptions());
        }
    }

    /**
     * One flag sets the selected state of the button and of its text, and switches the label
     * between the following and follow strings.
     */
    public void setFollowStatus(boolean following) {
        binding.follow.setSelected(following);
        binding.followText.setSelected(following);
        binding.followText.setText(ResourceUtils.getString3(following ? R.string.following_text : R.string.follow_text));
    }

    public void setSwitchVisible(boolean visible) {
        binding.switchIcon.setVisibility(visible ? VISIBLE : GONE);
    }
}

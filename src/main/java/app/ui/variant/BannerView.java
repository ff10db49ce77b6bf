package app.ui.variant;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ui.binding3.CommentBannerBinding;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * The review banner that PromptManager pins to the bottom of a home tab: a close button and five
 * stars. Closing reports onBannerClose; a star reports onBannerDelayed with its count (1 to 5),
 * after the stars up to it are lit.
 */
public final class BannerView extends FrameLayout {

    public interface OnItemClickListener {
        void onBannerClose(@NonNull BannerView bannerView);

        void onBannerDelayed(@NonNull BannerView bannerView, int count);
    }

    @NonNull
    public final CommentBannerBinding binding;
    @Nullable
    public OnItemClickListener onItemClickListener;

    public BannerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = CommentBannerBinding.inflate(LayoutInflater.from(context), this, true);
        binding.commentCloseFl.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onBannerClose(this);
            }
        });
        final ImageView[] stars = {binding.starIv1, binding.starIv2, binding.starIv3, binding.starIv4, binding.starIv5};
        for (int i = 0; i < stars.length; i++) {
            final int count = i + 1;
            stars[i].setOnClickListener(v -> {
                for (int j = 0; j < stars.length; j++) {
                    stars[j].setSelected(j < count);
                }
                if (onItemClickListener != null) {
                    onItemClickListener.onBannerDelayed(this, count);
                }
            });
        }
    }

    /**
     * Bits 2 and 4 of mask stand for the defaults: no attributes and no default style.
     */
    public BannerView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public void setOnItemClickListener(@Nullable OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }
}

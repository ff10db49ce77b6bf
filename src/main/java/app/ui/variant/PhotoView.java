package app.ui.variant;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The photo view of the image pages, with a click listener that is handed the view itself.
 */
public class PhotoView extends com.github.chrisbanes.photoview.PhotoView {

    public interface OnPhotoViewClickListener {
        void onClick(@NonNull PhotoView view);
    }

    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnPhotoViewClickListener(@Nullable OnPhotoViewClickListener listener) {
        setOnClickListener(listener == null ? null : v -> listener.onClick(this));
    }
}

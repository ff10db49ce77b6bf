package com.branebex.shopping.ui;

import android.content.Context;
import android.util.AttributeSet;

import app.ui.variant.PhotoView;

/**
 * The photo view of a previewer page; the shared element of the previewer's transitions.
 */
public class PreviewPhotoView extends PhotoView {

    public PreviewPhotoView(Context context) {
        super(context);
    }

    public PreviewPhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

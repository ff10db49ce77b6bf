/*
 * A title bar with a back button, a title, share, refresh and bag buttons, and a count badge on
 * the bag. The constructor inflates the layout, looks up each child, reads the tbl_ attributes and
 * applies them through the same public setters callers use later. Every setter returns quietly
 * when its view was not found in the layout. Click listeners go on the FrameLayout wrappers rather
 * than on the icons.
 */
package com.branebex.shopping.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.branebex.shopping.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import app.image.util.ResourceUtils;

public class TitleBarLayout extends RelativeLayout {

    //title bar view
    public TextView titleTv;
    public TextView bagDotTv;
    public FrameLayout leftBackLayout;
    public FrameLayout bagLayout;
    public FrameLayout refreshLayout;
    public FrameLayout shareLayout;

    public ImageView leftBackIcon;
    public ImageView refreshIcon;
    public ImageView bagIcon;

    //自定义属性
    public String title;
    /**
     * Drawable ids read from tbl_ attributes. Each icon setter below checks its matching field
     * against -1 before applying any drawable.
     */
    public int leftBackIconRes;
    public int refreshIconRes;
    public int bagIconRes;

    public TitleBarLayout(Context context) {
        this(context, null);
    }

    public TitleBarLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBarLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.layout_title_bar, this);
        titleTv = findViewById(R.id.title_tv);
        bagDotTv = findViewById(R.id.title_bag_dot_tv);
        leftBackLayout = findViewById(R.id.left_back_fl);
        bagLayout = findViewById(R.id.title_bag_fl);
        refreshLayout = findViewById(R.id.title_refresh_fl);
        shareLayout = findViewById(R.id.title_share_fl);
        leftBackIcon = findViewById(R.id.left_iv);
        refreshIcon = findViewById(R.id.refresh_image);
        bagIcon = findViewById(R.id.bag_image);

        // Icons that are not set fall back to the bundled drawables.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TitleBarLayout);
        // Attributes are read after the views are looked up because applyAttributes writes
        // straight into them. A missing tbl_title gives null.
        title = typedArray.getString(R.styleable.TitleBarLayout_tbl_title);
        leftBackIconRes = typedArray.getResourceId(R.styleable.TitleBarLayout_tbl_left_back_icon, R.drawable.common_back_normal);
        refreshIconRes = typedArray.getResourceId(R.styleable.TitleBarLayout_tbl_refresh_icon, R.drawable.refresh_image);
        bagIconRes = typedArray.getResourceId(R.styleable.TitleBarLayout_tbl_bag_icon, R.drawable.bag_normal);
        typedArray.recycle();
        applyAttributes();
    }

    private void applyAttributes() {
        // An empty or missing title leaves whatever text the layout itself defines.
        if (!TextUtils.isEmpty(title)) {
            setTitle(title);
        }
        setBackIvRes(leftBackIconRes);
        setBagIvRes(bagIconRes);
        setRefreshIvRes(refreshIconRes);
    }

    public void setTitle(@StringRes int titleRes) {
        if (titleTv == null) {
            return;
        }
        titleTv.setText(titleRes);
    }
    public void setTitle(@Nullable CharSequence title) {
        if (titleTv == null) {
            return;
        }
        titleTv.setText(title);
    }


    public void setShareViewVisible(boolean visible) {
        if (shareLayout != null) {
            shareLayout.setVisibility(visible ? VISIBLE : GONE);
        }
    }

    /**
     * The listener attaches to the wrapping FrameLayout, so taps anywhere in the wrapper count,
     * not only on the icon.
     */
    public void setShareViewClickListener(@NonNull OnClickListener listener) {
        if (shareLayout == null) {
            return;
        }
        shareLayout.setOnClickListener(listener);
    }

    public void setRefreshViewShow(boolean isShow) {
        if (refreshLayout != null) {
            refreshLayout.setVisibility(isShow ? VISIBLE : GONE);
        }
    }

    public void setRefreshIvRes(int res) {
        // Applied only when refreshIcon exists and the refreshIconRes field, not res, differs from
        // -1.
        if (refreshIcon != null&&refreshIconRes!=-1) {
            refreshIcon.setImageDrawable(ResourceUtils.getDrawable2(res));
        }
    }

    public void setRefreshClickListener(@NonNull OnClickListener listener) {
        if (refreshLayout == null) {
            return;
        }
        refreshLayout.setOnClickListener(listener);
    }

    public void setBagViewShow(boolean isShow) {
        if (bagLayout != null) {
            bagLayout.setVisibility(isShow ? VISIBLE : GONE);
        }
    }

    public void setBagIvRes(int res) {
        // Same rule as the refresh icon, keyed on the bagIconRes field.
        if (bagIcon != null&&bagIconRes!=-1) {
            bagIcon.setImageDrawable(ResourceUtils.getDrawable2(res));
        }
    }

    public void setBagNumber(int count) {
        // Negative counts are ignored and leave the badge as it was. A count of 0 hides it, 1 to
        // 99 show the number, and larger counts show the capped label.
        if (bagDotTv != null && count >= 0) {
            if (count==0){
                bagDotTv.setVisibility(GONE);
            } else if (count > 99) {
                // Over 99 the capped text uses the smaller dp_11 size, e.g. 150 shows "99+". The
                // value from getDimension2 is applied as pixels through COMPLEX_UNIT_PX.
                bagDotTv.setText("99+");
                bagDotTv.setVisibility(VISIBLE);
                bagDotTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtils.getDimension2(R.dimen.dp_11));
            } else {
                bagDotTv.setVisibility(VISIBLE);
                // For example, 42 shows "42" at dp_14. The size is reset on each call because a
                // previous capped count may have shrunk it.
                bagDotTv.setText(String.valueOf(count));
                bagDotTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtils.getDimension2(R.dimen.dp_14));
            }
        }
    }

    public void setBagClickListener(@NonNull OnClickListener listener) {
        if (bagLayout == null) {
            return;
        }
        bagLayout.setOnClickListener(listener);
    }

    public void setLeftBackClickListener(@NonNull OnClickListener listener) {
        if (leftBackLayout == null) {
            return;
        }
        leftBackLayout.setOnClickListener(listener);
    }

    /**
     * Takes a raw visibility constant (VISIBLE, INVISIBLE or GONE) rather than a boolean like the
     * other visibility setters.
     */
    public void setLeftBackViewVisible(int status) {
        if (leftBackLayout != null) {
            leftBackLayout.setVisibility(status);
        }
    }

    public void setBackIvRes(int res) {
        // Applied only when leftBackIcon exists and the leftBackIconRes field differs from -1.
        if (leftBackIcon != null&&leftBackIconRes!=-1) {
            leftBackIcon.setImageDrawable(ResourceUtils.getDrawable2(res));
        }
    }

}

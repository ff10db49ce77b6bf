/*
 * Kotlin extensions for Android views cover inflater lookup, text emptiness checks, margin and
 * size changes, and text measurement. Margin getters fall back to 0, and margin setters do
 * nothing, when the view's layout params are not MarginLayoutParams. The ViewPager2 helpers treat
 * the pager's first child as its inner RecyclerView. Both measuring functions build a StaticLayout
 * from the TextView's own paint, line spacing and font padding, using the builder on Android M and
 * later and the older constructor before that.
 */
@file:JvmName("ViewExtKt")

package app.util

import android.os.Build
import android.text.Layout
import android.text.StaticLayout
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView

import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.tabs.TabLayout

/**
 * The JVM getter is renamed so it does not clash with the getLayoutInflater function below, which
 * would otherwise have the same JVM signature.
 */
@get:JvmName("layoutInflater")
val View.layoutInflater: LayoutInflater
    get() = LayoutInflater.from(context)

fun View.getLayoutInflater(): LayoutInflater = layoutInflater

val EditText.string: String
    get() = text?.toString().orEmpty()

/**
 * A null text counts as empty through the first check, before toString is reached.
 */
val EditText.isEmpty: Boolean
    get() = text.isNullOrEmpty() || text.toString().isEmpty()

val EditText.isBlank: Boolean
    get() = text.isNullOrBlank() || text.toString().isBlank()

val TextView.isEmpty: Boolean
    get() = text.isNullOrEmpty()

val TextView.isBlank: Boolean
    get() = text.isNullOrBlank()

/**
 * This casts the pager's first child, so it throws ClassCastException if that child is not a
 * RecyclerView.
 */
val ViewPager2.recyclerView: RecyclerView
    get() = getChildAt(0) as RecyclerView

val TabLayout.Tab.textView: TextView?
    get() {
        // A custom view that is a TextView wins. Otherwise the first TextView child of the tab
        // view is returned and also stored as that view's tag, replacing any earlier tag. The
        // result is null when neither exists.
        if (this.customView != null && this.customView is TextView) {
            return this.customView as TextView
        }
        for (i in 0 until this.view.childCount) {
            if (this.view.getChildAt(i) is TextView) {
                this.view.setTag(this.view.getChildAt(i))
                return this.view.getChildAt(i) as TextView
            }
        }
        return null
    }

val View.leftMargin: Int
    get() = (this.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0

fun View.getTopMargin(): Int
    = (this.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0
fun View.setTopMargin(value: Int) {
        (this.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
            it.topMargin = value
            // Assigning the same params object back makes the view request a new layout with the
            // changed margin.
            this.layoutParams = it
        }
    }

val View.rightMargin: Int
    get() = (this.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0

fun View.getBottomMargin(): Int
    = (this.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0

fun View.setLeftMargin(newValue: Int) {
    (this.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
        it.leftMargin = newValue
        this.layoutParams = it
    }
}

fun View.setRightMargin(newValue: Int) {
    (this.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
        it.rightMargin = newValue
        this.layoutParams = it
    }
}

fun View.setBottomMargin(newValue: Int) {
    (this.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
        it.bottomMargin = newValue
        this.layoutParams = it
    }
}

/**
 * updateLayoutParams casts the current params and assigns them back after the block, so both sizes
 * change with one layout request.
 */
fun View.setLayoutParamsExt(newWidth: Int, newHeight: Int) =
    this.updateLayoutParams<ViewGroup.LayoutParams> {
        width = newWidth
        height = newHeight
    }

fun View.setHeightExt(newHeight: Int) = this.updateLayoutParams<ViewGroup.LayoutParams> {
    height = newHeight
}

// Height of the text as laid out, cut to the view's maxLines.
fun TextView.getLayoutHeight(str: String?, desireWidth: Int): Int {
    // A null string is measured as empty text.
    val source: CharSequence = str ?: ""
    val endPosition = source.length
    val staticLayout = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        StaticLayout.Builder.obtain(source, 0, endPosition, this.paint, desireWidth)
            .setAlignment(Layout.Alignment.ALIGN_NORMAL)
            .setLineSpacing(this.lineSpacingExtra, this.lineSpacingMultiplier)
            .setIncludePad(this.includeFontPadding)
            .build()
    } else {
        StaticLayout(
            source,
            0,
            endPosition,
            this.paint,
            desireWidth,
            Layout.Alignment.ALIGN_NORMAL,
            this.lineSpacingMultiplier,
            this.lineSpacingExtra,
            this.includeFontPadding,
            null,
            0
        )
    }
    // getLineStart(maxLines) is the character offset where the first line past the view's limit
    // begins.
    return if (staticLayout.lineCount > this.maxLines) {
        val delta = this.maxLines.let { r ->
            staticLayout.getLineStart(r)
        }
        val notRequiredEndPosition = endPosition - delta
        val willRequiredEndPosition = endPosition - notRequiredEndPosition
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StaticLayout.Builder.obtain(
                source,
                0,
                willRequiredEndPosition - 1,
                this.paint,
                desireWidth
            )
                .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                .setLineSpacing(this.lineSpacingExtra, this.lineSpacingMultiplier)
                .setIncludePad(this.includeFontPadding)
                .build()
        } else {
            StaticLayout(
                source,
                0,
                willRequiredEndPosition - 1,
                this.paint,
                desireWidth,
                Layout.Alignment.ALIGN_NORMAL,
                this.lineSpacingMultiplier,
                this.lineSpacingExtra,
                this.includeFontPadding
            )
        }.height
    } else staticLayout.height
}

fun TextView.getLayoutLineCount(str: String?, desireWidth: Int): Int {
    // This returns 0 for null or empty input without building a layout, whereas a StaticLayout of
    // empty text would still report one line.
    if (str.isNullOrEmpty()) {
        return 0
    }
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        StaticLayout.Builder.obtain(str, 0, str.length, this.paint, desireWidth)
            .setAlignment(Layout.Alignment.ALIGN_NORMAL)
            .setLineSpacing(this.lineSpacingExtra, this.lineSpacingMultiplier)
            .setIncludePad(this.includeFontPadding)
            .build()
    } else {
        StaticLayout(
            str,
            0,
            str.length,
            this.paint,
            desireWidth,
            Layout.Alignment.ALIGN_NORMAL,
            this.lineSpacingMultiplier,
            this.lineSpacingExtra,
            this.includeFontPadding,
            null,
            0
        )
    }.lineCount
}

/**
 * The mode is set on the pager's first child, its inner list, rather than on the pager itself.
 * Nothing happens if the pager has no children.
 */
fun ViewPager2.setOverScrollModeExt(value: Int) {
    this.getChildAt(0)?.also {
        it.overScrollMode = value
    }
}

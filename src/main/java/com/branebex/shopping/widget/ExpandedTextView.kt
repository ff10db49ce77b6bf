/*
 * A custom View that draws plain text with a StaticLayout, either in full or cut to maxLines and
 * ended with an ellipsis plus a bold, colored suffix. Each appearance setter stores its value and
 * calls redraw, which drops the cached layout and asks for a new measure and draw. onMeasure picks
 * the width, builds a layout for the current state if none is cached for that content width, and
 * sizes the height from it. onDraw only paints the layout built there, shifted by the padding.
 * suffixShowed reports whether the last collapsed layout had to cut the text.
 */
package com.branebex.shopping.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Build
import android.text.Layout
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.StaticLayout
import android.text.TextPaint
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.View
import com.branebex.shopping.R
import app.image.util.ResourceUtils as ResourcesUtils

class ExpandedTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    enum class State {
        COLLAPSED, EXPANDED
    }

    /**
     * Setting the state drops the layout, so the next measure builds the collapsed or expanded
     * form.
     */
    var state: State = State.COLLAPSED
        set(value) {
            field = value
            redraw()
        }

    /**
     * Only setText assigns this, so new text always comes with a state, COLLAPSED by default.
     */
    var text: String = ""
        private set

    var ellipsize: String = ""
        set(value) {
            field = value
            redraw()
        }

    var suffix: String = ""
        set(value) {
            field = value
            redraw()
        }

    var suffixColor: Int = 0
        set(value) {
            field = value
            redraw()
        }

    /**
     * True only after a collapsed layout had more lines than maxLines; expanded layouts and
     * collapsed text that fits set it false, so it is meaningful only after measuring.
     */
    var suffixShowed: Boolean = false
        private set

    var maxLines: Int = 0
        set(value) {
            field = value
            redraw()
        }

    var textSize: Float = 0f
        set(value) {
            field = value
            paint.textSize = value
            redraw()
        }

    var textColor: Int = 0
        set(value) {
            field = value
            paint.color = value
            redraw()
        }

    var lineSpacingExtra: Float = 0f
        set(value) {
            field = value
            redraw()
        }

    var lineSpacingMultiplier: Float = 0f
        set(value) {
            field = value
            redraw()
        }

    /**
     * Zero until onMeasure has built a layout, and again after each redraw until the next measure.
     */
    val layoutHeight: Int
        get() = layout?.height ?: 0

    /**
     * Declared above the init block because the textSize and textColor setters write into paint,
     * so it must exist before the attributes are read.
     */
    private val paint = TextPaint(Paint.ANTI_ALIAS_FLAG)
    private var layout: Layout? = null

    init {
        // Each assignment below runs its setter and so a redraw, which costs nothing here because
        // no layout exists yet; maxLines defaults to Int.MAX_VALUE, so collapsed text is never cut
        // unless the attribute is set.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ExpandedTextView)
        textSize = typedArray.getDimensionPixelSize(
            R.styleable.ExpandedTextView_etv_text_size,
            ResourcesUtils.getDimension(R.dimen.dp_14).toInt()
        ).toFloat()
        textColor = typedArray.getColor(R.styleable.ExpandedTextView_etv_text_color, Color.BLACK)
        lineSpacingExtra = typedArray.getDimensionPixelSize(
            R.styleable.ExpandedTextView_etv_line_spacing,
            0
        ).toFloat()
        lineSpacingMultiplier = typedArray.getFloat(
            R.styleable.ExpandedTextView_etv_line_multiplier,
            1f
        )
        ellipsize = typedArray.getString(R.styleable.ExpandedTextView_etv_ellipsize) ?: "..."
        suffix =
            typedArray.getString(R.styleable.ExpandedTextView_etv_suffix) ?: ResourcesUtils.getString(R.string.text_expanded_suffix)
        suffixColor =
            typedArray.getColor(R.styleable.ExpandedTextView_etv_suffix_color, Color.BLACK)
        maxLines = typedArray.getInt(R.styleable.ExpandedTextView_etv_max_lines, Int.MAX_VALUE)
        typedArray.recycle()
    }

    /**
     * The collapsed width includes ellipsize and suffix so the appended tail fits; either way the
     * result is capped at the available content width.
     */
    private fun calculateMaxWidth(maxAvailableWidth: Int): Int {
        val textForMeasure = when (state) {
            State.COLLAPSED -> text + ellipsize + suffix
            State.EXPANDED -> text
        }
        return paint.measureText(textForMeasure).toInt().coerceAtMost(maxAvailableWidth)
    }

    private fun createCollapsedLayout(maxWidth: Int): Layout {
        val showedSuffix = ellipsize + suffix
        val spannableStringBuilder = SpannableStringBuilder(text)
        var localLayout = makeNewLayout(spannableStringBuilder, maxWidth)

        if (localLayout.lineCount > maxLines) {
            suffixShowed = true
            // Subtracting the tail length is only a first guess at how much fits; coerceAtLeast(0)
            // keeps the index valid when the tail is longer than that line end.
            var showedContent = text.substring(0, (localLayout.getLineEnd(maxLines - 1) - showedSuffix.length).coerceAtLeast(0))
            updateContent(spannableStringBuilder, showedContent, showedSuffix)
            localLayout = makeNewLayout(spannableStringBuilder, maxWidth)

            // The tail can be wider than the characters it replaced, so one character is dropped
            // per pass and the layout rebuilt; the loop also stops once the content is empty, even
            // if the lines still exceed maxLines.
            while (localLayout.lineCount > maxLines && showedContent.isNotEmpty()) {
                showedContent = showedContent.substring(0, showedContent.length - 1)
                updateContent(spannableStringBuilder, showedContent, showedSuffix)
                localLayout = makeNewLayout(spannableStringBuilder, maxWidth)
            }
        } else {
            suffixShowed = false
        }

        return localLayout
    }

    private fun createExpandedLayout(maxWidth: Int): Layout {
        suffixShowed = false
        return makeNewLayout(text, maxWidth)
    }

    private fun createLayout(maxWidth: Int): Layout {
        return when (state) {
            State.COLLAPSED -> createCollapsedLayout(maxWidth)
            State.EXPANDED -> createExpandedLayout(maxWidth)
        }
    }

    /**
     * Both branches use the same settings, but the older constructor takes the multiplier before
     * the extra spacing, the reverse of setLineSpacing.
     */
    @Suppress("DEPRECATION")
    private fun makeNewLayout(
        charSequence: CharSequence,
        maxWidth: Int
    ): Layout {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StaticLayout.Builder.obtain(charSequence, 0, charSequence.length, paint, maxWidth)
                .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                .setLineSpacing(lineSpacingExtra, lineSpacingMultiplier)
                .setIncludePad(true)
                .build()
        } else {
            StaticLayout(
                charSequence, 0, charSequence.length, paint, maxWidth,
                Layout.Alignment.ALIGN_NORMAL, lineSpacingMultiplier, lineSpacingExtra, true
            )
        }
    }

    /**
     * Clearing the layout makes onMeasure rebuild it; requestLayout is needed because the size may
     * change, not only the drawing.
     */
    private fun redraw() {
        layout = null
        requestLayout()
        invalidate()
    }

    /**
     * The suffix parameter hides the property and here holds the ellipsis plus suffix, so both
     * spans cover that whole tail.
     */
    private fun updateContent(
        spannableStringBuilder: SpannableStringBuilder,
        content: String,
        suffix: String
    ) {
        spannableStringBuilder.clear()
        spannableStringBuilder.append(content)
        spannableStringBuilder.append(suffix)
        spannableStringBuilder.setSpan(
            ForegroundColorSpan(suffixColor),
            spannableStringBuilder.length - suffix.length,
            spannableStringBuilder.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableStringBuilder.setSpan(
            StyleSpan(Typeface.BOLD), spannableStringBuilder.length - suffix.length,
            spannableStringBuilder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    /**
     * The state setter already redraws; the extra call also covers the text change.
     */
    fun setText(text: String, state: State = State.COLLAPSED) {
        this.text = text
        this.state = state
        redraw()
    }

    /**
     * Draws nothing until onMeasure has created a layout.
     */
    override fun onDraw(canvas: Canvas) {
        layout?.let { localLayout ->
            canvas.save()
            canvas.translate(paddingLeft.toFloat(), paddingTop.toFloat())
            localLayout.draw(canvas)
            canvas.restore()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthSpecMode = MeasureSpec.getMode(widthMeasureSpec)
        var widthSpecSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightSpecMode = MeasureSpec.getMode(heightMeasureSpec)
        var heightSpecSize = MeasureSpec.getSize(heightMeasureSpec)

        widthSpecSize = if (widthSpecMode == MeasureSpec.EXACTLY) {
            widthSpecSize
        } else {
            // Without an exact width the view takes the measured text width, capped by the offered
            // size minus padding, then adds the padding back.
            calculateMaxWidth(widthSpecSize - paddingLeft - paddingRight) + paddingLeft + paddingRight
        }

        // The layout is cached and rebuilt after redraw() clears it or when the width changes.
        // It gets the content width, so padding is excluded.
        val contentWidth = widthSpecSize - paddingLeft - paddingRight
        layout = layout?.takeIf { it.width == contentWidth } ?: createLayout(contentWidth)
        heightSpecSize = if (heightSpecMode == MeasureSpec.EXACTLY) {
            heightSpecSize
        } else {
            // The line above always leaves a layout, so the non-null assertion holds.
            paddingTop + layout!!.height + paddingBottom
        }

        setMeasuredDimension(widthSpecSize, heightSpecSize)
    }
}

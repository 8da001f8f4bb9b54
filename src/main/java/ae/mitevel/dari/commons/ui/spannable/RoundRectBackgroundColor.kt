/*
 * Replaces a text run with a rounded rectangle in one color, with the text drawn over it in
 * another, capped at maxTextViewWidth. The framework calls getSize before draw. getSize records
 * the paint's text size and copies its font metrics. draw then reuses that size to shrink text
 * that would overflow the cap.
 */
package ae.mitevel.dari.commons.ui.spannable

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.style.ReplacementSpan
import kotlin.math.roundToInt

class RoundRectBackgroundColor(
    private val color: Int,
    private val textColor: Int,
    private val maxTextViewWidth: Int,
    private val cornerRadius: Float,
    private val paddingStartEnd: Int,
    private val paddingTopBottom: Int,
    private val lineSpacing: Int

    ) : ReplacementSpan() {

    private var currentTextSize: Float = -1F

    override fun draw(
        canvas: Canvas,
        text: CharSequence,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        paint.getFontMetricsInt()
        val textWidth: Float = paint.measureText(text, start, end)
        val rectWidth: Float = minOf(
            maxTextViewWidth.toFloat(),
            textWidth + (2 * paddingStartEnd)
        )
        // Extends the box paddingTopBottom above the line, and paddingTopBottom minus lineSpacing
        // below it.
        val rect = RectF(
            x,
            top.toFloat() - paddingTopBottom,
            rectWidth + x,
            bottom.toFloat() + paddingTopBottom - lineSpacing
        )

        paint.setColor(color)
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint)
        paint.setColor(textColor)

        // Scales text to fit inside the padding: max 300, padding 10, width 400 and size 40 give
        // 280*40/400 = 28; narrower text keeps its size.
        paint.textSize = minOf(
            currentTextSize,
            (maxTextViewWidth - (2 * paddingStartEnd)) * currentTextSize / textWidth
        )
        canvas.drawText(text, start, end, x + paddingStartEnd, y.toFloat(), paint)
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence?,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        val textWidth: Float = paint.measureText(text, start, end)
        if (textWidth.isNaN()) {
            throw IllegalArgumentException("Cannot round NaN value.")
        }
        // Width reported to layout, the same width that draw computes for the rectangle.
        val rectWidth: Int = minOf(
            maxTextViewWidth,
            textWidth.roundToInt() + (2 * paddingStartEnd)
        )
        currentTextSize = paint.textSize

        fm?.apply {
            val pfm = paint.fontMetricsInt
            ascent = pfm.ascent
            bottom = pfm.bottom
            descent = pfm.descent
            leading = pfm.leading
            top = pfm.top
        }
        return rectWidth
    }
}

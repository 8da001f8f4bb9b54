/*
 * Draws a circular progress indicator as two stroked arcs instead of the stock ProgressBar
 * drawable. The first arc is a full background ring, the second the progress arc. Colors come from
 * styled attributes, with theme color fallbacks. Stroke width and arc bounds are worked out on the
 * first draw after each size change, and onSizeChanged clears the cache to force that. Progress is
 * assumed to run from 0 to 100.
 */
package ae.mitevel.dari.commons.views.progress

import ae.mitevel.dari.commons.ui.R
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.ProgressBar
import androidx.core.content.ContextCompat

class CustomProgress @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ProgressBar(context, attrs, defStyleAttr) {
    val progressPaint = Paint()
    val bgPaint = Paint()
    private var bgDrawBound: RectF? = null
    private var drawBound: RectF? = null
    private var strokeWidth: Float = 0f

    init {
        // With max 100, the 3.6 degrees per unit used in draw make a full 360° circle at maximum.
        max = 100
        // Clears the default visuals so only the custom arcs show.
        background = null
        progressDrawable = null
        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.CustomProgress)
        val progressColor = typedArray.getColor(
            R.styleable.CustomProgress_progressLine,
            ContextCompat.getColor(context, R.color.textSecondary)
        )
        val bgColor = typedArray.getColor(
            R.styleable.CustomProgress_progressComplement,
            ContextCompat.getColor(context, R.color.greyText)
        )
        progressPaint.apply {
            isAntiAlias = true
            style = Paint.Style.STROKE
            strokeCap = Paint.Cap.ROUND
            color = progressColor
        }
        bgPaint.apply {
            isAntiAlias = true
            style = Paint.Style.STROKE
            strokeCap = Paint.Cap.SQUARE
            color = bgColor
        }
        // Recycled only after both colors are read.
        typedArray.recycle()
        // The layout preview shows a 30% arc.
        if (isInEditMode) {
            progress = 30
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // A null bound makes the next draw recompute the stroke and rectangles for the new size.
        drawBound = null
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        val newBound = drawBound
        val bgPaint = bgPaint
        val progressPaint = progressPaint
        // Bounds are computed lazily on the first draw after each size change
        if (newBound == null) {
            // The stroke is a seventh of the width. Insetting by half the stroke keeps the arc
            // inside the view, e.g. width 140 gives a stroke of 20 and a rect of 10 to 130.
            strokeWidth = width / 7f
            val adjustBounds = strokeWidth / 2
            progressPaint.strokeWidth = strokeWidth
            bgPaint.strokeWidth = strokeWidth
            drawBound =
                RectF(0f, 0f, width.toFloat(), height.toFloat()).also {
                    it.inset(adjustBounds, adjustBounds)
                }
            bgDrawBound = RectF(drawBound)
        }
        canvas.drawArc(bgDrawBound!!, 0f, 360f, false, bgPaint)
        // Starts at 320°, measured clockwise from the 3 o'clock position, so progress 50 sweeps
        // 180°.
        canvas.drawArc(drawBound!!, 320f, 3.6f * progress, false, progressPaint)
    }
}

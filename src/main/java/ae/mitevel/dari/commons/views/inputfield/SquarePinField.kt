/*
 * Draws a pin entry as a row of square, optionally rounded boxes on top of PinField, which
 * supplies the text, paints and sizes. Only the constructors taking attributes call initParams,
 * which reads the corner radius and installs a key listener. The listener records whether the last
 * key was a released delete in isDelete, and onDraw reads that flag when it draws each box's
 * character or hint, the cursor and the highlight.
 */
package ae.mitevel.dari.commons.views.inputfield

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.KeyEvent
import com.poovam.pinedittextfield.HighlightType
import com.poovam.pinedittextfield.PinField
import com.poovam.pinedittextfield.R
import com.poovam.pinedittextfield.Util

/**
 * Class for the Pinview.
 */
class SquarePinField : PinField {

    /**
     * Constructor used when instantiated from code
     *
     * @param context
     */
    constructor(context: Context) : super(context)

    /**
     * Constructor used when instantiated from XML
     *
     * @param context
     * @param attr
     */
    constructor(context: Context, attr: AttributeSet) : super(context, attr) {
        initParams(attr)
    }

    constructor(context: Context, attr: AttributeSet, defStyle: Int) : super(
        context,
        attr,
        defStyle
    ) {
        initParams(attr)
    }

    /**
     * Zero draws plain rectangles; any positive value rounds both corner axes equally.
     */
    var cornerRadius: Float = 0f
    /**
     * Rewritten on every key event: true only for a released delete key, false for anything else,
     * including the delete key-down.
     */
    var isDelete: Boolean = false
    /**
     * Inset for the cursor at both ends, added to the highlight thickness.
     */
    val cursorPadding: Float = Util.dpToPx(5f)

    fun drawRect(
        canvas: Canvas?,
        left: Float,
        top: Float,
        right: Float,
        bottom: Float,
        paint: Paint
    ) {
        if (cornerRadius > 0f) {
            canvas?.drawRoundRect(
                left, top, right, bottom, cornerRadius, cornerRadius, paint
            )
        } else {
            canvas?.drawRect(left, top, right, bottom, paint)
        }
    }

    fun initParams(set: AttributeSet?) {
        val array: TypedArray = context.theme.obtainStyledAttributes(
            set,
            R.styleable.SquarePinField, 0, 0
        )
        try {
            // Index 0 is the first attribute of the SquarePinField styleable; the current radius
            // is the fallback when it is absent.
            cornerRadius = array.getDimension(0, cornerRadius)
            invalidate()
        } finally {
            // Recycling in finally returns the TypedArray even if reading throws.
            array.recycle()
        }

        // Remember whether the last released key was delete, used to pick the highlighted field
        setOnKeyListener { _, keyCode, event ->
            isDelete = event.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_DEL
            // Returning false leaves the event unconsumed, so the base field still handles the
            // key.
            false
        }

    }

    /**
     * Draw the rectangle fields to the canvas. Rectangle contains the entered text.
     *
     * @param canvas
     */
    @SuppressLint("RestrictedApi")
    override fun onDraw(canvas: Canvas) {
        // Box i starts at i times singleFieldWidth.
        for (i in 0 until numberOfFields) {
            //Start x position for the rectangle border.
            val startX = i * singleFieldWidth

            // With distanceInBetween at -1 the gap is derived from the field width divided by the
            // number of gaps, e.g. width 100 with 5 fields gives 25; half the gap is trimmed from
            // each side of the box.
            var px: Float = if (distanceInBetween == -1f) {
                (singleFieldWidth / (numberOfFields - 1)).toFloat()
            } else {
                distanceInBetween
            }
            px /= 2f
            val startX1 = startX + px
            val startX2 = startX + singleFieldWidth - px
            val single_width = startX2 - startX1
            // Box height equals its width and is centred vertically, so a 60-wide box in a
            // 100-high view spans 20 to 80.
            val startY1 = (this.height / 2).toFloat() - single_width / 2
            val startY2 = this.height / 2 + single_width / 2

            //To place the text at center
            val centerOfBox = startX1 + (single_width / 2)
            val centerOfPlaceHolder = startY1 + (startY2 - startY1) / 2 + lineThickness
            // The baseline sits a quarter of the text size below the box centre plus line
            // thickness.
            val centerOfPlaceHolderTxt = centerOfPlaceHolder + textPaint.textSize / 4
            // The transformed text, such as a masked one, wins; the raw text is used when there is
            // no transformation or it has no character at i.
            var textTransform = transformationMethod?.getTransformation(text, this)
            var `char`: Char? = textTransform?.getOrNull(i)
            if (`char` == null) {
                `char` = text?.getOrNull(i)
            }
            // The background is filled first so the border drawn next sits on top of it.
            drawRect(canvas, startX1, startY1, startX2, startY2, fieldBgPaint)
            // With ALL_FIELDS highlighting and focus, every border uses highlightPaint instead of
            // fieldPaint.
            if (highlightSingleFieldType == HighlightType.ALL_FIELDS && this.hasFocus()) {
                //Draw the rectangle boxes.
                drawRect(canvas, startX1, startY1, startX2, startY2, highlightPaint)
            } else {
                //Draw the rectangle boxes.
                drawRect(canvas, startX1, startY1, startX2, startY2, fieldPaint)
            }

            //Draw the text.
            if (`char` != null) {
                canvas.drawText(
                    `char`.toString(), centerOfBox, centerOfPlaceHolderTxt, textPaint
                )
            }

            //Set initial hint when enter nothing
            if (!hint.isNullOrBlank()) {
                val hintCharacter = hint.getOrNull(i)
                // Hint characters appear only in boxes that have no character of their own.
                if (hintCharacter != null && `char` == null) {
                    canvas.drawText(
                        hintCharacter.toString(), centerOfBox, centerOfPlaceHolderTxt, hintPaint
                    )
                }
            }


            //Draw cursor (vertical line inside field) in the field after the entered text.
            if (this.hasFocus() && text?.length ?: 0 == i && isCursorEnabled) {
                val padding = cursorPadding + highLightThickness
                drawCursor(centerOfBox, startY1 + padding, startY2 - padding, canvas, highlightPaint)
            }

            val textCount = if (text != null) {
                text?.length!!
            } else {
                0
            }
            if (this.hasFocus()) {
                // With focus the first box is always highlighted; after a delete, boxes before the
                // text length are highlighted, otherwise the next empty box too. With 3 characters
                // typed, boxes 0 to 3 light up; after deleting down to 2, only boxes 0 and 1.
                if (i == 0 || (isDelete && i < textCount) || (!isDelete && i <= textCount)) {
                    drawRect(canvas, startX1, startY1, startX2, startY2, highlightPaint)
                }
            }
        }
    }

    companion object
}

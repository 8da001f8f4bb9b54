// Stands in for pin-edittext-field's PinField (com.poovam.pinedittextfield), which no registry
// serves: an EditText that takes a fixed number of characters and leaves the drawing of its boxes
// to subclasses (SquarePinField). It holds the sizes and paints they draw with, read from the
// PinField attributes in res/values/attrs_pinedittext.xml, and measures one box per character.
package com.poovam.pinedittextfield

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.text.InputFilter
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatEditText

open class PinField : AppCompatEditText {

    constructor(context: Context) : super(context) {
        init(null)
    }

    constructor(context: Context, attr: AttributeSet) : super(context, attr) {
        init(attr)
    }

    constructor(context: Context, attr: AttributeSet, defStyle: Int) : super(context, attr, defStyle) {
        init(attr)
    }

    var numberOfFields = 4
        set(value) {
            field = value
            filters = arrayOf(InputFilter.LengthFilter(value))
            requestLayout()
        }

    /** Width of one box; set when the view is measured. */
    var singleFieldWidth = 0
        private set

    /** Gap between boxes; -1 lets the subclass derive it from the box width. */
    var distanceInBetween = -1f
    var lineThickness = Util.dpToPx(1f)
    var highLightThickness = Util.dpToPx(2f)
    var highlightSingleFieldType = HighlightType.CURRENT_FIELD
    var isCursorEnabled = true

    val fieldPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    val highlightPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    val fieldBgPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
    val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }
    val hintPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }

    private fun init(attr: AttributeSet?) {
        val array = context.theme.obtainStyledAttributes(attr, R.styleable.PinField, 0, 0)
        try {
            numberOfFields = array.getInt(R.styleable.PinField_noOfFields, numberOfFields)
            distanceInBetween = array.getDimension(R.styleable.PinField_distanceInBetween, distanceInBetween)
            lineThickness = array.getDimension(R.styleable.PinField_lineThickness, lineThickness)
            fieldPaint.color = array.getColor(R.styleable.PinField_fieldColor, Color.GRAY)
            highlightPaint.color = array.getColor(R.styleable.PinField_highlightColor, currentTextColor)
            fieldBgPaint.color = array.getColor(R.styleable.PinField_fieldBgColor, Color.TRANSPARENT)
        } finally {
            array.recycle()
        }
        fieldPaint.strokeWidth = lineThickness
        highlightPaint.strokeWidth = highLightThickness
        textPaint.color = currentTextColor
        textPaint.textSize = textSize
        textPaint.typeface = typeface
        hintPaint.color = currentHintTextColor
        hintPaint.textSize = textSize
        background = null
        isCursorVisible = false
    }

    /** One box per character across the width; as tall as a box unless the height is set. */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = View.MeasureSpec.getSize(widthMeasureSpec)
        singleFieldWidth = width / numberOfFields
        val height = if (View.MeasureSpec.getMode(heightMeasureSpec) == View.MeasureSpec.EXACTLY) {
            View.MeasureSpec.getSize(heightMeasureSpec)
        } else {
            singleFieldWidth
        }
        setMeasuredDimension(width, height)
    }

    /** The caret stays after the last character, where the next one goes. */
    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        val end = text?.length ?: 0
        if (selStart != end || selEnd != end) setSelection(end) else super.onSelectionChanged(selStart, selEnd)
    }

    fun drawCursor(x: Float, top: Float, bottom: Float, canvas: Canvas, paint: Paint) {
        canvas.drawLine(x, top, x, bottom, paint)
    }
}

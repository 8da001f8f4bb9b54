/*
 * Shows a MultipleStyledTextField as one spannable text built piece by piece, with optional
 * colors, sizes, weights, end-aligned pieces, rounded backgrounds and clickable icons. setField
 * resets the show more/less state, then posts two runnables to the text view: the first builds and
 * sets the text, and the second measures its line count. Posted runnables run in order, so the
 * overflow check always sees the freshly set text. The click listener set in init and setField
 * share field and isCollapsed, and the listener toggles between unlimited lines and
 * showMoreLineCount lines.
 */
package ae.mitevel.dari.commons.views.application

import ae.mitevel.dari.commons.ui.R
import ae.mitevel.dari.commons.ui.bindings.setVisible
import ae.mitevel.dari.commons.views.databinding.WidgetApplicationMultipleStyledTextItemBinding
import ae.mitevel.dari.commons.ui.spannable.LineOverlapSpan
import ae.mitevel.dari.commons.ui.spannable.RoundRectBackgroundColor
import ae.mitevel.dari.commons.ui.spannable.SpannableBuilder
import ae.mitevel.dari.core.local.entity.application.MultipleStyledTextField
import ae.mitevel.dari.core.local.entity.application.TextStyle

import android.content.Context
import android.text.Layout
import android.text.Spannable
import android.text.style.AlignmentSpan
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

class MultipleStyledTextView @JvmOverloads constructor(
    context: Context,
    set: AttributeSet? = null,
    i: Int = 0
) : ConstraintLayout(context, set, i) {

    private val binding: WidgetApplicationMultipleStyledTextItemBinding =
        WidgetApplicationMultipleStyledTextItemBinding.inflate(LayoutInflater.from(context), this)
    private var field: MultipleStyledTextField? = null
    /**
     * True means the text is limited to showMoreLineCount lines and the button offers to expand
     * it.
     */
    private var isCollapsed = false

    init {
        isCollapsed = true
        with(binding) {
            showMore.setOnClickListener {
                // Expanding lifts the line limit and switches the label and arrow to "show less";
                // the flag is flipped only after the branch, at the end of the listener.
                if (isCollapsed) {
                    textsTV.maxLines = Integer.MAX_VALUE
                    val showLessString = resources.getString(R.string.message_show_less)
                    showMore.text = showLessString
                    showMore.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.ic_arrow_show_less,
                        0
                    )
                } else {
                    // Without a line count, collapsing leaves the text unlimited; setField hides
                    // the toggle in that case anyway.
                    textsTV.maxLines =
                        field?.showMoreLineCount?.toInt() ?: Integer.MAX_VALUE
                    val showMoreString = resources.getString(R.string.message_show_more)
                    showMore.text = showMoreString
                    showMore.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.ic_arrow_show_more,
                        0
                    )
                }
                isCollapsed = !isCollapsed
            }
        }
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // A disabled view stays visible but is drawn at half opacity.
        alpha = if (enabled) 1.0f else 0.5f
    }

    fun setField(texts: MultipleStyledTextField) {
        field = texts
        // Reset on every call so a reused view starts collapsed, with unlimited lines, until the
        // posted overflow check applies the limit again.
        isCollapsed = true
        binding.textsTV.maxLines = Integer.MAX_VALUE
        binding.showMore.text = resources.getString(R.string.message_show_more)
        binding.showMore.setCompoundDrawablesRelativeWithIntrinsicBounds(
            0,
            0,
            R.drawable.ic_arrow_show_more,
            0
        )
        // Blank pieces are dropped. A null texts list gives null, and so does an empty layout, and
        // the view is then hidden. An all-blank list gives an empty, non-null list, so the view
        // stays visible with no text.
        val styledTextFields = texts.texts?.filter { it.text.isNotBlank() }.takeIf {
            childCount > 0
        }
        if (styledTextFields != null) {
            // The runnable runs later on the UI thread, so the width read below comes from a
            // layout pass and not from the moment of the call.
            binding.textsTV.post {
                val spannable = SpannableBuilder(context)
                styledTextFields.forEach {
                    spannable.appendText(it.text) {
                        val color = it.color
                        if (color != null) textColor(color.toInt())
                        val size = it.textSize
                        if (size != null) textSize(size.toInt())
                        val textStyle = it.textStyle
                        if (textStyle != null) {
                            when (textStyle) {
                                TextStyle.BOLD -> bold()
                                TextStyle.SEMI_BOLD -> semiBold()
                                TextStyle.REGULAR -> regular()
                                else -> Unit
                            }
                        }
                        // For an end-aligned piece, a line break goes in front of it. For example,
                        // with "Total" already built and this piece starting at index 5, "\n" is
                        // inserted at 5, LineOverlapSpan covers 5–6, and ALIGN_OPPOSITE covers 6
                        // to the end of the builder.
                        if (it.alignEnd) {
                            val i = startIndex
                            val newString = "\n"
                            builder.insert(startIndex, newString)
                            builder.setSpan(
                                LineOverlapSpan(),
                                i,
                                i + newString.length,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            builder.setSpan(
                                AlignmentSpan.Standard(Layout.Alignment.ALIGN_OPPOSITE),
                                i + newString.length,
                                builder.length,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                        val bgStyle = it.bgStyle
                        if (bgStyle != null) {
                            // The color is resolved here as a color resource id, and
                            // R.color.text_12 is used when the piece has none.
                            val textColorInt = it.color?.toInt() ?: R.color.text_12
                            val width = binding.textsTV.width
                            val bgColor = ContextCompat.getColor(context, bgStyle.color)
                            val spotColor: Int = ContextCompat.getColor(context, textColorInt)
                            // A value of -1 means no dimension resource is set
                            val radius =
                                bgStyle.cornerRadius?.toInt().takeIf { it != -1 }
                                    ?.let {
                                        context.resources.getDimensionPixelSize(
                                            it
                                        ).toFloat()
                                    } ?: 0f
                            val paddingStartEnd =
                                bgStyle.paddingStartEnd?.toInt().takeIf { it != -1 }
                                    ?.let {
                                        context.resources.getDimensionPixelSize(
                                            it
                                        )
                                    } ?: 0
                            val paddingTopBottom =
                                bgStyle.paddingTopBottom?.toInt().takeIf { it != -1 }
                                    ?.let {
                                        context.resources.getDimensionPixelSize(
                                            it
                                        )
                                    } ?: 0
                            val lineSpacing =
                                bgStyle.lineSpacing?.toInt().takeIf { it != -1 }
                                    ?.let {
                                        context.resources.getDimensionPixelSize(
                                            it
                                        )
                                    } ?: 0
                            // Applies the rounded background to this piece. The span receives the
                            // view's current width and the resolved paddings, radius and line
                            // spacing.
                            setSpan(
                                RoundRectBackgroundColor(
                                    bgColor,
                                    spotColor,
                                    width,
                                    radius,
                                    paddingStartEnd,
                                    paddingTopBottom,
                                    lineSpacing
                                )
                            )
                            // Line spacing is set on the whole TextView as extra pixels with
                            // multiplier 1, so it changes every line, not only this piece.
                            if (bgStyle.lineSpacing?.toInt() != -1) {
                                binding.textsTV.setLineSpacing(
                                    resources.getDimensionPixelSize(bgStyle.lineSpacing.toInt())
                                        .toFloat(),
                                    1f
                                )
                            }
                        }
                    }
                    // A drawable adds a space and then an icon. When a click handler exists,
                    // LinkMovementMethod is installed so the icon's click span receives touches.
                    it.drawableRes?.toInt()?.let { iconID ->
                        spannable.space()
                        spannable.appendIcon(
                            iconID
                        ) {
                            it.onDrawableClick?.let { onClick ->
                                this.onClick = onClick
                                binding.textsTV.movementMethod = LinkMovementMethod()
                            }
                        }
                    }
                }

                // The text is set once, after all pieces are appended.
                binding.textsTV.setText(spannable.builder)
            }
            // Visibility changes right away, while the text appears only when the posted runnable
            // runs.
            visibility = View.VISIBLE
        } else {
            binding.textsTV.text = ""
            visibility = View.GONE
        }

        val showMoreLineCount = field?.showMoreLineCount
        if (showMoreLineCount != null) {
            val lineCount = showMoreLineCount.toInt()
            // Collapse the text and offer "show more" only when it exceeds the allowed lines
            binding.textsTV.post {
                // For example, with showMoreLineCount 3, text laid out on 5 lines shows the toggle
                // and caps the view at 3 lines, while text on 3 lines keeps the toggle hidden and
                // the lines unlimited.
                val isOverflowing = binding.textsTV.lineCount > lineCount
                binding.showMoreGroup.setVisible(isOverflowing)
                if (isOverflowing) binding.textsTV.maxLines = lineCount
            }
        } else
            binding.apply {
                // With no line count the toggle stays hidden and the text keeps the unlimited
                // lines set above.
                showMoreGroup.setVisible(false)
            }
    }
}

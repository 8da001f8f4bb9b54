/*
 * Renders one TextField as a summary row: rebind copies the title, value, tag, hint, button text
 * and tooltip from textField into the inflated child views, styles the texts, and for HORIZONTAL
 * orientation places title and value side by side. Callers set textField, and optionally
 * dividerView and onClickListener, before calling rebind; until then nothing is filled in. Row
 * taps reach onClickListener only when the field is clickable. Once a tooltip has been shown, the
 * row's click handler is replaced so that a tap first closes the open popup. Disabling the row
 * dims it to half alpha.
 */
package ae.mitevel.dari.commons.views.application

import ae.mitevel.dari.commons.views.R
import ae.mitevel.dari.commons.ui.bindings.getVisible
import ae.mitevel.dari.commons.ui.bindings.setVisible
import ae.mitevel.dari.commons.views.databinding.TooltipPopupBinding
import ae.mitevel.dari.commons.views.databinding.WidgetApplicationSummaryItemBinding
import ae.mitevel.dari.commons.ui.spannable.SpannableBuilder
import ae.mitevel.dari.core.local.entity.application.ApplicationField
import ae.mitevel.dari.core.local.entity.application.TextField
import ae.mitevel.dari.core.local.entity.application.TextStyle
import ae.mitevel.dari.core.local.entity.application.ViewOrientation
import ae.mitevel.dari.core.local.entity.application.ViewStyle

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.TextViewCompat

import com.smartlook.android.core.api.extension.setSensitive

class FieldsSummaryItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), ReBindableView {

    /**
     * Passing this as the parent attaches the layout's children directly to this ConstraintLayout,
     * so the binding's views exist as soon as the object is constructed.
     */
    private val binding = WidgetApplicationSummaryItemBinding.inflate(
        LayoutInflater.from(context), this
    )
    /**
     * Holds the most recent tooltip so that a new tooltip, or a tap on the tooltip text, can
     * dismiss it; it stays null until showToolTip first runs.
     */
    private var popup: PopupWindow? = null

    var textField: TextField? = null
    var dividerView: View? = null
    /**
     * Receives the field itself, not the view, and defaults to a no-op, so taps made before a
     * listener is set do nothing.
     */
    var onClickListener: (ApplicationField) -> Unit = { }

    init {
        // textField is read at click time, so a field assigned after construction is honoured; a
        // null field, or one whose isClickable is false, ignores the tap.
        setOnClickListener {
            textField?.let {
                if (it.isClickable) onClickListener(it)
            }
        }
    }

    /**
     * Builds a new popup on every call and dismisses the previously stored one first, so this row
     * keeps track of only one tooltip.
     */
    private fun showToolTip(toolTipText: String) {

        val popupBinding = TooltipPopupBinding.inflate(LayoutInflater.from(context))

        popupBinding.toolTipTV.text = toolTipText

        val customDrawable = ResourcesCompat.getDrawable(
            resources,
            R.drawable.round_rect_white_shadow,
            null
        )

        popupBinding.toolTipTV.background = customDrawable

        // popup is read when the tooltip is tapped, and by then it refers to this popup, because
        // it is assigned at the end of this method.
        popupBinding.toolTipTV.setOnClickListener {
            popup?.dismiss()
        }

        val view = popupBinding.root

        popup?.dismiss()


        val popupWindow = PopupWindow(view)
        // Measuring with UNSPECIFIED lets the content report its natural height before the window
        // is sized.
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        popupWindow.width = ViewGroup.LayoutParams.WRAP_CONTENT
        popupWindow.height = View.MeasureSpec.makeMeasureSpec(
            view.measuredHeight, View.MeasureSpec.UNSPECIFIED
        )
        // With outside-touchable and focusable both set, the popup closes on a tap outside it or
        // on back.
        popupWindow.isOutsideTouchable = true
        popupWindow.isFocusable = true

        // The negative y lifts the popup above the icon by popupWindow.height plus a _10mdp gap,
        // and the negative x shifts it left by _40mdp.
        val y = -popupWindow.height - context.resources.getDimensionPixelSize(R.dimen._10mdp)
        val x = -context.resources.getDimensionPixelSize(R.dimen._40mdp)

        popupWindow.showAsDropDown(binding.toolTipIcon, x, y, Gravity.TOP)

        // While a tooltip is shown, tapping the row dismisses it; otherwise the click is forwarded
        // as in init.
        setOnClickListener {
            if (popupWindow.isShowing) popupWindow.dismiss()
            else textField?.let { if (it.isClickable) onClickListener(it) }
        }

        // The popup is stored only after it is shown, replacing the reference that the next call
        // dismisses.
        popup = popupWindow

    }

    /**
     * When both string and style are non-null, the text is built through SpannableBuilder with the
     * style's color, size and weight. Otherwise the inner let yields null, and the elvis falls
     * back to plain setText(string), which leaves the text empty when string is null.
     */
    private fun applyTxtStyle(string: String?, style: ViewStyle?, tv: AppCompatTextView) {
        string?.let {
            style?.let {
                val span = SpannableBuilder(context)
                span.appendText(string) {
                    style.color?.let { color ->
                        textColor(color.toInt())
                    }
                    // size is a dimension resource id. With autoResize, the text scales uniformly
                    // from _4mdp up to that dimension in 1px steps; without it, the id is handed
                    // to textSize.
                    style.textSize?.let { size ->
                        val sizeInt = size.toInt()
                        val res = tv.resources
                        if (style.autoResize) TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
                            tv,
                            res.getDimensionPixelSize(R.dimen._4mdp),
                            res.getDimensionPixelSize(sizeInt),
                            1,
                            android.util.TypedValue.COMPLEX_UNIT_PX
                        )
                        else textSize(sizeInt)
                    }
                    // Any text style other than REGULAR, BOLD or SEMI_BOLD leaves the weight
                    // unchanged.
                    style.textStyle?.let { textStyle ->
                        when (textStyle) {
                            TextStyle.REGULAR -> regular()

                            TextStyle.BOLD -> bold()
                            TextStyle.SEMI_BOLD -> semiBold()
                            else -> {}
                        }
                    }
                }
                tv.text = span.builder
            }
        } ?: tv.setText(string)

        // This always targets valueTV, whatever tv is. Because rebind styles the value after the
        // title, the value style's backgroundRes is the one that remains, and a null style sets
        // resource 0.
        binding.valueTV.setBackgroundResource(style?.backgroundRes ?: 0)
    }

    override fun rebind() {
        textField?.let {
            applyTxtStyle(it.title, textField?.titleStyle, binding.titleTV)
            // The value falls back to the title style when valueStyle is null.
            applyTxtStyle(it.value, textField?.valueStyle ?: textField?.titleStyle, binding.valueTV)
            binding.tagTV.text = it.tag
            binding.tagTV.setVisible(it.tag != null)
            binding.hintTV.text = it.hint
            binding.hintTV.setVisible(!it.hint.isNullOrBlank())
            binding.hintIcon.setVisible(!it.hint.isNullOrBlank())
            // HintIconTintColor and color are treated as color resource ids and resolved through
            // ContextCompat.getColor.
            textField?.hintStyle?.HintIconTintColor?.toInt()?.let { colorRes ->
                binding.hintIcon.setColorFilter(ContextCompat.getColor(context, colorRes))
            }
            textField?.hintStyle?.color?.toInt()?.let { colorRes ->
                binding.hintTV.setTextColor(ContextCompat.getColor(context, colorRes))
            }
            // When a hintStyle exists, it overrides the icon visibility set above, also hiding the
            // icon if isHideHintIcon is true.
            textField?.hintStyle?.let { hintStyle ->
                binding.hintIcon.setVisible(!hintStyle.isHideHintIcon && !it.hint.isNullOrBlank())
            }
            // This goes through the setEnabled override below, so a disabled field is also drawn
            // at half alpha.
            isEnabled = it.isEnabled
            binding.buttonTV.text = it.buttonText
            binding.buttonTV.setVisible(!it.buttonText.isNullOrBlank())
            // An empty tooltip text leaves the icon's visibility and its listener as they were.
            it.toolTipText.let { toolTipText->
                if(toolTipText.isNotEmpty()) {
                    binding.toolTipIcon.setVisible(toolTipText.isNotEmpty())

                    binding.toolTipIcon.setOnClickListener {
                        showToolTip(toolTipText)
                    }
                }
            }
            // Mandatory fields always show; others hide when hidden, or when empty if hiddenONullOrEmpty is set
            this.setVisible(
                if (!it.isMandatory) it.isHidden.not() && (!it.hiddenONullOrEmpty || !it.value.isNullOrBlank())
                else true
            )
            // The divider follows the row's visibility as computed just above.
            this.dividerView?.let { dividerView ->
                dividerView.setVisible(this.getVisible())
            }

            // Width 0 means match constraints. The value runs from inBetweenGuideline to the
            // parent end (0 is PARENT_ID) and is baseline-aligned with titleTV, while topToBottom
            // -1 unsets its vertical link. The title spans from the parent start to the guideline.
            textField?.takeIf { it.orientation == ViewOrientation.HORIZONTAL }?.let {
                binding.valueTV.maxLines = 1

                binding.valueTV.textAlignment = TEXT_ALIGNMENT_TEXT_END

                (binding.valueTV.layoutParams as LayoutParams).apply {
                    width = 0
                    baselineToBaseline = R.id.titleTV
                    startToStart = R.id.inBetweenGuideline
                    topToBottom = -1
                    endToEnd = 0
                }

                // Marks the value as sensitive for Smartlook recording when the title contains the
                // R.string.naat text, compared ignoring case.
                binding.valueTV.setSensitive(
                    binding.titleTV.text.contains(
                        binding.valueTV.resources.getString(R.string.naat),
                        ignoreCase = true
                    )
                )

                (binding.titleTV.layoutParams as LayoutParams).apply {
                    width = 0
                    startToStart = LayoutParams.PARENT_ID
                    endToEnd = R.id.inBetweenGuideline
                }
            }

        }

    }

    /**
     * Alpha is tied to the enabled state: 1.0 when enabled, 0.5 when disabled.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        alpha = if (enabled) 1.0f else 0.5f
    }

    /**
     * Identifies the row by its field's key; it is null when no field is set.
     */
    override val key: String?
        get() = textField?.key
}

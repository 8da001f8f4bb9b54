/*
 * Shows a HintField as a styled banner. The message text comes from the field's title or its
 * styled segments, and the hint type picks the background and icon. The field's isHidden flag sets
 * visibility. Assigning hintField applies all of this and installs the click handler, while rebind
 * reapplies the same look from the stored field.
 */
package ae.mitevel.dari.commons.views.application

import ae.mitevel.dari.commons.ui.R
import ae.mitevel.dari.commons.ui.bindings.setVisible
import ae.mitevel.dari.commons.views.databinding.WidgetApplicationTooltipBinding
import ae.mitevel.dari.commons.ui.spannable.SpannableBuilder
import ae.mitevel.dari.core.local.entity.application.ApplicationField
import ae.mitevel.dari.core.local.entity.application.HintField
import ae.mitevel.dari.core.local.entity.application.HintType
import ae.mitevel.dari.core.local.entity.application.TextStyle

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

class HintView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr),
    ReBindableView {

    val binding = WidgetApplicationTooltipBinding.inflate(LayoutInflater.from(context), this)


    var onButtonClicked: (ApplicationField) -> Unit = {}

    /**
     * Assigning null only stores it; the previous text, styling, visibility and click listener
     * stay on screen.
     */
    var hintField: HintField? = null
        set(value) {
            field = value
            value?.let {
                showMessage(it)
                handleHintType(value.hintType)
                setVisible(!it.isHidden)
                // The lambda reads onButtonClicked when the click happens, so a handler assigned
                // after hintField is still the one called.
                binding.root.setOnClickListener { onButtonClicked(value) }
            }
        }

    override val key: String?
        get() = hintField?.key

    /**
     * Each HintType maps to a pair: a background drawable set on this layout and an icon drawable
     * for the icon view.
     */
    fun handleHintType(hintType: HintType) {
        val (layout, icon) = when (hintType) {
            HintType.INFO -> Pair(R.drawable.shape_hint_info, R.drawable.ic_info)
            HintType.INFO_BLUE -> Pair(R.drawable.shape_hint_info_blue, R.drawable.ic_information_blue)
            HintType.SUCCESS -> Pair(R.drawable.shape_hint_success, R.drawable.ic_success_alt)
            HintType.ERROR -> Pair(R.drawable.shape_hint_danger, R.drawable.ic_error)
            HintType.WARNING -> Pair(R.drawable.shape_hint_warning, R.drawable.ic_alert_orange)
        }

        setBackgroundResource(layout)
        binding.IVIcon.setImageResource(icon)
    }

    /**
     * Reapplies text, style and visibility but leaves the click listener installed by the
     * hintField setter in place.
     */
    override fun rebind() {
        hintField?.let {
            showMessage(it)
            handleHintType(it.hintType)
            setVisible(it.isHidden.not())
        }
    }

    /**
     * With no styled segments the plain title is shown; otherwise the title is ignored and the
     * segments are joined in order, each with its own optional color, size and weight.
     */
    fun showMessage(hintType: HintField) {
        if (hintType.texts.isEmpty()) {
            binding.TVMsg.text = hintType.title
        } else {
            val builder = SpannableBuilder(context)
            hintType.texts.forEach { styledTextField ->
                builder.appendText(styledTextField.text) {
                    // A null color or size skips that style, and each value is passed as an Int
                    // through toInt().
                    styledTextField.color?.let { textColor(it.toInt()) }
                    styledTextField.textSize?.let { textSize(it.toInt()) }
                    styledTextField.textStyle?.let {
                        when (it) {
                            TextStyle.REGULAR -> regular()
                            TextStyle.BOLD -> bold()
                            TextStyle.SEMI_BOLD -> semiBold()
                            else -> Unit
                        }
                    }
                }
            }
            binding.TVMsg.text = builder.builder
        }
    }
}

/*
 * Builds a row of numbered radio buttons in code and reports the number the user picks. The init
 * block inflates a layout that must contain a RadioGroup and a HorizontalScrollView, then adds the
 * buttons. After that it installs one checked-change listener. The listener restyles the checked
 * button, passes its number to onValueChanged, and resets every other child, so only one number is
 * highlighted at a time.
 */
package ae.mitevel.dari.commons.views.application

import ae.mitevel.dari.commons.ui.R
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.HorizontalScrollView
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.viewbinding.ViewBindings

/**
 * A horizontally scrollable row of numbered radio buttons (0 until [itemCount])
 * that reports the selected number through [onValueChanged].
 */
class CustomHorziontalRadioGroupView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var radioGroup: RadioGroup
    // Eleven buttons, numbered 0 to 10.
    private val itemCount = 11

    var onValueChanged: ((Int) -> Unit)? = null

    init {
        val inflater = LayoutInflater.from(context)
        inflater.inflate(R.layout.horizontal_radiogroup_view, this, true)

        val group = ViewBindings.findChildViewById<RadioGroup>(this, R.id.radioGroup) ?: missingView(R.id.radioGroup)
        // This only checks that the scroll view exists. The result of the lookup is not kept.
        ViewBindings.findChildViewById<HorizontalScrollView>(this, R.id.scrollView) ?: missingView(R.id.scrollView)
        radioGroup = group

        // Create and set up each RadioButton programmatically
        for (i in 0 until itemCount) {
            val radioButton = RadioButton(context).apply {
                // The id is set equal to the displayed number, so checkedId and the parsed text
                // agree: picking the button labelled 4 gives checkedId 4 and reports 4.
                id = i
                text = i.toString()
                setTextColor(ContextCompat.getColor(context, R.color.border_color))
                setTextAppearance(R.style.NumberView)
                gravity = android.view.Gravity.CENTER
                setPadding(11, 0, 11, 0)
                // Clearing the button drawable hides the radio circle, which leaves only the
                // number with a triangle drawn below it.
                buttonDrawable = null
                setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.triangle_down_shape)
                compoundDrawablePadding = 8
            }
            radioGroup.addView(radioButton)
        }

        radioGroup.setOnCheckedChangeListener { group, checkedId ->
            // Highlight the checked number and report its value
            group.findViewById<RadioButton>(checkedId)?.let {
                val selectedValue = it.text.toString().toInt()
                val selectedTextView = it

                // setTextAppearance can overwrite the text color, so the color is applied after
                // it.
                selectedTextView.setTextAppearance(R.style.NumberView)
                selectedTextView.setTextColor(ContextCompat.getColor(context, R.color.black_text))
                onValueChanged?.invoke(selectedValue)
            }
            // Restore the default look of every other number
            for (child in group.children) {
                if (child.id != checkedId) {
                    // The cast holds for the RadioButtons added above. A child of any other type
                    // in the group would throw here.
                    val unselectedRadioButton = child as RadioButton
                    unselectedRadioButton.setTextAppearance(R.style.NumberViewUnchecked)
                    unselectedRadioButton.setTextColor(ContextCompat.getColor(context, R.color.border_color))
                }
            }
        }
    }

    private fun missingView(id: Int): Nothing =
        throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
}

/*
 * Tab button that shows a title, an optional count and an optional options icon over a round state
 * background. Each setter stores its value and pushes it straight into the inflated layout.
 * Initial values never run the setters, so the layout's own contents show until a property is
 * assigned. onTabSelected restyles the whole tab in one pass: the background, one shared tint and
 * a text appearance.
 */
package ae.mitevel.dari.commons.views.tabs

import ae.mitevel.dari.commons.ui.R
import ae.mitevel.dari.commons.views.databinding.BoxCountViewBinding

import ae.mitevel.dari.commons.ui.bindings.setVisible
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.core.content.ContextCompat

class BoxedCountTabView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    ) : BaseCustomTabView(context, attrs, defStyle) {

    val binding: BoxCountViewBinding = BoxCountViewBinding.inflate(LayoutInflater.from(context), this)

    var title: String? = null
        set(value) {
            field = value
            binding.titleTV.text = value
        }

    /**
     * Int.MIN_VALUE marks that there is no count, which is the same default TabData uses to derive
     * showCount. Assigning it still prints the number.
     */
    var count: Int = Int.MIN_VALUE
        set(value) {
            field = value
            binding.countTV.text = value.toString()
        }

    var showCount: Boolean = false
        set(value) {
            field = value
            binding.countTV.setVisible(value)
        }

    var showContainsOptions: Boolean = false
        set(value) {
            field = value
            binding.optionsIcon.setVisible(value)
        }

    /**
     * These style resource ids are read only in onTabSelected and start at 0, so set them before
     * the first selection call.
     */
    var underLineActiveStyle = 0
    var underLineInActiveStyle = 0

    fun onTabSelected(isSelected: Boolean) {
        if (isSelected) {
            binding.stateView.background = ContextCompat.getDrawable(context, R.drawable.circle_tab_button_green)
            ContextCompat.getColor(context, R.color.white).let {
                binding.titleTV.setTextColor(it)
                binding.countTV.setTextColor(it)
                binding.optionsIcon.setColorFilter(it)
                // This runs after setTextColor, so a text color defined in the style replaces the
                // tint that was just applied.
                binding.titleTV.setTextAppearance(underLineActiveStyle)
                binding.countTV.setTextAppearance(underLineActiveStyle)
            }
        } else {
            binding.stateView.background = ContextCompat.getDrawable(context, R.drawable.circle_tab_button_gray)
            ContextCompat.getColor(context, R.color.tab_icon_color).let {
                binding.titleTV.setTextColor(it)
                binding.countTV.setTextColor(it)
                binding.optionsIcon.setColorFilter(it)
                binding.titleTV.setTextAppearance(underLineInActiveStyle)
                binding.countTV.setTextAppearance(underLineInActiveStyle)
            }
        }
    }
}

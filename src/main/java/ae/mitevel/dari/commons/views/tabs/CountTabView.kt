/*
 * Rectangular tab button with a title, an optional count badge and an optional options icon. Each
 * setter stores its value and writes it into the inflated layout. Because initializers skip the
 * setters, the views keep their layout contents until a property is assigned. Selection changes
 * only the background and the colors; it applies no text appearance.
 */
package ae.mitevel.dari.commons.views.tabs

import ae.mitevel.dari.commons.ui.R
import ae.mitevel.dari.commons.views.databinding.TabCountViewBinding

import ae.mitevel.dari.commons.ui.bindings.setVisible
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.core.content.ContextCompat

class CountTabView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    ) : BaseCustomTabView(context, attrs, defStyle) {

    val binding: TabCountViewBinding = TabCountViewBinding.inflate(LayoutInflater.from(context), this)

    var title: String? = null
        set(value) {
            field = value
            binding.titleTV.text = value
        }

    /**
     * Int.MIN_VALUE stands for no count, matching TabData's default. Setting it still displays the
     * raw number.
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


    fun onTabSelected(isSelected: Boolean) {
        if (isSelected) {
            binding.stateView.background = ContextCompat.getDrawable(context, R.drawable.tab_button_green_background)
            ContextCompat.getColor(context, R.color.white).let {
                binding.titleTV.setTextColor(it)
                binding.countTV.setTextColor(it)
                binding.optionsIcon.setColorFilter(it)
            }
        } else {
            // In the unselected state the title and icon use the gray tint, but the count stays
            // white, unlike the selected branch where all three share white.
            binding.stateView.background = ContextCompat.getDrawable(context, R.drawable.tab_button_white_background)
            ContextCompat.getColor(context, R.color.text_field_gray).let {
                binding.titleTV.setTextColor(it)
                binding.countTV.setTextColor(ContextCompat.getColor(context, R.color.white))
                binding.optionsIcon.setColorFilter(it)
            }
        }
    }
}

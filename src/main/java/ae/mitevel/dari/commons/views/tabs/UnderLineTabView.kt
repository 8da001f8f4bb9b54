/*
 * Tab button that marks selection with an underline under its title and icon. onTabSelected shows
 * the underline and colors it, toggles the icon's selected state and swaps the title's text
 * appearance. The color and style fields are plain values that the caller must set before
 * selection is applied.
 */
package ae.mitevel.dari.commons.views.tabs

import ae.mitevel.dari.commons.ui.bindings.setVisible
import ae.mitevel.dari.commons.views.databinding.TabUnderlineButtonBinding

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

class UnderLineTabView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    ) : BaseCustomTabView(context, attrs, defStyle) {

    val binding: TabUnderlineButtonBinding = TabUnderlineButtonBinding.inflate(LayoutInflater.from(context), this)

    /**
     * This is a color value passed directly to setBackgroundColor, not a resource id.
     */
    var underLineColor: Int = 0
    var underLineActiveStyle: Int = 0
    var underLineInActiveStyle: Int = 0
    var title: String? = null
        set(value) {
            field = value
            binding.titleTV.text = value
        }
    var tabIcon: Int? = null
    var count: Int? = null

    fun onTabSelected(isSelected: Boolean) {
        if (isSelected) {
            binding.underLine.setVisible(isSelected)
            binding.underLine.setBackgroundColor(underLineColor)
            binding.titleIcon.isSelected = isSelected
            binding.titleTV.setTextAppearance(underLineActiveStyle)
        } else {
            // The underline color is not reset here; it is only hidden, and it is repainted the
            // next time the tab is selected.
            binding.underLine.setVisible(isSelected)
            binding.titleIcon.isSelected = isSelected
            binding.titleTV.setTextAppearance(underLineInActiveStyle)
        }
    }
}

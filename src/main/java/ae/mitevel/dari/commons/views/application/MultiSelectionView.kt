/*
 * Inflates a widget for choosing several options of a MultipleSelectionGroupField and records
 * which options are checked. The click listener reads the Option from the clicked view's tag and
 * updates both that option's isSelected flag and the selectedOptions key set. It then reports the
 * change through onOptionSelected. Clicks before groupField is assigned are ignored.
 */
package ae.mitevel.dari.commons.views.application

import ae.mitevel.dari.commons.views.databinding.ApplicationMultiSelectionWidgetBinding
import ae.mitevel.dari.core.local.entity.application.MultipleSelectionGroupField
import ae.mitevel.dari.core.local.entity.application.Option

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.CompoundButton

import androidx.constraintlayout.widget.ConstraintLayout

class MultiSelectionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    val binding =
        ApplicationMultiSelectionWidgetBinding.inflate(LayoutInflater.from(context), this)

    var groupField: MultipleSelectionGroupField? = null
    /**
     * Keys of the currently checked options; being a set, a key checked twice is stored once, and
     * only the click listener changes it.
     */
    val selectedOptions = mutableSetOf<String>()

    // Keeps the option's selection state and the selected keys in sync with the clicked check box
    val checkBoxOnClickListener: OnClickListener = OnClickListener { view ->
        val field = groupField ?: return@OnClickListener
        // Each check box handed this listener must carry its Option as tag and be a
        // CompoundButton, otherwise these casts throw.
        val option = view.tag as Option
        val isSelected = (view as CompoundButton).isChecked
        option.isSelected = isSelected
        if (isSelected) {
            selectedOptions.add(option.key)
        } else {
            selectedOptions.remove(option.key)
        }
        onOptionSelected(field, option)
    }

    /**
     * Does nothing by default; the listener reads this property at click time, so a callback
     * assigned after the listener is attached still runs.
     */
    var onOptionSelected: (MultipleSelectionGroupField, Option) -> Unit =
        { _, _ -> }
}

/*
 * Lays out one owner row per option of a multiple-selection field in a vertical list, with a
 * divider between neighbouring rows. `bind` creates each item, marks it checked when its option's
 * `selectedId` is among the field's selections, and passes the field's checkability down. Item
 * changes are forwarded together with the section's current field. `rebind` cascades to the
 * children that support it.
 */
package ae.mitevel.dari.commons.views.application

import ae.mitevel.dari.R
import ae.mitevel.dari.commons.views.utils.toView
import ae.mitevel.dari.core.local.entity.application.DividerField
import ae.mitevel.dari.core.local.entity.application.MortgageOwnerMultipleSelectionField
import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.core.view.children

class OwnerSelectionSection @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), ReBindableView {

    var ownerField: MortgageOwnerMultipleSelectionField? = null

    /**
     * Receives the field, the owner id reported by the item, and the new checked state.
     */
    var onOwnerSelectionChange: (MortgageOwnerMultipleSelectionField, String, Boolean) -> Unit =
        { _, _, _ -> }

    init {
        orientation = VERTICAL
    }

    fun bind(field: MortgageOwnerMultipleSelectionField) {
        this.ownerField = field
        // A hash set gives a constant-time membership check for each option.
        val selectedOwnerIds = field.selections.toHashSet()
        val options = field.options
        options.forEachIndexed { index, ownerSelectionOption ->
            val childView = OwnerSelectionItemView(context).apply {
                // Reads `ownerField` when the event fires, not the field captured at bind time. If
                // it is null, the change is dropped.
                onOwnerSelectionChange = { ownerId, isChecked ->
                    this@OwnerSelectionSection.ownerField?.let { currentField ->
                        this@OwnerSelectionSection.onOwnerSelectionChange(currentField, ownerId, isChecked)
                    }
                }
            }
            val isChecked = selectedOwnerIds.contains(ownerSelectionOption.selectedId)
            val isCheckable = field.isCheckable
            childView.bind(field, ownerSelectionOption, isChecked, isCheckable)

            addView(childView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
            // Dividers go only between rows: three options yield two dividers and a single option
            // yields none.
            if (index < options.size - 1) {
                val dividerField =
                    DividerField(
                        R.dimen._8dp,
                        R.color.divider_color,
                        "",
                        0
                    )
                addView(dividerField.toView(context))
            }
        }
    }

    override val key: String?
        get() = ownerField?.key

    override fun rebind() {
        // Children that do not implement `ReBindableView` are skipped.
        children.filterIsInstance<ReBindableView>().forEach {
            it.rebind()
        }
    }
}

/*
 * Shows one owner row for multiple selection, inflating its layout into itself and keeping the
 * generated binding. It exposes callbacks for selection changes, owner deletion and representative
 * add/delete, and takes its list key from partyField. rebind switches between a checkbox and a
 * delete icon based on isAddedManually. The companion toggle flips the checkbox, swaps the row
 * background to match, then reports the party id and new state through the given view's
 * onOwnerSelectionChange.
 */
package ae.mitevel.dari.commons.views.application

import ae.mitevel.dari.commons.ui.R
import ae.mitevel.dari.commons.ui.bindings.setVisible
import ae.mitevel.dari.commons.views.databinding.OwnerMultipleSelectionItemBinding
import ae.mitevel.dari.core.local.entity.application.OwnersMultipleSelectorField
import ae.mitevel.dari.core.local.entity.application.Party
import ae.mitevel.dari.core.local.entity.drc.LawFirmDetails
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat

class OwnersMultipleSelectionItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr), ReBindableView {
    var partyField: OwnersMultipleSelectorField? = null
    /**
     * Receives the party id and the checkbox state after the toggle; the default does nothing.
     */
    var onOwnerSelectionChange: (String, Boolean) -> Unit = { _, _ -> }
    var onDeleteOwnerClicked: (String) -> Unit = { _ -> }
    var onDeleteRepresentativeClicked: (LawFirmDetails) -> Unit = { _ -> }
    var onAddRepresentativeClicked: (Party) -> Unit = { _ -> }
    /**
     * Only rebind reads this, so set it before calling rebind for the visibility to change.
     */
    var isAddedManually: Boolean = false
    val binding: OwnerMultipleSelectionItemBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.owner_multiple_selection_item, this, true)
        this.binding = OwnerMultipleSelectionItemBinding.bind(this)
    }

    override fun rebind() {
        // Without a partyField the visibility of both controls keeps its previous state.
        if (partyField == null) return
        binding.apply {
            checkbox.setVisible(isAddedManually.not())
            // The double negation equals isAddedManually, so exactly one of the checkbox and the
            // delete icon is visible.
            imgDelete.setVisible(isAddedManually.not().not())
        }
    }

    /**
     * Null whenever partyField is null.
     */
    override val key: String?
        get() = partyField?.key

    companion object {
        fun toggleOwnerSelection(
            party: Party, binding: OwnerMultipleSelectionItemBinding, view: OwnersMultipleSelectionItemView
        ) {
            // Disabled or manually added parties are ignored: no checkbox flip, background change
            // or callback.
            if (party.isEnabled && !party.isManuallyAdded) {
                binding.checkbox.isChecked = binding.checkbox.isChecked.not()
                // The background follows the flipped state, e.g. an unchecked row becomes checked
                // and gets background_selected_owner.
                val backgroundDrawable = when (binding.checkbox.isChecked) {
                    true -> {
                        ResourcesCompat.getDrawable(
                            binding.root.resources, R.drawable.background_selected_owner, null
                        )
                    }

                    else -> {
                        ResourcesCompat.getDrawable(
                            binding.root.resources,
                            R.drawable.background_selector_owner_item, null
                        )
                    }
                }
                binding.consOwner.background = backgroundDrawable
                view.onOwnerSelectionChange(party.id, binding.checkbox.isChecked)
            }
        }
    }

}

/*
 * Inflates one property card and wires its delete button once, when the holder is created, rather
 * than on every bind.
 */
package ae.mitevel.dari.commons.views.application

import ae.mitevel.dari.commons.ui.R
import ae.mitevel.dari.commons.ui.base.BaseViewHolder
import ae.mitevel.dari.commons.ui.bindings.setVisible
import ae.mitevel.dari.commons.views.databinding.AdapterManuallyAddedPropertyBinding
import ae.mitevel.dari.core.local.entity.drc.ManualPropertyData
import android.view.LayoutInflater
import android.view.ViewGroup

class ManuallyAddedPropertyVH(
    viewGroup: ViewGroup,
    inflater: LayoutInflater,
    canRemove: Boolean,
    onRemoveProperty: (ManualPropertyData) -> Unit,
) : BaseViewHolder<AdapterManuallyAddedPropertyBinding>(
    AdapterManuallyAddedPropertyBinding.bind(inflater.inflate(R.layout.adapter_manually_added_property, viewGroup, false))
) {
    /**
     * The listener reads the tag only when clicked, so it gets whatever item the adapter bound
     * last.
     */
    init {
        // The adapter stores the bound item in the button's tag
        binding.deleteBtn.setOnClickListener { onRemoveProperty(it.tag as ManualPropertyData) }
        // When removal is not allowed the button is hidden.
        binding.deleteBtn.setVisible(canRemove)
    }
}

/*
 * Holds one home-screen service row; the click listener is set once in init, so a tap reads
 * whichever Service is bound to the row at that moment.
 */
package ae.mitevel.dari.commons.views.home

import ae.mitevel.dari.commons.ui.base.BaseViewHolder
import ae.mitevel.dari.commons.views.databinding.RowHomeServiceLoggedInBinding
import ae.mitevel.dari.commons.ui.model.Service
import android.view.LayoutInflater
import android.view.ViewGroup

class ServiceViewHolder(parent: ViewGroup, inflater: LayoutInflater, val onClickListener: (Service) -> Unit) :
    BaseViewHolder<RowHomeServiceLoggedInBinding>(RowHomeServiceLoggedInBinding.inflate(inflater, parent)) {
    init {
        // Taps while no item is bound are ignored, because the callback needs a non-null Service.
        binding.root.setOnClickListener { binding.item?.let { onClickListener(it) } }
    }
}

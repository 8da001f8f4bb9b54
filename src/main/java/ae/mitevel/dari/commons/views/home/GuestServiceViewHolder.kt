/*
 * Shows a guest service row and starts the property service flow on tap. Passing false to inflate
 * means parent only supplies layout params and the row is not attached to it.
 */
package ae.mitevel.dari.commons.views.home

import ae.mitevel.dari.commons.ui.base.BaseViewHolder
import ae.mitevel.dari.commons.ui.databinding.RowHomeServiceGuestBinding

import android.view.LayoutInflater
import android.view.ViewGroup

class GuestServiceViewHolder(inflater: LayoutInflater, parent: ViewGroup, private val callback: HomeItemsAdapterCallback) :
    BaseViewHolder<RowHomeServiceGuestBinding>(
        RowHomeServiceGuestBinding.inflate(inflater, parent, false)
    ) {
    init {
        binding.root.setOnClickListener {
            // Returns early when no item is bound, so the callback never receives null from here;
            // the pid argument is fixed at 1.
            callback.initiatePropertyService(binding.item ?: return@setOnClickListener, 1)
        }
    }
}

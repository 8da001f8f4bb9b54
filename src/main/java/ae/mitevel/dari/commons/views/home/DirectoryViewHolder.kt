/*
 * Shows a HomeDirectory row and passes the bound item to the listener when parentView is tapped.
 * The listener is set once and reads binding.item at tap time, so a tap with no item bound does
 * nothing.
 */
package ae.mitevel.dari.commons.views.home

import ae.mitevel.dari.commons.ui.base.BaseViewHolder
import ae.mitevel.dari.commons.views.databinding.RowHomeDirectoryBinding
import ae.mitevel.dari.commons.ui.model.HomeDirectory

import android.view.LayoutInflater
import android.view.ViewGroup

class DirectoryViewHolder(parent: ViewGroup, inflater: LayoutInflater, private val onClickListener: (HomeDirectory) -> Unit) :
    BaseViewHolder<RowHomeDirectoryBinding>(
        RowHomeDirectoryBinding.inflate(inflater, parent)
    ) {
    init {
        binding.parentView.setOnClickListener {
            binding.item?.let { item ->
                onClickListener.invoke(item)
            }
        }
    }
}

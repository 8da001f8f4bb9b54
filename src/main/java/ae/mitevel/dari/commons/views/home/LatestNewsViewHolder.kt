/*
 * Shows a LatestNewsResponse row and hands the bound item to the listener when rootView is tapped;
 * a tap with no item bound is ignored. The row is inflated without being attached to parent.
 */
package ae.mitevel.dari.commons.views.home

import ae.mitevel.dari.commons.ui.base.BaseViewHolder
import ae.mitevel.dari.commons.ui.databinding.RowHomeNewsBinding
import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.core.remote.response.LatestNewsResponse

import android.view.LayoutInflater
import android.view.ViewGroup

import java.text.SimpleDateFormat
import java.util.Locale

class LatestNewsViewHolder(parent: ViewGroup, inflater: LayoutInflater, private val onClickListener: (LatestNewsResponse) -> Unit) :
    BaseViewHolder<RowHomeNewsBinding>(
        RowHomeNewsBinding.inflate(inflater, parent, false)
    ) {
    /**
     * Built from the row's own context when the holder is created, so each holder has its own
     * loader.
     */
    val resourcesLoader = ResourcesLoader(itemView.context)
    /**
     * Gives an unpadded day, the full month name and a four-digit year; Locale.US keeps month
     * names in English whatever the device locale.
     */
    val sdf = SimpleDateFormat("d MMMM, yyyy", Locale.US)

    init {
        binding.rootView.setOnClickListener {
            binding.item?.let { item ->
                onClickListener.invoke(item)
            }
        }
    }
}

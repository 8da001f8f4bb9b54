package ae.mitevel.dari.features.home.ui.adapter

import ae.mitevel.dari.commons.ui.base.BaseListAdapter
import ae.mitevel.dari.commons.ui.model.HomeDirectory
import ae.mitevel.dari.commons.views.home.DirectoryViewHolder
import ae.mitevel.dari.commons.views.home.HomeItemsAdapterCallback
import ae.mitevel.dari.core.local.entity.directory.HomeDirectoryTypes

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

class DirectoryAdapter(val callback: HomeItemsAdapterCallback) :
    BaseListAdapter<HomeDirectory>(
        areItemsTheSame = { oldItem, newItem -> oldItem.id == newItem.id },
        areContentsTheSame = { oldItem, newItem -> oldItem == newItem }
    ) {
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder below only ever creates DirectoryViewHolder,
        // whatever the view type.
        val directoryHolder = holder as DirectoryViewHolder
        val item = getItem(position)

        with(directoryHolder.binding) {
            this.item = item
            // Background and icon depend on the directory type
            IVBG.setImageResource(
                when (item.id) {
                    // Only PROFESSION (brokers) gets its own drawables; every other directory id shares the
                    // else pair, here and for the icon.
                    HomeDirectoryTypes.PROFESSION -> 2131231534
                    else -> 2131231545
                }
            )
            IVImg.setImageResource(
                when (item.id) {
                    HomeDirectoryTypes.PROFESSION -> 2131231539
                    else -> 2131231547
                }
            )
            // Applies the new item to the bound views now rather than on the next frame.
            executePendingBindings()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, inflater: LayoutInflater, viewType: Int): RecyclerView.ViewHolder =
        DirectoryViewHolder(parent, inflater, callback::openDirectoryDetails)
}

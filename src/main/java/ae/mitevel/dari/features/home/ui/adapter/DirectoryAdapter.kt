/*
 * Shows home-screen directory entries in a list adapter, diffing rows by id and by full equality
 * of the HomeDirectory item. Each row is a DirectoryViewHolder whose clicks go to the callback's
 * openDirectoryDetails. On bind, the item is pushed into the holder's data binding, and the
 * background and icon drawables are chosen from the directory id.
 */
package ae.mitevel.dari.features.home.ui.adapter

import ae.mitevel.dari.R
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
        // The cast relies on onCreateViewHolder below building only DirectoryViewHolder instances.
        // A holder of any other type would throw a ClassCastException here.
        val directoryHolder = holder as DirectoryViewHolder
        val item = getItem(position)

        with(directoryHolder.binding) {
            this.item = item
            // Background and icon depend on the directory type
            IVBG.setImageResource(
                when (item.id) {
                    // Only PROFESSION (brokers) gets its own drawables; every other directory id shares the
                    // else pair, here and for the icon.
                    HomeDirectoryTypes.PROFESSION -> R.drawable.bg_home_directory_brokers
                    else -> R.drawable.bg_home_directory_other
                }
            )
            IVImg.setImageResource(
                when (item.id) {
                    HomeDirectoryTypes.PROFESSION -> R.drawable.ic_home_directory_brokers
                    else -> R.drawable.ic_home_directory_other
                }
            )
            // Flushes the binding now so a recycled row does not briefly show the previous item's
            // text or drawables.
            executePendingBindings()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, inflater: LayoutInflater, viewType: Int): RecyclerView.ViewHolder =
        DirectoryViewHolder(parent, inflater, callback::openDirectoryDetails)
}

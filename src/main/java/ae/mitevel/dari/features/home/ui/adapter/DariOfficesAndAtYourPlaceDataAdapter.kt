/*
 * Shows DariOfficesAndAtYourPlaceData rows and passes a tapped row's url to the callback's
 * openOffices. Each holder's listeners read the item that onBindViewHolder stored in its binding,
 * so a recycled holder always acts on the row it currently shows. Row equality is used both to
 * match items and to compare their contents.
 */
package ae.mitevel.dari.features.home.ui.adapter

import ae.mitevel.dari.commons.ui.base.BaseListAdapter
import ae.mitevel.dari.commons.ui.base.BaseViewHolder
import ae.mitevel.dari.commons.views.home.HomeItemsAdapterCallback
import ae.mitevel.dari.core.local.entity.DariOfficesAndAtYourPlaceData
import ae.mitevel.dari.features.home.R
import ae.mitevel.dari.features.home.databinding.RowDariOfficesAndAtYourPlaceDataBinding
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

class DariOfficesAndAtYourPlaceDataAdapter constructor(private val callback:HomeItemsAdapterCallback) :
    BaseListAdapter<DariOfficesAndAtYourPlaceData>(
        areItemsTheSame = { old, new -> old == new },
        areContentsTheSame = { old, new -> old == new }
    ) {

    class DataViewHolder(parent: ViewGroup, inflater: LayoutInflater,val onClickListener: (data: DariOfficesAndAtYourPlaceData)-> Unit): BaseViewHolder<RowDariOfficesAndAtYourPlaceDataBinding>(inflate(parent,inflater)){
        init {
            binding.root.setOnClickListener {
                binding.item?.let { data ->
                    onClickListener(data)
                }
            }
            // The btn view gets the same handler as the whole row, so tapping either opens the
            // same url.
            binding.btn.setOnClickListener {
                binding.item?.let { data ->
                    onClickListener(data)
                }
            }
        }
    }

    companion object{
        private fun inflate(parent: ViewGroup, inflater: LayoutInflater): RowDariOfficesAndAtYourPlaceDataBinding {
            // attachToRoot is false because RecyclerView adds the inflated row to the list itself.
            return DataBindingUtil.inflate(inflater, R.layout.row_dari_offices_and_at_your_place_data,parent,false)
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup,inflater: LayoutInflater,  viewType: Int): RecyclerView.ViewHolder {
        return DataViewHolder(parent,inflater){
            callback.openOffices(it.url)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as DataViewHolder).apply {
            getItem(position).apply data@{
                binding.apply {
                    // Storing the item here replaces the one from the holder's previous row, which
                    // both click listeners read, and the background image comes from that same
                    // item's imageResource.
                    item = this@data
                    bgIv.setImageResource(imageResource)
                }
            }
        }
    }
}

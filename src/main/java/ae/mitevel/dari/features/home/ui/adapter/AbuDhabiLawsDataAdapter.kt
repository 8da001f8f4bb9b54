/*
 * Shows a list of AbuDhabiLawsData rows and passes a tapped row's url to the callback's
 * openAbuDhabiLaws. onCreateViewHolder gives each holder a lambda that makes this call.
 * onBindViewHolder sets the row image from the item's icon and stores the item in the binding, and
 * the click listener reads it from there. Rows are matched and compared by equality.
 */
package ae.mitevel.dari.features.home.ui.adapter

import ae.mitevel.dari.commons.ui.base.BaseListAdapter
import ae.mitevel.dari.commons.ui.base.BaseViewHolder
import ae.mitevel.dari.commons.views.home.HomeItemsAdapterCallback
import ae.mitevel.dari.core.local.entity.AbuDhabiLawsData
import ae.mitevel.dari.features.home.R
import ae.mitevel.dari.features.home.databinding.RowAbudhabiLawDataBinding
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

class AbuDhabiLawsDataAdapter constructor(private val callback:HomeItemsAdapterCallback) :
    BaseListAdapter<AbuDhabiLawsData>(
        areItemsTheSame = { old, new -> old == new },
        areContentsTheSame = { old, new -> old == new }
    ) {

    class DataViewHolder(parent: ViewGroup, inflater: LayoutInflater,val onClickListener: (data: AbuDhabiLawsData)-> Unit): BaseViewHolder<RowAbudhabiLawDataBinding>(inflate(parent,inflater)){
        init {
            binding.root.setOnClickListener {
                // Until onBindViewHolder sets item, it is null and a click does nothing.
                binding.item?.let { data ->
                    onClickListener(data)
                }
            }
        }
    }

    companion object{
        private fun inflate(parent: ViewGroup, inflater: LayoutInflater): RowAbudhabiLawDataBinding {
            // attachToRoot is false because RecyclerView attaches the row view itself.
            return DataBindingUtil.inflate(inflater, R.layout.row_abudhabi_law_data,parent,false)
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup,inflater: LayoutInflater,  viewType: Int): RecyclerView.ViewHolder {
        return DataViewHolder(parent,inflater){
            callback.openAbuDhabiLaws(it.url)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as DataViewHolder).apply {
            getItem(position).apply data@{
                binding.apply {
                    itemIv.setImageResource(icon)
                    item = this@data
                }
            }
        }
    }
}

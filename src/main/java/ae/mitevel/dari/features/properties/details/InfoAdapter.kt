/*
 * Shows a list of PropertyInfo rows, each bound to a title view and a description view. Rows are
 * matched by id when the list is diffed. A matched row is rebound only when the whole item is no
 * longer equal.
 */
package ae.mitevel.dari.features.properties.details

import ae.mitevel.dari.commons.ui.base.BaseListAdapter
import ae.mitevel.dari.commons.ui.base.BaseViewHolder
import ae.mitevel.dari.features.properties.databinding.PropertyInfoRowBinding
import ae.mitevel.dari.features.properties.details.models.PropertyInfo

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

class InfoAdapter : BaseListAdapter<PropertyInfo>(
    areItemsTheSame = { old: PropertyInfo, new: PropertyInfo ->
        old.id == new.id
    },
    areContentsTheSame = { old: PropertyInfo, new: PropertyInfo ->
        old == new
    }
) {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        inflater: LayoutInflater,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return InfoVH(parent, inflater)
    }
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Holders of any other type are left unbound; onCreateViewHolder only ever returns InfoVH.
        if (holder is InfoVH) {
            val item = getItem(position)
            holder.binding.TVPropertyInfoTitle.setText(item.title)
            holder.binding.TVDesc.setText(item.desc)
        }
    }
    // Inflates the row layout without attaching it to the parent, since RecyclerView attaches rows
    // itself.
    class InfoVH(viewGroup: ViewGroup, inflater: LayoutInflater) :
        BaseViewHolder<PropertyInfoRowBinding>(
            PropertyInfoRowBinding.inflate(inflater, viewGroup, false)
        )
}

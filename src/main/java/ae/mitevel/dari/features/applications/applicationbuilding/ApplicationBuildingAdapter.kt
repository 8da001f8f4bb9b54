/*
 * Shows paged ApplicationUnitData rows, each in a FieldApplicationUnitItemView held by a
 * PropertyVH. Two rows are the same item when their plotNumber matches, and their contents are
 * unchanged when the items are equal. The click callback is handed to each holder when it is
 * created.
 */
package ae.mitevel.dari.features.applications.applicationbuilding

import ae.mitevel.dari.commons.ui.base.BasePagedListAdapter
import ae.mitevel.dari.commons.views.application.FieldApplicationUnitItemView
import ae.mitevel.dari.core.local.entity.application.ApplicationUnitData

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

class ApplicationBuildingAdapter :  BasePagedListAdapter<ApplicationUnitData>(
    { oldItem, newItem -> oldItem.plotNumber == newItem.plotNumber },
    { oldItem, newItem -> oldItem == newItem }) {

    // This is read in onCreateViewHolder, so assign it before holders are created. A holder keeps
    // the lambda it was given, so reassigning this later does not reach existing holders.
    var onPropertyClick: (ApplicationUnitData) -> Unit  = { _ -> }


    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        val item = getItem(position)
        // A null item binds nothing, so the holder keeps whatever it showed before.
        if (item != null) {
            // The cast holds because onCreateViewHolder only ever returns PropertyVH.
            val view = (holder as PropertyVH).itemView as FieldApplicationUnitItemView
            holder.itemView.tag = item
            view.bind(item, holder.absoluteAdapterPosition)

        }

    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        inflater: LayoutInflater,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return PropertyVH(parent, onPropertyClick)
    }
}

/*
 * Shows ApplicationUnitData items in a RecyclerView, each bound to a FieldApplicationUnitItemView
 * held by a PropertyVH.
 */
package ae.mitevel.dari.features.applications.applicationbuilding

import ae.mitevel.dari.commons.ui.base.BaseListAdapter
import ae.mitevel.dari.commons.views.application.FieldApplicationUnitItemView
import ae.mitevel.dari.core.local.entity.application.ApplicationUnitData
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Both diff callbacks compare with equals, so a changed item is treated as a different item, not
 * an update.
 */
class ApplicationUnitAdapter :
    BaseListAdapter<ApplicationUnitData>(
        { oldItem, newItem -> oldItem == newItem },
        { oldItem, newItem -> oldItem == newItem }
    ) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A null item leaves the holder's view unbound.
        getItem(position)?.let {
            // Both casts need a PropertyVH whose itemView is a FieldApplicationUnitItemView, or a
            // ClassCastException is thrown.
            val propertyItemHolder = holder as PropertyVH
            val view = propertyItemHolder.itemView as FieldApplicationUnitItemView
            propertyItemHolder.itemView.tag = it
            view.bind(it, propertyItemHolder.absoluteAdapterPosition)
        }
    }

    // PropertyVH is given an empty lambda, so it receives no action.
    override fun onCreateViewHolder(
        parent: ViewGroup,
        inflater: LayoutInflater,
        viewType: Int
    ): RecyclerView.ViewHolder =
        PropertyVH(parent) {
        }
}

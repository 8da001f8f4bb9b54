/*
 * Shows a list of SelectedBuildingItem rows for review. Each row gets a SelectedBuildingVH that is
 * bound to the item at its position. Rows with equal buildingRegNum are matched as the same item,
 * and only a change in numberOfProperties marks one as changed.
 */
package ae.mitevel.dari.commons.views.adapter

import ae.mitevel.dari.commons.ui.base.BaseListAdapter
import ae.mitevel.dari.core.local.entity.SelectedBuildingItem

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

class SelectedBuildingReviewAdapter :
    BaseListAdapter<SelectedBuildingItem>({ old, new ->
        old.buildingRegNum == new.buildingRegNum
    }, { old, new ->
        old.numberOfProperties == new.numberOfProperties
    }) {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        inflater: LayoutInflater,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return SelectedBuildingVH(parent, inflater, onBuildingClickListener)
    }

    // The current value is read when each holder is created. Set it before rows first appear,
    // because holders made earlier keep the callback they were given.
    var onBuildingClickListener: (String) -> Unit = {}
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as SelectedBuildingVH).bind(getItem(position))
    }
}

/*
 * A paged version of the building review list. Rows are matched by buildingRegNum and count as
 * changed only when numberOfProperties differs. The click callback is passed to each
 * SelectedBuildingVH when it is created.
 */
package ae.mitevel.dari.commons.views.adapter

import ae.mitevel.dari.commons.ui.base.BasePagedListAdapter
import ae.mitevel.dari.core.local.entity.SelectedBuildingItem

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

class SelectedBuildingReviewPagedAdapter :
    BasePagedListAdapter<SelectedBuildingItem>(
        { old, new -> old.buildingRegNum == new.buildingRegNum },
        { old, new -> old.numberOfProperties == new.numberOfProperties },
    ) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        inflater: LayoutInflater,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return SelectedBuildingVH(parent, inflater, onBuildingClickListener)
    }

    // Like the non-paged adapter, this is captured per holder at creation, so it must be assigned
    // before rows are created.
    var onBuildingClickListener: (String) -> Unit = {}
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // getItem may yield null here. In that case bind is skipped, and the holder keeps whatever
        // it showed before.
        getItem(position)?.let {
            (holder as SelectedBuildingVH).bind(it)
        }

    }
}

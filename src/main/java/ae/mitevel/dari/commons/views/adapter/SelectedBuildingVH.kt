/*
 * Shows one selected building as a list row and reports taps with its registration number. The
 * constructor inflates the row and sets the click listener once, and bind() fills in the row. The
 * listener reads the root view's tag, so bind() must run before a tap can be handled.
 */
package ae.mitevel.dari.commons.views.adapter

import ae.mitevel.dari.commons.ui.R
import ae.mitevel.dari.commons.ui.base.BaseViewHolder
import ae.mitevel.dari.commons.views.databinding.WidgetAddedBuildingsItemBinding
import ae.mitevel.dari.core.local.entity.SelectedBuildingItem

import android.view.LayoutInflater
import android.view.ViewGroup

class SelectedBuildingVH(
    viewGroup: ViewGroup,
    inflater: LayoutInflater,
    onBuildingClickListener: (String) -> Unit,
) : BaseViewHolder<WidgetAddedBuildingsItemBinding>(
    WidgetAddedBuildingsItemBinding.bind(
        inflater.inflate(
            R.layout.widget_added_buildings_item,
            viewGroup,
            false
        )
    )
) {
    init {
        // The root view's tag holds the building registration number set in bind()
        binding.rootView.setOnClickListener {
            onBuildingClickListener(it.tag as String)
        }
    }

    fun bind(item: SelectedBuildingItem) {
        binding.apply {
            // A null registration number becomes "-1", so the listener still receives a String.
            rootView.tag = item.buildingRegNum ?: "-1"
            val buildingNumLabel = rootView.resources.getString(R.string.building_num)

            // The localized label and the number are joined with one space.
            buildingNumberTV.text = "$buildingNumLabel ${item.buildingNum}"
            regNumber.text = item.buildingRegNum
            addressTV.text = item.fullAddress
        }

    }

}

/*
 * Shows a selected building's units as review rows, one per SelectedBuildingUniItem. Each row's
 * holder inflates the added-buildings unit layout and checks that every view in it exists. It then
 * builds a view binding from that layout. Binding a position writes the item's fields into the
 * binding's text views, with a dash when the contract number is missing.
 */
package ae.mitevel.dari.commons.views.adapter

import ae.mitevel.dari.R
import ae.mitevel.dari.commons.ui.base.BaseListAdapter
import ae.mitevel.dari.commons.ui.base.BaseViewHolder

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

/**
 * Identity compares unitNum alone; content also compares every shown field, so an item whose
 * shown fields differ is redrawn.
 */
class SelectedBuildingUnitReviewAdapter : BaseListAdapter<SelectedBuildingUniItem>(
    { old, new -> old.unitNum == new.unitNum },
    { old, new ->
        old.unitNum == new.unitNum && old.unitRegNum == new.unitRegNum &&
            old.unitUsage == new.unitUsage && old.roomsCount == new.roomsCount &&
            old.subPMAContractNumber == new.subPMAContractNumber
    }) {
    // viewType is ignored because the list has one row kind, so every holder made here is a
    // UnitVH.
    override fun onCreateViewHolder(
        parent: ViewGroup,
        inflater: LayoutInflater,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return UnitVH(parent, inflater)
    }

    // The cast always holds because onCreateViewHolder builds nothing but UnitVH. A null unitNum,
    // unitRegNum or unitUsage leaves its view blank, since a TextView shows null text as empty.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        (holder as UnitVH).binding.apply {
            val context = root.resources
            propertyNumber.text = item.unitNum
            regNumber.text = item.unitRegNum
            unitUsage.text = item.unitUsage
            // The count is turned into text without formatting: 3 rooms shows "3", and 0 shows "0"
            // rather than being hidden.
            bedroomsCount.text = item.roomsCount.toString()
            // Unlike the other nullable fields, a null contract number is shown as "-" instead of
            // blank.
            subPMAContractNo.text = item.subPMAContractNumber ?: "-"
        }
    }

    // Gets its binding from createBinding, so every required view has already been found when the
    // superclass constructor runs.
    class UnitVH(viewGroup: ViewGroup, inflater: LayoutInflater) :
        BaseViewHolder<ae.mitevel.dari.commons.views.databinding.WidgetAddedBuildingsUnitItemBinding>
            (createBinding(viewGroup, inflater)) {
        /**
         * createBinding sits in the companion because it is called in the superclass constructor
         * argument, before any UnitVH instance exists to call members on.
         */
        companion object {
            // Every view of the layout is required; only some of them are kept in the binding
            private fun createBinding(
                viewGroup: ViewGroup,
                inflater: LayoutInflater
            ): ae.mitevel.dari.commons.views.databinding.WidgetAddedBuildingsUnitItemBinding {
                // attachToRoot is false: the parent only supplies layout params, and RecyclerView
                // adds the row view itself later.
                val rootView = inflater.inflate(
                    ae.mitevel.dari.commons.ui.R.layout.widget_added_buildings_unit_item,
                    viewGroup,
                    false
                )
                // The checks run in the order written. When several views are missing, the message
                // names the first one in this sequence, for example bedroomsCount before
                // unitUsage.
                val bedroomID = R.id.bedroomsCount
                // findChildViewById searches rootView's descendants for the ID. A miss throws with
                // the readable resource name rather than the raw integer.
                val bedroomsCount =
                    ViewBindings.findChildViewById<androidx.appcompat.widget.AppCompatTextView>(
                        rootView,
                        bedroomID
                    )
                        ?: throw NullPointerException(
                            "Missing required view with ID: ${
                                rootView.resources.getResourceName(
                                    bedroomID
                                )
                            }"
                        )
                // The found title view is discarded, so this lookup's only effect is the throw
                // when the view is absent.
                val bedID = R.id.pins_id_unit_bedrooms_title
                ViewBindings.findChildViewById<androidx.appcompat.widget.AppCompatTextView>(
                    rootView,
                    bedID
                )
                    ?: throw NullPointerException(
                        "Missing required view with ID: ${
                            rootView.resources.getResourceName(
                                bedID
                            )
                        }"
                    )
                // onBindViewHolder later writes item.unitNum into this view.
                val propBunberID = R.id.propertyNumber
                val propertyNumber =
                    ViewBindings.findChildViewById<androidx.appcompat.widget.AppCompatTextView>(
                        rootView,
                        propBunberID
                    )
                        ?: throw NullPointerException(
                            "Missing required view with ID: ${
                                rootView.resources.getResourceName(
                                    propBunberID
                                )
                            }"
                        )
                // This view later receives item.unitRegNum, or shows blank when that value is
                // null.
                val regnumid = R.id.regNumber
                val regnumber =
                    ViewBindings.findChildViewById<androidx.appcompat.widget.AppCompatTextView>(
                        rootView,
                        regnumid
                    )
                        ?: throw NullPointerException(
                            "Missing required view with ID: ${
                                rootView.resources.getResourceName(
                                    regnumid
                                )
                            }"
                        )
                // regNumberTV is a label checked like the title above and is not read again in
                // this class.
                val regubID = R.id.regNumberTV
                ViewBindings.findChildViewById<androidx.appcompat.widget.AppCompatTextView>(
                    rootView,
                    regubID
                )
                    ?: throw NullPointerException(
                        "Missing required view with ID: ${
                            rootView.resources.getResourceName(
                                regubID
                            )
                        }"
                    )
                // onBindViewHolder fills this view with the contract number, or "-" when there is
                // none.
                val subTenancyNumID = R.id.subPMAContractNo
                val subPMAContractNo =
                    ViewBindings.findChildViewById<androidx.appcompat.widget.AppCompatTextView>(
                        rootView,
                        subTenancyNumID
                    )
                        ?: throw NullPointerException(
                            "Missing required view with ID: ${
                                rootView.resources.getResourceName(
                                    subTenancyNumID
                                )
                            }"
                        )
                // This is checked only for presence, like the other title views.
                val pmaTitleID = R.id.pins_id_unit_pma_title
                ViewBindings.findChildViewById<androidx.appcompat.widget.AppCompatTextView>(
                    rootView,
                    pmaTitleID
                )
                    ?: throw NullPointerException(
                        "Missing required view with ID: ${
                            rootView.resources.getResourceName(
                                pmaTitleID
                            )
                        }"
                    )
                // unitNumberTV is checked only for presence; onBindViewHolder never writes to it.
                val unitTitleID = R.id.unitNumberTV
                ViewBindings.findChildViewById<androidx.appcompat.widget.AppCompatTextView>(
                    rootView,
                    unitTitleID
                )
                    ?: throw NullPointerException(
                        "Missing required view with ID: ${
                            rootView.resources.getResourceName(
                                unitTitleID
                            )
                        }"
                    )
                // When a row is bound, this view receives item.unitUsage.
                val unitUsageID = R.id.unitUsage
                val unitUsage =
                    ViewBindings.findChildViewById<androidx.appcompat.widget.AppCompatTextView>(
                        rootView,
                        unitUsageID
                    )
                        ?: throw NullPointerException(
                            "Missing required view with ID: ${
                                rootView.resources.getResourceName(
                                    unitUsageID
                                )
                            }"
                        )
                // unitUsageTV is the last view checked before the binding is built.
                val unitUsageTitleID = R.id.unitUsageTV
                ViewBindings.findChildViewById<androidx.appcompat.widget.AppCompatTextView>(
                    rootView,
                    unitUsageTitleID
                )
                    ?: throw NullPointerException(
                        "Missing required view with ID: ${
                            rootView.resources.getResourceName(
                                unitUsageTitleID
                            )
                        }"
                    )
                // bind does its own lookups on the same inflated root. The returned binding
                // therefore holds the views checked above, and the fields onBindViewHolder writes
                // to point into this row.
                return ae.mitevel.dari.commons.views.databinding.WidgetAddedBuildingsUnitItemBinding.bind(rootView)
            }
        }

    }
}

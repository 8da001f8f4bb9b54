/*
 * Lists the selected buildings, one row each. BaseListAdapter receives two comparisons, one on
 * buildingRegNum and one on numberOfProperties. onCreateViewHolder copies the permission flags and
 * the three callbacks into each new BuildingVH, whose init wires the click listeners once.
 * onBindViewHolder then stores each item's data in view tags, and those listeners read and cast
 * the tags at click time. Because of this, the flags and callbacks must be assigned before holders
 * are created. Reassigning them later does not reach holders that already exist.
 */
package ae.mitevel.dari.commons.views.adapter

import ae.mitevel.dari.commons.ui.R
import ae.mitevel.dari.commons.ui.base.BaseListAdapter
import ae.mitevel.dari.commons.ui.base.BaseViewHolder
import ae.mitevel.dari.commons.ui.bindings.setVisible
import ae.mitevel.dari.commons.views.databinding.AddBuildingFieldItemBinding
import ae.mitevel.dari.core.local.entity.SelectedBuildingItem
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

/**
 * The first lambda matches rows on buildingRegNum and the second compares numberOfProperties, so a
 * change only in other fields, such as the address, does not count as changed content.
 */
class SelectedBuildingAdapter :
    BaseListAdapter<SelectedBuildingItem>(
        { oldItem, newItem -> oldItem.buildingRegNum == newItem.buildingRegNum },
        { oldItem, newItem -> oldItem.numberOfProperties == newItem.numberOfProperties },
    ) {

    // Read only in onCreateViewHolder, so changing it affects only holders created afterwards.
    var canEditRemove = true
    var canView = true
    // The default no-op lambdas let holders be built before any callback is set. Each holder keeps
    // the lambda it received, so a later assignment does not reach it.
    var onEditClickListener: ((Pair<Long, String>) -> Unit) = {}
    var onRemoveClickListener: ((List<Long>) -> Unit) = {}
    var onBuildingClickListener: ((String) -> Unit) = {}

    override fun onCreateViewHolder(
        parent: ViewGroup,
        inflater: LayoutInflater,
        viewType: Int
    ): RecyclerView.ViewHolder = BuildingVH(
        viewGroup = parent,
        inflater = inflater,
        canEditRemove = canEditRemove,
        canView = canView,
        onRemoveClickListener = onRemoveClickListener,
        onEditClickListener = onEditClickListener,
        onBuildingClickListener = onBuildingClickListener
    )

    // The cast is safe here because onCreateViewHolder only ever returns BuildingVH.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holderNN = holder as BuildingVH
        val item = getItem(position)
        with(holderNN.binding) {
            // The tag types must match the casts in BuildingVH.init. TVShowMore carries the
            // registration String, removeBtn the unitIds list, and editBtn and the row a Pair of
            // propertyId and buildingRegNum.
            TVShowMore.tag = item.buildingRegNum
            removeBtn.tag = item.unitIds
            editBtn.tag = item.propertyId to item.buildingRegNum
            // The row tag is used only by the view-only click path, when canEditRemove is false
            // and canView is true.
            holderNN.itemView.tag = item.propertyId to item.buildingRegNum
            val resFetcher = holderNN.itemView.context.resources
            // The building_number_inshort format receives buildingNum as its argument.
            buildingNumberTV.text = resFetcher.getString(
                R.string.building_number_inshort,
                item.buildingNum
            )
            propertyNumber.text = item.buildingRegNum
            "${resFetcher.getString(R.string.show_more)} ${
                resFetcher.getQuantityString(
                    R.plurals.numberOfProperties,
                    item.numberOfProperties,
                    item.numberOfProperties.toString()
                )
            }".let {
                // The label is show_more, a space, then the numberOfProperties plural. For 3, the
                // quantity 3 picks the plural form and the string "3" fills its placeholder.
                TVShowMore.text = it
            }
            locationTV.text = item.fullAddress
        }
    }

    // The flags and callbacks are constructor parameters used only in init, so the holder keeps no
    // reference to the adapter.
    class BuildingVH(
        viewGroup: ViewGroup,
        inflater: LayoutInflater,
        canEditRemove: Boolean,
        canView: Boolean,
        onRemoveClickListener: ((List<Long>) -> Unit),
        onEditClickListener: ((Pair<Long, String>) -> Unit),
        onBuildingClickListener: ((String) -> Unit)
    ) : BaseViewHolder<AddBuildingFieldItemBinding>(
        bindBuildingView(inflater.inflate(R.layout.add_building_field_item, viewGroup, false))
    ) {
        init {
            with(binding) {
                // With edit rights the two buttons get listeners and the row itself gets none.
                // Without edit rights but with canView, tapping the row calls onEditClickListener.
                // With both flags false, only the show-more label responds.
                if (canEditRemove) {
                    editBtn.setOnClickListener { onEditClickListener(it.tag as Pair<Long, String>) }
                    removeBtn.setOnClickListener { onRemoveClickListener(it.tag as List<Long>) }
                } else if (canView) {
                    itemView.setOnClickListener { onEditClickListener(it.tag as Pair<Long, String>) }
                }
                // Wired whatever the flags are, so the show-more label is always clickable.
                TVShowMore.setOnClickListener { onBuildingClickListener(it.tag as String) }
                // Both buttons are shown only when editing and removing are allowed; otherwise
                // setVisible hides them.
                editBtn.setVisible(canEditRemove)
                removeBtn.setVisible(canEditRemove)
            }
        }

        companion object {
            // Looks up the required children of the inflated layout and fails on the first missing one
            private fun bindBuildingView(view: View): AddBuildingFieldItemBinding {
                // Nine children are checked in this order, including some that onBindViewHolder
                // never fills. id is updated before each lookup, so the message names the first
                // one missing.
                var id = R.id.TVShowMore
                val firstTextView: AppCompatTextView? = ViewBindings.findChildViewById(view, id)
                if (firstTextView != null) {
                    id = R.id.TVType
                    if (ViewBindings.findChildViewById<AppCompatTextView>(view, id) != null) {
                        id = R.id.addedBuildingImage
                        if (ViewBindings.findChildViewById<AppCompatImageView>(view, id) != null) {
                            id = R.id.buildingNumberTV
                            val secondTextView: AppCompatTextView? = ViewBindings.findChildViewById(view, id)
                            if (secondTextView != null) {
                                id = R.id.editBtn
                                val firstImageView: AppCompatImageView? = ViewBindings.findChildViewById(view, id)
                                if (firstImageView != null) {
                                    id = R.id.locationTV
                                    val thirdTextView: AppCompatTextView? = ViewBindings.findChildViewById(view, id)
                                    if (thirdTextView != null) {
                                        id = R.id.propertyNumber
                                        val fourthTextView: AppCompatTextView? =
                                            ViewBindings.findChildViewById(view, id)
                                        if (fourthTextView != null) {
                                            id = R.id.removeBtn
                                            val secondImageView: AppCompatImageView? =
                                                ViewBindings.findChildViewById(view, id)
                                            if (secondImageView != null) {
                                                id = 2131364304
                                                // The last child is checked only for existence, as a
                                                // plain View.
                                                if (ViewBindings.findChildViewById<View>(view, id) != null) {
                                                    return AddBuildingFieldItemBinding.bind(view)
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Thrown while the superclass constructor argument is being built, so no
                // BuildingVH is created for a layout that lacks a required child.
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            }
        }
    }
}

/*
 * Shows a growing preview of selected buildings, with a ConcatAdapter that puts the building rows
 * above a single "show more" footer. rebind() shows the first currentLimit buildings and gives the
 * footer the count of the rest. A footer tap raises the limit by 3 and rebinds, or, once every
 * held building is shown, asks the caller for more through onLoadMoreData. Set buildings and the
 * listeners before calling rebind().
 */
package ae.mitevel.dari.commons.views.application

import ae.mitevel.dari.commons.ui.R
import ae.mitevel.dari.commons.ui.bindings.addDividerDecorator
import ae.mitevel.dari.commons.ui.extensions.toPx
import ae.mitevel.dari.commons.views.adapter.SelectedBuildingReviewAdapter
import ae.mitevel.dari.commons.views.adapter.ShowMoreCountAdapter
import ae.mitevel.dari.core.local.entity.SelectedBuildingItem
import ae.mitevel.dari.core.local.entity.application.AddedBuildingsField
import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class AddedBuildingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr), ReBindableView {
    var addedBuildingsField: AddedBuildingsField? = null
    private val selectedBuildingsAdapter = SelectedBuildingReviewAdapter()
    private val showMoreCountAdapter = ShowMoreCountAdapter().apply {
        // Example: with 7 buildings, the limit goes 3 to 6 to 9 over two taps; at 9 the check 9 <
        // 7 fails, so the next tap calls onLoadMoreData.
        onShowMoreClick = {
            val totalItems = buildings?.size ?: 0
            if (currentLimit < totalItems) {
                currentLimit += LIST_LIMIT_INCREMENT
                rebind()
            } else {
                onLoadMoreData.invoke()
            }
        }
    }
    /**
     * The footer lambda reads this only when tapped, so it can be declared after the adapter.
     */
    private var currentLimit = LIST_LIMIT_DEFAULT

    init {
        adapter = ConcatAdapter(selectedBuildingsAdapter, showMoreCountAdapter)
        layoutManager = LinearLayoutManager(context)
        isNestedScrollingEnabled = false

        addDividerDecorator(R.drawable.color_divider_vertical)

        // 12dp bottom margin below the list
        layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            setMargins(0, 0, 0, 12.toPx(context).toInt())
        }
    }

    var onOpenBuildingDetails: (buildingNumber: String) -> Unit = {}
    var onLoadMoreData: () -> Unit = {}
    var buildings: ArrayList<SelectedBuildingItem>? = null

    /**
     * Null when no addedBuildingsField is set.
     */
    override val key: String?
        get() = addedBuildingsField?.key

    override fun rebind() {
        // Does nothing while buildings is null.
        buildings?.let { list ->
            val totalItems = list.size
            // Example: 5 buildings with limit 3 give 3 rows and a footer count of 2.
            val itemsToShow = minOf(totalItems, currentLimit)

            // With an empty list nothing is submitted, so the rows from the last submit stay.
            if (itemsToShow > 0) {
                val previousSelectedCount = selectedBuildingsAdapter.itemCount
                selectedBuildingsAdapter.submitList(list.subList(0, itemsToShow))

                // Force a full refresh when the shown list grows
                if (previousSelectedCount in 1..<itemsToShow) {
                    selectedBuildingsAdapter.notifyDataSetChanged()
                }
            }

            val remainingItemCount = totalItems - itemsToShow
            showMoreCountAdapter.moreCount = remainingItemCount
            // The footer is position 0 of its own adapter, and the remaining count is passed as
            // the change payload.
            showMoreCountAdapter.notifyItemChanged(0, remainingItemCount)

            // This is set again on every rebind, so a new onOpenBuildingDetails takes effect only
            // at the next rebind.
            selectedBuildingsAdapter.onBuildingClickListener = onOpenBuildingDetails
        }
    }

    companion object {
        private const val LIST_LIMIT_DEFAULT = 3
        private const val LIST_LIMIT_INCREMENT = 3
    }
}

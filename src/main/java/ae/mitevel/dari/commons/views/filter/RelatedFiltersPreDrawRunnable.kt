/*
 * Sizes the holder's nested filter adapter from the target view's width, then attaches it and
 * submits the related filters.
 */
package ae.mitevel.dari.commons.views.filter

import ae.mitevel.dari.core.local.entity.filter.RelatedFilterItems
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class RelatedFiltersPreDrawRunnable(
    private val targetView: View,
    private val recyclerView: RecyclerView,
    private val vh: FilterAdapter.RelatedFiltersVH,
    private val items: RelatedFilterItems
) : Runnable {

    override fun run() {
        vh.filterAdapter.apply {
            val divider = vh.spaceDivider
            // Gaps between filters are subtracted: 3 filters, divider 8 and a 300 view give 300 -
            // 2*8 = 284.
            viewWidthPx = targetView.width - (items.filters.size - 1) * divider
            widthRatios = items.widthRatios

            recyclerView.adapter = this

            (recyclerView.adapter as FilterAdapter).submitList(items.filters)
        }
    }
}

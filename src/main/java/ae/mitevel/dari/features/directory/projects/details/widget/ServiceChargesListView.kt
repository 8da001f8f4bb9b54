/*
 * Displays a vertical list of service charges inside a parent list, with nested scrolling turned
 * off. It shows either the whole list or the first two entries plus a row counting the rest. Each
 * call to bind replaces the adapter. The show-more row's click calls bind again with showMore
 * false, which reveals every charge.
 */
package ae.mitevel.dari.features.directory.projects.details.widget

import ae.mitevel.dari.commons.ui.extensions.defaultConfigs
import ae.mitevel.dari.commons.ui.recyclerview.RecyclerViewSpaceItemDecoration
import ae.mitevel.dari.commons.views.adapter.ShowMoreCountAdapter
import ae.mitevel.dari.core.local.entity.project.ProjectServiceCharges
import ae.mitevel.dari.features.directory.R

import android.content.Context
import android.util.AttributeSet

import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class ServiceChargesListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {
    init {
        layoutManager = LinearLayoutManager(context)
        addItemDecoration(RecyclerViewSpaceItemDecoration(context.resources.getDimensionPixelSize(R.dimen.spaceBetweenItemsMedium), context.resources.getDimensionPixelSize(R.dimen.spaceBetweenItemsMedium)))
        isNestedScrollingEnabled = false
        setHasFixedSize(true)
        defaultConfigs()
    }
    fun bind(
        charges: List<ProjectServiceCharges>,
        showMore: Boolean
    ) {
        // With 5 charges and showMore true, rows 0 and 1 show and the count row says 3. With 2 or
        // fewer charges, or with showMore false, every charge is listed.
        if (charges.size > 2 && showMore) {
            adapter =
                ConcatAdapter(
                    ServiceChargesAdapter().apply {
                        submitList(charges.subList(0, 2))
                    },
                    ShowMoreCountAdapter().apply {
                        onShowMoreClick = {
                            bind(charges, false)
                        }
                        moreCount = charges.size - 2
                        // Signals the count row, passing moreCount as the change payload.
                        notifyItemChanged(0, moreCount)
                    },
                )
        } else {
            adapter =
                ServiceChargesAdapter().apply {
                    submitList(charges)
                }
        }
    }
}

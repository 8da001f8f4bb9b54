/*
 * Builds a soft-filter option adapter sized to the target view's current width, forwards its
 * selections to the holder's onOptionSelected, and attaches it to the list.
 */
package ae.mitevel.dari.commons.views.filter

import ae.mitevel.dari.core.local.entity.filter.SoftFilterItem
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SoftFilterPreDrawRunnable(
    private val targetView: View,
    private val recyclerView: RecyclerView,
    private val vh: FilterAdapter.SoftFilterVH,
    private val filterItem: SoftFilterItem?
) : Runnable {

    override fun run() {
        val item = filterItem
        vh.SoftFilterOptionAdapter(targetView.width) { softFilterItem, option ->
            vh.onOptionSelected.invoke(softFilterItem, option)
        }.apply {
            this.filterItem = item
            // A null filter item submits no options, but the adapter is still attached.
            if (item != null)
                submitList(item.options)
            recyclerView.adapter = this
        }
    }
}

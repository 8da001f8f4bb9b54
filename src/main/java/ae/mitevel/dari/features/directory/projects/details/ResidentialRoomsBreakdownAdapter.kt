/*
 * Shows label and count pairs as text rows inside a RecyclerView, one BreakdownDetailsItem view
 * per pair. Two rows count as the same item when their labels match. A row counts as unchanged
 * only when both label and count are equal, so a new count rebinds the existing row.
 */
package ae.mitevel.dari.features.directory.projects.details

import ae.mitevel.dari.commons.ui.base.BaseListAdapter
import ae.mitevel.dari.commons.ui.bindings.setVisible
import ae.mitevel.dari.features.directory.projects.details.widget.BreakdownDetailsItem

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

class ResidentialRoomsBreakdownAdapter :
    BaseListAdapter<Pair<String, Int>>(
        { old, new -> old.first == new.first },
        { old, new -> old == new },
    ) {

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        holder as VH
        val item = getItem(position)
        (holder.itemView as BreakdownDetailsItem).binding.apply {
            breakdownUsageTypeTV.setText(item.first)
            breakdownCountTV.setText(item.second.toString())
            // Every row hides this icon view, so only the label and count are visible.
            breakdownItemIV.setVisible(false)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        inflater: LayoutInflater,
        viewType: Int
    ): RecyclerView.ViewHolder = VH(parent.context)

    inner class VH(context: Context) :
        RecyclerView.ViewHolder(BreakdownDetailsItem(context)) {
        init {
            // A view built in code has no layout params of its own. These params make each row
            // fill the list's width and keep only the height its content needs.
            itemView.layoutParams =
                RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
        }
    }
}

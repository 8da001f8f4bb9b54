/*
 * Provides a single show more button that displays how many further items exist. Callers set
 * moreCount and notify the adapter. Each bind writes the count into the item tag and into the
 * formatted label, and hides the label when the count is not positive. Taps go to onShowMoreClick.
 */
package ae.mitevel.dari.commons.views.adapter

import ae.mitevel.dari.R
import ae.mitevel.dari.commons.ui.bindings.setVisible
import ae.mitevel.dari.commons.views.databinding.ButtonShowMoreCountBinding

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

/**
 * Contains a ShowMore Button showing the [moreCount]
 * Update [moreCount] whenever you wanted to show it with the updated number of items
 */
class ShowMoreCountAdapter : RecyclerView.Adapter<ShowMoreCountAdapter.ShowMoreVH>() {

    class ShowMoreVH(
        viewGroup: ViewGroup,
        inflater: LayoutInflater,
        onShowMoreClick: () -> Unit,
        val binding: ButtonShowMoreCountBinding = ButtonShowMoreCountBinding.inflate(inflater, viewGroup)
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            itemView.setOnClickListener {
                onShowMoreClick()
            }
        }
    }

    override fun getItemCount(): Int {
        return 1
    }

    var moreCount: Int = 0
    /**
     * Passed to the holder at creation, so reassigning it later does not reach holders already
     * built.
     */
    var onShowMoreClick: () -> Unit = {}

    override fun onBindViewHolder(holder: ShowMoreVH, position: Int) {
        holder.itemView.tag = moreCount
        // With moreCount 3 the label shows "3" formatted into the string; with 0 the button stays
        // but its count label is hidden.
        holder.binding.moreCount.setVisible(moreCount > 0)
        val text = holder.itemView.resources.getString(R.string.pins_show_more_count, "$moreCount")
        holder.binding.moreCount.text = text
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShowMoreVH {
        return ShowMoreVH(
            viewGroup = parent,
            inflater = LayoutInflater.from(parent.context),
            onShowMoreClick = onShowMoreClick
        )
    }
}

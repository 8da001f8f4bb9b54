/*
 * Supplies exactly one show more/less toggle row. Its state lives in isShowMore and is pushed into
 * the ShowMoreView on every bind.
 */
package ae.mitevel.dari.commons.views.adapter

import ae.mitevel.dari.commons.views.application.ShowMoreView

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

/**
 * Contains the Show More view making adapter i.e. 1 item always
 */
class ShowMoreAdapter(
    val showMoreText: String,
    val showLessText: String,
    val onClickListener: (Boolean) -> Unit,
) : RecyclerView.Adapter<ShowMoreVH>() {

    override fun getItemCount() = 1

    var isShowMore = true

    override fun onBindViewHolder(holder: ShowMoreVH, position: Int) {
        (holder.itemView as ShowMoreView).isShowMore = isShowMore
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShowMoreVH {
        // The wrapped handler stores the new state, reports it to the caller, then rebinds
        // position 0 with the value as payload so the view reflects it.
        return ShowMoreVH(
            context = parent.context,
            showMoreText = showMoreText,
            showLessText = showLessText,
            onClickListener = { value: Boolean ->
                this.isShowMore = value
                onClickListener(value)
                notifyItemChanged(0, value)
            },
        )
    }

}

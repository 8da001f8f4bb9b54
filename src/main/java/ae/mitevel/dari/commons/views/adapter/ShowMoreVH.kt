/*
 * Wraps a ShowMoreView created in code, setting its labels and click callback once at
 * construction.
 */
package ae.mitevel.dari.commons.views.adapter

import ae.mitevel.dari.commons.views.application.ShowMoreView

import android.content.Context
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

/**
 * Contains an 'ShowMoreView' with provided [showMoreText], [showLessText] and [onClickListener]
 */
class ShowMoreVH(context: Context, showMoreText: String, showLessText: String, onClickListener: (Boolean) -> Unit) : RecyclerView.ViewHolder(ShowMoreView(context)) {

    init {
        // The view is built without a parent, so layout params are set here to fill the list width
        // and wrap its height.
        itemView.layoutParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        itemView.apply {
            this as ShowMoreView
            this.showMoreText = showMoreText
            this.showLessText = showLessText
            this.onShowMoreClick = onClickListener
        }
    }

}

/*
 * Wraps a TitleValueTextView built in code as a row holder, with its separator hidden.
 */
package ae.mitevel.dari.commons.views.adapter

import ae.mitevel.dari.commons.ui.bindings.setVisible
import ae.mitevel.dari.commons.views.application.TitleValueTextView

import android.content.Context
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

class TextInfoVH(context: Context) : RecyclerView.ViewHolder(TitleValueTextView(context)) {
    init {
        with(itemView as TitleValueTextView) {
            binding.separatorView.setVisible(false)
            // The view is not inflated against a parent, so it gets explicit RecyclerView params:
            // full width, with height fitted to its content.
            layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
    }

}

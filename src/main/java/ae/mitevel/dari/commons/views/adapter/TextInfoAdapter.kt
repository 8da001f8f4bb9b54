/*
 * Lists TextInfoData entries as title/value rows, and reports no rows at all while show is false.
 */
package ae.mitevel.dari.commons.views.adapter

import ae.mitevel.dari.commons.ui.base.BaseListAdapter
import ae.mitevel.dari.commons.views.application.TitleValueTextView

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

/**
 * Both comparison lambdas use data-class equality, so a change in any field makes an entry count
 * as a different item.
 */
class TextInfoAdapter: BaseListAdapter<TextInfoData>({old, new -> old == new},{old, new -> old == new}) {

    var show: Boolean = false

    override fun getItemCount(): Int {
        return if (show) super.getItemCount() else 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = getItem(position)
        // The cast holds because onCreateViewHolder only creates TextInfoVH, whose itemView is a
        // TitleValueTextView.
        with((holder as TextInfoVH).itemView as TitleValueTextView){
            setTitle(data.title)
            setValue(data.value)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        inflater: LayoutInflater,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return TextInfoVH(parent.context)
    }


}

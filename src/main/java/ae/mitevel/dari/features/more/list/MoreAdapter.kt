/*
 * Binds a fixed list of MoreMenuItem rows, each with a title and an icon, and reports taps as the
 * row's MoreItemType. The row count and the bound rows both come from the constructor list. Each
 * bound row stores its item as the root view's tag, and the click listener reads the item back
 * from that tag.
 */
package ae.mitevel.dari.features.more.list

import ae.mitevel.dari.commons.ui.base.BaseListAdapter
import ae.mitevel.dari.commons.ui.base.BaseViewHolder
import ae.mitevel.dari.commons.ui.model.MoreItemType
import ae.mitevel.dari.commons.ui.model.MoreMenuItem
import ae.mitevel.dari.features.more.databinding.RowMoreBinding
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class MoreAdapter(
    private val items: List<MoreMenuItem>
) : BaseListAdapter<MoreMenuItem>(
    areContentsTheSame = { old, new -> old == new },
    areItemsTheSame = { old, new -> old.type == new.type }
) {

    // A no-op by default, so taps before the fragment assigns a listener are dropped.
    var onClickItemListener: (MoreItemType) -> Unit = {}

    inner class ViewHolder(viewGroup: ViewGroup, inflater: LayoutInflater) :
        BaseViewHolder<RowMoreBinding>(RowMoreBinding.inflate(inflater, viewGroup, false)) {
        init {
            // The listener is attached once per holder and reads the tag at tap time, so a
            // recycled holder reports the item it was last bound to.
            binding.rootView.setOnClickListener {
                val item = it.tag as MoreMenuItem
                onClickItemListener.invoke(item.type)
            }
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // Holders of any other class are left unbound.
        if (holder is ViewHolder) {
            // position indexes the constructor list, the same list getItemCount reports.
            val item = items[position]
            holder.binding.apply {
                rootView.tag = item
                titleTV.text = item.title
                iconIV.setImageResource(item.icon)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        inflater: LayoutInflater,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return ViewHolder(parent, inflater)
    }

    override fun getItemCount(): Int = items.size

}

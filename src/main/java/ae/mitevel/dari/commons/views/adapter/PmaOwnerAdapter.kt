/*
 * Binds owner rows showing party type, name, a company or individual avatar and a collapse button,
 * matching rows by key and refreshing them when any field differs. Each bind resets the holder's
 * collapsed state from the item and then shows or hides details through the holder.
 */
package ae.mitevel.dari.commons.views.adapter

import ae.mitevel.dari.commons.ui.R
import ae.mitevel.dari.commons.ui.base.BaseListAdapter
import ae.mitevel.dari.commons.ui.bindings.setVisible
import ae.mitevel.dari.commons.views.databinding.PmaOwnerAdapterViewBinding
import ae.mitevel.dari.core.local.entity.application.PMAFirstPartyField
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class PmaOwnerAdapter : BaseListAdapter<PMAFirstPartyField>(
    { old, new -> old.key == new.key },
    { old, new -> old == new }) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Any holder that is not a PmaOwnerVH throws here.
        val vh = (holder as PmaOwnerVH)
        val item = getItem(position)
        val context = holder.itemView.context
        with(holder.binding){
            ownerIndexTV.text = item?.partyType
            nameTV.text = item?.partyName
            item?.let {
                // A recycled holder's earlier collapsed state is overwritten on each bind, but it
                // is kept when the item is null.
                vh.isCollapsed = item.canCollapse
                collapseBtn.setVisible(item.canCollapse)
                avatarIMG.setImageResource(
                    if (it.isCompany) R.drawable.ic_company else R.drawable.ic_ind
                )
            }
            collapseBtn.setOnClickListener(PmaOwnerVHClickListener(vh, item, context, 0))
            vh.showHidDetails(item,vh.isCollapsed,context)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        inflater: LayoutInflater,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return PmaOwnerVH(parent,inflater)
    }
}

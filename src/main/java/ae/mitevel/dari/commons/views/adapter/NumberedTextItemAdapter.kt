/*
 * Shows a list of numbered text rows, each with edit and remove buttons that pass the row's id to
 * callbacks. The adapter's callbacks and edit flag are copied into each ItemVH when it is created,
 * and binding reads them from the holder, so they must be set before the list is shown.
 */
package ae.mitevel.dari.commons.views.adapter

import ae.mitevel.dari.commons.ui.base.BaseListAdapter
import ae.mitevel.dari.commons.ui.base.BaseViewHolder
import ae.mitevel.dari.commons.ui.bindings.setVisible
import ae.mitevel.dari.commons.views.databinding.NumberedTextItemBinding
import ae.mitevel.dari.core.local.entity.NumberedTextItemData
import ae.mitevel.dari.core.local.entity.drc.DrcClaim
import android.annotation.SuppressLint
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kotlinx.parcelize.Parcelize

/**
 * Both the identity and content checks use full equality, so any changed field makes the row count
 * as a different item rather than an updated one.
 */
class NumberedTextItemAdapter : BaseListAdapter<NumberedTextItemData>(
    { old, new -> old == new },
    { old, new -> old == new }
) {
    var onRemoveClickListener : (Long)->Unit = {}
    var onEditClickListener : (Long)->Unit = {}
    var canEditRemove = true

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Holders of any other type are left unbound.
        if (holder is ItemVH) {
            val item = getItem(position)
            with(holder.binding) {
                tvOrderNum.text = item.order.toString()
                tvText.text = item.text
                // Reads the flag stored in the holder, not the adapter's current canEditRemove.
                editRemoveGroup.setVisible(holder.canEditRemove)

                // A row whose id is null gets buttons that do nothing when clicked.
                btnRemove.setOnClickListener{ item.id?.let(holder.onRemoveClickListener) }
                btnEdit.setOnClickListener{ item.id?.let(holder.onEditClickListener) }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        inflater: LayoutInflater,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Later changes to the adapter's listeners or flag reach only holders created after the
        // change.
        return ItemVH(parent,inflater, onRemoveClickListener, onEditClickListener, canEditRemove)
    }

    class ItemVH(
        viewGroup: ViewGroup,
        inflater: LayoutInflater,
        val onRemoveClickListener : (Long)->Unit,
        val onEditClickListener : (Long)->Unit,
        val canEditRemove: Boolean
    ) : BaseViewHolder<NumberedTextItemBinding>(
        NumberedTextItemBinding.inflate(inflater, viewGroup)
    ) {
        companion object {
            @Parcelize
            data class ClaimDemandItem(
                val claimDemand: DrcClaim,
                val orderNum: Int
            ) : Parcelable
        }
    }
}

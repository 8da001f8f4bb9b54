/*
 * Shows occupants in a RecyclerView, each row holding a name, an ID number field, a relationship
 * field and a trailing divider. The diff callbacks treat two items as the same occupant when their
 * eid matches, and as unchanged only when the items are equal. Each view holder reports
 * remove-button clicks, with its adapter position, to the adapter's onRemoveClickListener.
 * canRemove is copied into a holder only when that holder is created, so it must be set before
 * rows are created to affect them.
 */
package ae.mitevel.dari.commons.views.adapter

import ae.mitevel.dari.commons.ui.R
import ae.mitevel.dari.commons.ui.base.BaseListAdapter
import ae.mitevel.dari.commons.ui.base.BaseViewHolder
import ae.mitevel.dari.commons.ui.bindings.setVisible
import ae.mitevel.dari.commons.views.databinding.AddedOccupantItemBinding
import ae.mitevel.dari.commons.ui.extensions.LineDividerField
import ae.mitevel.dari.commons.ui.extensions.ifArabic
import ae.mitevel.dari.commons.ui.extensions.isArabic
import ae.mitevel.dari.commons.ui.extensions.then
import ae.mitevel.dari.commons.views.utils.toFieldsSummaryItemView
import ae.mitevel.dari.commons.views.utils.toView
import ae.mitevel.dari.core.local.entity.application.OccupantData
import ae.mitevel.dari.core.local.entity.application.TextField

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

class AddedOccupantsAdapter :
    BaseListAdapter<OccupantData>({ o, n -> o.eid == n.eid }, { o, n -> o == n }) {
    // Receives the clicked row's adapter position, not the occupant's eid.
    var onRemoveClickListener: (Int) -> Unit = {}
    var canRemove = true

    // Only OccupantVH holders are filled; any other holder type is left as it is.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is OccupantVH) {
            val data = getItem(position)
            val vhBinding = holder.binding
            val context = holder.itemView.context
            holder.occupantData = data
            // The text comes from ifArabic/then applied to nameAr and name, using the isAr flag
            // the holder cached.
            vhBinding.nameTv.text = data.nameAr.ifArabic(holder.isAr) then data.name
            listOf(
                TextField(
                    "",
                    context.resources.getString(R.string.id_number_title),
                    data.eid,
                    ""
                ),
                TextField(
                    "",
                    context.resources.getString(R.string.relationship),
                    data.relationship?.nameAr.ifArabic(holder.isAr) then data.relationship?.nameEn,
                    ""
                )
            ).mapIndexed { index, field ->
                field.toFieldsSummaryItemView(context, index, 2)
            }.flatten().plus(
                listOf(LineDividerField("").toView(context))
            ).apply {
                // Holders are recycled, so views from an earlier bind are cleared first; otherwise
                // fields would pile up on every rebind.
                vhBinding.relatedViews.removeAllViews()
                forEach {
                    vhBinding.relatedViews.addView(it)
                }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, inflater: LayoutInflater, viewType: Int
    ): RecyclerView.ViewHolder {
        // The wrapper reads the adapter's current listener at click time, so replacing it later
        // still reaches existing holders.
        return OccupantVH(
            viewGroup = parent,
            inflater = inflater,
            onRemoveClickListener = {
                onRemoveClickListener.invoke(it)
            },
            canRemove = canRemove
        )
    }

    class OccupantVH(
        viewGroup: ViewGroup,
        inflater: LayoutInflater,
        val onRemoveClickListener: (Int) -> Unit,
        canRemove: Boolean
    ) : BaseViewHolder<AddedOccupantItemBinding>(
        AddedOccupantItemBinding.inflate(inflater, viewGroup)
    ) {
        var occupantData: OccupantData? = null
        val isAr = itemView.context.isArabic()

        init {
            binding.removeBtn.setOnClickListener {
                // The position is read at click time, so it reflects moves made since the row was
                // bound.
                onRemoveClickListener.invoke(adapterPosition)
            }
            binding.removeBtn.setVisible(canRemove)
        }
    }
}

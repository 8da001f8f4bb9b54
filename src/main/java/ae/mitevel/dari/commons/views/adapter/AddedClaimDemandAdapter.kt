/*
 * Shows a list of claim demands, each row with its order number, demand text, currency value and
 * interest percentage, plus edit and remove buttons. The list is diffed by claim id for identity
 * and by full data equality for content changes. Each view holder gets the adapter's listeners and
 * the canRemove flag when it is created. Binding stores the row's claim on the holder so that
 * button clicks can report that claim's id.
 */
package ae.mitevel.dari.commons.views.adapter

import ae.mitevel.dari.commons.ui.R
import ae.mitevel.dari.commons.ui.base.BaseListAdapter
import ae.mitevel.dari.commons.ui.base.BaseViewHolder
import ae.mitevel.dari.commons.ui.bindings.setVisible
import ae.mitevel.dari.commons.views.databinding.AddClaimDemandItemBinding
import ae.mitevel.dari.commons.ui.extensions.appendCurrency
import ae.mitevel.dari.commons.ui.extensions.formatCurrency
import ae.mitevel.dari.commons.ui.extensions.formatPercentage
import ae.mitevel.dari.core.local.entity.drc.DrcClaim
import android.content.Context
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kotlinx.parcelize.Parcelize

/**
 * Two claims whose ids are both null count as the same item here.
 */
class AddedClaimDemandAdapter : BaseListAdapter<AddedClaimDemandAdapter.Companion.ClaimDemandItem>
    (areItemsTheSame = { old, new -> old.claimDemand.id == new.claimDemand.id },
    areContentsTheSame = { old, new -> old == new }) {

    companion object {
        /**
         * Parcelize lets items be written to a Parcel, so a list of them can be kept in a Bundle.
         */
        @Parcelize
        data class ClaimDemandItem (
            val claimDemand: DrcClaim,
            val orderNum: Int,
        ):Parcelable
    }

    var onRemoveClickListener: (Long) -> Unit = {}
    var onEditClickListener: (Long) -> Unit = {}
    // Read only when a holder is created, so changing it afterwards leaves existing rows as they
    // were.
    var canRemove = true
    class UnitVH(
        viewGroup: ViewGroup,
        inflater: LayoutInflater,
        val onRemoveClickListener: (Long) -> Unit,
        val onEditClickListener: (Long) -> Unit,
        canRemove: Boolean
    ) : BaseViewHolder<AddClaimDemandItemBinding>(
        AddClaimDemandItemBinding.inflate(inflater, viewGroup)
    ) {
        /**
         * Null until the first bind, so clicks before then do nothing; each rebind replaces it
         * with the new row's claim.
         */
        var claim: DrcClaim? = null

        val context: Context = itemView.context

        init {

            binding.removeButton.setOnClickListener {
                // A claim with no id is reported to the listener as -1.
                claim?.let { onRemoveClickListener(it.id ?: -1) }
            }

            binding.editButton.setOnClickListener {
                claim?.let { onEditClickListener(it.id ?: -1) }
            }

            binding.addRemoveGroup.setVisible(canRemove)

        }
    }

    // Listeners are read at click time so later reassignments on the adapter take effect
    override fun onCreateViewHolder(
        parent: ViewGroup,
        inflater: LayoutInflater,
        viewType: Int
    ): RecyclerView.ViewHolder =
        UnitVH(parent, inflater, { onRemoveClickListener(it) }, { onEditClickListener(it) }, canRemove)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only UnitVH holders are filled in; any other holder type is left untouched.
        when (holder) {
            is UnitVH -> {
                val item = getItem(position)
                holder.apply {
                    this.claim = item.claimDemand
                    binding.apply {
                        orderNumTv.text = item.orderNum.toString()
                        demandTextTV.text = item.claimDemand.demand
                        // Built as the localized value label, then ": ", then the formatted amount
                        // with currency added by appendCurrency.
                        claimValueTV.text = buildString {
                            append(
                                context.getString(R.string.value)
                            )
                            append(": ")
                            append(
                                appendCurrency(context, item.claimDemand.claimValue.formatCurrency())
                            )
                        }
                        // The formatted interest gets a literal "%" appended after it.
                        percentageTV.text = buildString {
                            append(
                                context.getString(R.string.percentage), ": ",
                            )
                            append(item.claimDemand.interest.formatPercentage())
                            append("%")
                        }

                    }
                }
            }
        }
    }
}

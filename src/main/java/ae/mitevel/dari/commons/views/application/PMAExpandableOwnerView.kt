/*
 * Shows a party list in pages of three, followed by a single show-more row, by chaining an owner
 * adapter and a count adapter in one ConcatAdapter. The caller sets pmaExpandableFirstPartyField
 * and calls rebind. Each show-more click raises currentLimit by pageSize and calls rebind again.
 * currentLimit persists across rebinds, so the number of revealed parties carries over.
 */
package ae.mitevel.dari.commons.views.application

import ae.mitevel.dari.commons.views.R
import ae.mitevel.dari.commons.ui.bindings.addDividerDecorator
import ae.mitevel.dari.commons.ui.extensions.defaultConfigs
import ae.mitevel.dari.commons.views.adapter.PmaOwnerAdapter
import ae.mitevel.dari.commons.views.adapter.ShowMoreCountAdapter
import ae.mitevel.dari.core.local.entity.application.PMAExpandableFirstPartyField
import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.min

class PMAExpandableOwnerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    var pmaExpandableFirstPartyField: PMAExpandableFirstPartyField? = null
    private val pageSize = 3
    private var currentLimit = pageSize
    private val showMoreCountAdapter = ShowMoreCountAdapter()
    private val pmaOwnerAdapter = PmaOwnerAdapter()

    companion object {}
    /**
     * The adapter order puts the party rows first and the show-more row after them.
     */
    init {
        layoutManager = LinearLayoutManager(context)
        defaultConfigs()
        addDividerDecorator(R.drawable.divider)
        adapter = ConcatAdapter(pmaOwnerAdapter, showMoreCountAdapter)

        showMoreCountAdapter.onShowMoreClick = {
            if (currentLimit < (pmaExpandableFirstPartyField?.partyList?.size ?: 0)) {
                currentLimit += pageSize
                rebind()
            }
        }
    }

    fun rebind() {
        pmaExpandableFirstPartyField?.let {
            val subList = it.partyList
            // With 7 parties and a limit of 9, this gives 7 and the hidden count becomes 0.
            val limit = min(subList.size, currentLimit)

            if (limit > 0) {
                val currentSize = pmaOwnerAdapter.itemCount
                pmaOwnerAdapter.submitList(subList.subList(0, limit))
                // When the list grows from a non-empty size, such as 3 to 6, a full refresh is
                // forced after the list is submitted.
                if (currentSize in 1..<limit){
                    pmaOwnerAdapter.notifyDataSetChanged()
                }
            } else {
                pmaOwnerAdapter.submitList(emptyList())
            }

            val moreCount = it.partyList.size - limit
            showMoreCountAdapter.moreCount = moreCount
            // The count is passed as the payload for the count adapter's first item.
            showMoreCountAdapter.notifyItemChanged(0, moreCount)
        }
    }

}

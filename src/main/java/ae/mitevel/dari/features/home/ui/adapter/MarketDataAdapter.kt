/*
 * Shows market data rows whose amount text switches between weekly and yearly totals according to
 * the adapter's isWeekly flag. Rows are keyed by marketDataType, so each type maps to one row, and
 * their contents are compared by equality. The flag is read on every bind, but changing it does
 * not trigger a rebind, so rows already on screen keep the old period until they are bound again.
 * A click on any row opens the market data report, whichever item was tapped.
 */
package ae.mitevel.dari.features.home.ui.adapter

import ae.mitevel.dari.commons.ui.base.BaseListAdapter
import ae.mitevel.dari.commons.ui.base.BaseViewHolder
import ae.mitevel.dari.commons.ui.extensions.formatToMillion
import ae.mitevel.dari.commons.ui.extensions.isAr
import ae.mitevel.dari.commons.views.home.HomeItemsAdapterCallback
import ae.mitevel.dari.core.local.entity.MarketData
import ae.mitevel.dari.features.home.R
import ae.mitevel.dari.features.home.databinding.RowMarketDataBinding

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

class MarketDataAdapter(val callback: HomeItemsAdapterCallback) :
    BaseListAdapter<MarketData>(
        areItemsTheSame = { oldItem, newItem ->
            oldItem.marketDataType == newItem.marketDataType
        },
        areContentsTheSame = { oldItem, newItem ->
            oldItem == newItem
        }
    ) {

    // True selects the weekly total and false the yearly total; each holder receives it in bind.
    var isWeekly = true

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val marketDataHolder = holder as MarketDataViewHolder
        val item = getItem(position)
        marketDataHolder.bind(item, isWeekly)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        inflater: LayoutInflater,
        viewType: Int
    ): RecyclerView.ViewHolder =
        MarketDataViewHolder(parent, inflater) {
            callback.openMarketDataReport()
        }


    class MarketDataViewHolder(
        parent: ViewGroup,
        inflater: LayoutInflater,
        val onClickListener: (MarketData) -> Unit
    ) : BaseViewHolder<RowMarketDataBinding>(RowMarketDataBinding.inflate(inflater, parent, false)) {

        init {
            // Clicks are ignored until bind has set binding.item.
            binding.root.setOnClickListener { binding.item?.let { onClickListener(it) } }
        }

        /**
         * A null total for the chosen period leaves only the currency label, with the separating
         * space kept.
         */
        fun bind(item: MarketData, time: Boolean) = with(binding) {
            // Arabic shows the amount before the currency, other languages after it
            TVValueResult.text = if (root.context.isAr()) {
                "${
                    if (time)
                        item.totalValueWeekly?.formatToMillion(root.resources) ?: ""
                    else
                        item.totalValueYearly?.formatToMillion(root.resources) ?: ""
                } ${root.resources.getString(R.string.m_aed)}"

            } else "${root.resources.getString(R.string.m_aed)} " +
                    "${
                        if (time)
                            item.totalValueWeekly?.formatToMillion(root.resources) ?: ""
                        else
                            item.totalValueYearly?.formatToMillion(root.resources) ?: ""
                    }"
            // This sets the binding's own isWeekly variable; this nested class has no access to
            // the adapter's field.
            isWeekly = time
            this.item = item
        }
    }
}

/*
 * Lists services in a RecyclerView, bolding the first case-insensitive occurrence of searchWord in
 * each name and passing row clicks to the callback. The view holder inflates the row binding and,
 * on click, reports binding.item, which onBindViewHolder sets before it builds the styled text.
 * searchWord is read on every bind, so changing it only affects rows bound after the change.
 */
package ae.mitevel.dari.features.services.search

import ae.mitevel.dari.commons.ui.base.BaseListAdapter
import ae.mitevel.dari.commons.ui.base.BaseViewHolder
import ae.mitevel.dari.commons.ui.model.Service
import ae.mitevel.dari.commons.ui.spannable.SpannableBuilder
import ae.mitevel.dari.features.services.R
import ae.mitevel.dari.features.services.databinding.RowServiceSearchBinding

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

/**
 * Both comparison lambdas use equality, so identity and content checks always give the same
 * answer.
 */
internal class SearchServicesAdapter(private val callback: (service: Service) -> Unit) :
    BaseListAdapter<Service>({ old, new -> old == new }, { old, new -> old == new }) {

    // Null or empty turns highlighting off, and the whole name is shown in regular style.
    var searchWord: String? = null

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vh = holder as SearchResultVH
        val service: Service = getItem(position)
        val match = searchWord
        // -1 means either no search word or no match; for example, name "Visa Renewal" with word
        // "REN" gives 5.
        val index = if (match.isNullOrEmpty()) -1 else {
            service.serviceName.lowercase()
                .indexOf(match.lowercase())
        }
        val yourSpannable = service.serviceName
        vh.binding.setItem(service)
        vh.binding.TVSearchResult.apply {
            // Show the matching part of the name in bold
            if (index != -1 && !match.isNullOrEmpty()) {
                // With index 5 and length 3 the end is 8, so "Visa " stays regular, "Ren" is bold
                // and "ewal" is regular.
                val matchEndIndex = index + match.length
                text =
                    SpannableBuilder(vh.itemView.context).run {
                        // A match at position 0 has no prefix, so that part is skipped.
                        if (index > 0)
                            appendText(yourSpannable.substring(0, index)) {
                                regular()
                                textColor(R.color.vick_title_color)
                            }
                        appendText(
                            yourSpannable.substring(
                                index,
                                matchEndIndex
                            )
                        ) {
                            bold()
                            textColor(R.color.vick_title_color)
                        }
                        appendText(yourSpannable.substring(index + match.length)) {
                            regular()
                            textColor(R.color.vick_title_color)
                        }
                        // The run block returns the built text, which is then assigned to the
                        // TextView.
                        builder
                    }
            } else
                text =
                    SpannableBuilder(vh.itemView.context).run {
                        appendText(yourSpannable) {
                            regular()
                            textColor(R.color.vick_title_color)
                        }
                        builder
                    }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        inflater: LayoutInflater,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return SearchResultVH(parent, inflater, callback)
    }

    class SearchResultVH(
        parent: ViewGroup,
        inflater: LayoutInflater,
        callback: (service: Service) -> Unit
    ) : BaseViewHolder<RowServiceSearchBinding>(
        RowServiceSearchBinding.inflate(inflater, parent, false)
    ) {
        init {
            // Reads the item bound at click time, so a recycled holder reports the row it now
            // shows, and nothing happens if no item is bound.
            binding.root.setOnClickListener {
                binding.item?.let { callback(it) }
            }
        }
    }
}

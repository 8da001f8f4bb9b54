/*
 * Lists the latest news items, binding each one to a LatestNewsViewHolder and setting the date and
 * reading-time labels in code on top of the data binding. Rows are compared by id for both the
 * item and content checks, so the diff does not rebind a changed item that keeps its id. A row
 * click opens the item's link through the callback and does nothing when the link is null.
 */
package ae.mitevel.dari.features.home.ui.adapter

import ae.mitevel.dari.R
import ae.mitevel.dari.commons.ui.base.BaseListAdapter
import ae.mitevel.dari.commons.ui.extensions.replaceEngMonthWithAr
import ae.mitevel.dari.commons.views.home.HomeItemsAdapterCallback
import ae.mitevel.dari.commons.views.home.LatestNewsViewHolder
import ae.mitevel.dari.core.remote.response.LatestNewsResponse

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

class LatestNewsAdapter(val callback: HomeItemsAdapterCallback) :
    BaseListAdapter<LatestNewsResponse>(
        areItemsTheSame = { oldItem, newItem -> oldItem.id == newItem.id },
        areContentsTheSame = { oldItem, newItem -> oldItem.id == newItem.id }
    ) {
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val newsHolder = holder as LatestNewsViewHolder
        val item = getItem(position)

        with(newsHolder.binding) {
            this.item = item
            val resourcesLoader = newsHolder.resourcesLoader
            // A null date sets the label text to null, which leaves it empty.
            Tvdate.text = item.date?.let { date ->
                val formatted = newsHolder.sdf.format(date)
                // Month names are formatted in English and translated for Arabic
                if (resourcesLoader.isAr()) formatted.replaceEngMonthWithAr() else formatted
            }
            // The value from toInt both picks the plural form and is passed as its text. A value
            // of 3 therefore gives the three-minute wording, then a space, then the home_read
            // string. A null readingTime empties the label.
            TvReadingTime.text = item.readingTime?.let { time ->
                val count = time.toInt()
                "${resourcesLoader.getQuantityString(R.plurals.home_reading_time_minutes, count, count.toString())} " +
                        resourcesLoader.getString(R.string.home_read)
            }
            executePendingBindings()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, inflater: LayoutInflater, viewType: Int): RecyclerView.ViewHolder =
        LatestNewsViewHolder(parent, inflater) {
            it.link?.let(callback::openLatestNews)
        }
}

package ae.mitevel.dari.features.home.ui

import ae.mitevel.dari.activity.AppHarness
import ae.mitevel.dari.features.home.model.CarouselContainer
import ae.mitevel.dari.features.home.ui.adapter.HomeAdapter
import androidx.recyclerview.widget.RecyclerView

/** The rows of a shown home feed, laid out one by one. */
object HomeRows {

    fun row(home: FragmentHome, position: Int): RecyclerView.ViewHolder {
        val list = home.viewBinding.RVHome
        list.scrollToPosition(position)
        AppHarness.waitUntil { list.findViewHolderForAdapterPosition(position)?.itemView?.isLaidOut == true }
        return list.findViewHolderForAdapterPosition(position)!!
    }

    /** Each row is bound and laid out. */
    fun drawAll(home: FragmentHome) = (0 until home.homeAdapter.itemCount).forEach { row(home, it) }

    /** Taps the first card of the carousel with this name. */
    fun tapCard(home: FragmentHome, carousel: String) {
        val position = home.homeAdapter.currentList.indexOfFirst { (it as CarouselContainer).carousel.nameEn == carousel }
        val cards = (row(home, position) as HomeAdapter.HomeCarouselViewHolder).binding.RVItem
        AppHarness.waitUntil { cards.findViewHolderForAdapterPosition(0) != null }
        cards.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
    }
}

/*
 * Small listener objects that HomeAdapter's carousel and market data holders attach to their
 * views, plus the two diff predicates for its rows. The carousel listeners share the holder's
 * currentPosition. The scroll listener sets it when a scroll settles on a snapped item, and the
 * arrow click listener reads it to pick the next scroll target.
 */
package ae.mitevel.dari.features.home.ui.adapter

import ae.mitevel.dari.commons.ui.bindings.setVisible
import ae.mitevel.dari.commons.views.home.BrokerAdapter.Companion.BrokerClickType
import ae.mitevel.dari.commons.views.home.Carousel
import ae.mitevel.dari.core.local.entity.profession.Profession
import ae.mitevel.dari.features.home.databinding.HomeContainerLayoutBinding
import ae.mitevel.dari.features.home.databinding.MarketDataLayoutBinding
import ae.mitevel.dari.features.home.model.HomeContainer
import android.view.View
import android.webkit.WebViewClient
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

/** HomeAdapter's diff: rows are the same carousel when their ids match. */
object HomeContainerItemCallback : (HomeContainer, HomeContainer) -> Boolean {
    override fun invoke(old: HomeContainer, new: HomeContainer) = old.id == new.id
}

/**
 * Compares with equals, so a row with an unchanged id but any changed content is rebound.
 */
object HomeContainerContentCallback : (HomeContainer, HomeContainer) -> Boolean {
    override fun invoke(old: HomeContainer, new: HomeContainer) = old == new
}

/** Carousel header clicks: action 0 = next item, 1 = previous item, 2 = "view all". */
class HomeCarouselClickListener(
    private val binding: HomeContainerLayoutBinding,
    private val holder: HomeAdapter.HomeCarouselViewHolder,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            // holder.currentPosition comes from HomeCarouselScrollListener, so arrow steps start
            // from the last snapped item.
            0 -> binding.RVItem.smoothScrollToPosition(holder.currentPosition + 1)
            // Clamped at zero: from position 0 the previous arrow scrolls to 0 again.
            1 -> binding.RVItem.smoothScrollToPosition((holder.currentPosition - 1).coerceAtLeast(0))
            else -> binding.item?.let { holder.callback.viewAll(it) }
        }
    }
}

/** The properties carousel's "see all" card opens the carousel's full list. */
class HomeCarouselPropertyListener(
    private val holder: HomeAdapter.HomeCarouselViewHolder,
    private val carousel: Carousel
) : () -> Unit {
    /**
     * The carousel is fixed when the listener is built, not read from the binding at click time.
     */
    override fun invoke() = holder.callback.viewAll(carousel)
}

class HomeCarouselBrokerListener(
    private val holder: HomeAdapter.HomeCarouselViewHolder
) : (Profession, BrokerClickType) -> Unit {
    override fun invoke(profession: Profession, clickType: BrokerClickType) =
        holder.callback.openBrokerDetails(profession, clickType)
}

/** Keeps the holder's current position on the snapped item and shows the arrows that can move. */
class HomeCarouselScrollListener(
    private val helper: PagerSnapHelper,
    private val recyclerView: RecyclerView,
    private val holder: HomeAdapter.HomeCarouselViewHolder,
    private val binding: HomeContainerLayoutBinding
) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(rv: RecyclerView, newState: Int) {
        // Only a settled scroll updates state. Without a layout manager or a snapped view, the
        // position and the arrows stay as they were.
        if (newState != RecyclerView.SCROLL_STATE_IDLE) return
        val layoutManager = recyclerView.layoutManager ?: return
        val snapped = helper.findSnapView(layoutManager) ?: return
        holder.currentPosition = layoutManager.getPosition(snapped)
        // With 5 items, position 0 hides the previous arrow and shows next, and position 4 hides
        // next. An empty or missing adapter gives count 0, so next is hidden.
        val count = recyclerView.adapter?.itemCount ?: 0
        binding.IVPrevious.setVisible(holder.currentPosition > 0)
        binding.IVNext.setVisible(holder.currentPosition < count - 1)
    }
}

/** The market data card's tabs: 0 = weekly, 1 = monthly. */
class HomeAdapterMarketDataClickListener(
    private val binding: MarketDataLayoutBinding,
    private val holder: HomeAdapter.MarketDataViewHolder,
    private val tab: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Tab 0 is weekly, and any other tab value is monthly.
        val isWeekly = tab == 0
        (binding.RVItem.adapter as? MarketDataAdapter)?.let {
            it.isWeekly = isWeekly
            // Rebinds every row with the payload true instead of recreating them. If the adapter
            // is not a MarketDataAdapter, only the header selection changes.
            it.notifyItemRangeChanged(0, it.itemCount, true)
        }
        holder.updateHeaderSelection(isWeekly)
    }
}

/** The market data card's report page loads inside the card. */
class MarketDataWebViewClient : WebViewClient()

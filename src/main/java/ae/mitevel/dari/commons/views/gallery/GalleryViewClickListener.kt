package ae.mitevel.dari.commons.views.gallery

import ae.mitevel.dari.commons.views.R
import ae.mitevel.dari.commons.views.home.HomeItemsAdapterCallback

import android.view.View

/**
 * One listener for the home rows' "open" taps; the tapped view tells which screen to open: the
 * projects row, the guest banner's login link or the market data row's "view all".
 */
class GalleryViewClickListener(private val callback: HomeItemsAdapterCallback) : View.OnClickListener {

    override fun onClick(v: View) {
        when (v.id) {
            R.id.TVLogin -> callback.clickToOpenLogin()
            R.id.TVViewAll -> callback.openMarketDataReport()
            else -> callback.openProjectsScreen()
        }
    }
}

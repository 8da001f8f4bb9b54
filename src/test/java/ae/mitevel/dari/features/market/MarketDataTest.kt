/*
 * Checks that choosing Market data in the More tab opens the market-data screen and loads the
 * report URL into its web view. Preferences are seeded so the splash skips language choice and
 * intro. The test then selects More in the bottom navigation, waits until the list has one row per
 * MoreItemType, and clicks the row at MarketData's ordinal, which relies on rows being laid out in
 * enum order.
 */
package ae.mitevel.dari.features.market

import ae.mitevel.dari.R
import ae.mitevel.dari.activity.AppHarness
import ae.mitevel.dari.commons.ui.model.MoreItemType
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The market data report, reached from More: the report page loads in the screen's web view.
 */
@RunWith(RobolectricTestRunner::class)
class MarketDataTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() = AppHarness.startServer()
    }

    @Test
    fun moreOpensTheReportPage() {
        AppHarness.keyValueDatabase.sharedPreferences.edit()
            .putBoolean("lang_selected", true).putBoolean("first_time", false).commit()
        val activity = AppHarness.launch().get()
        AppHarness.passSplash(activity)
        activity.bottomNavView.selectedItemId = R.id.nav_more
        AppHarness.waitUntil { AppHarness.currentDestination(activity) == R.id.fragmentMore }
        val list = activity.findViewById<RecyclerView>(R.id.moreRV)!!
        AppHarness.waitUntil { list.childCount == MoreItemType.values().size }

        list.getChildAt(MoreItemType.MarketData.ordinal).performClick()
        AppHarness.waitUntil { AppHarness.currentDestination(activity) == R.id.fragmentMarketData }
        lateinit var webView: WebView
        // The web view is looked up inside the wait and captured through the lateinit, because it
        // exists only once the fragment has inflated its layout.
        AppHarness.waitUntil { activity.findViewById<WebView>(R.id.webView)?.also { webView = it } != null }
        // No language chosen yet counts as Arabic.
        assertEquals("https://www.portal.example/market-data?key=market-data-key&lang=ar", shadowOf(webView).lastLoadedUrl)
        AppHarness.assertReadable(activity)
    }
}

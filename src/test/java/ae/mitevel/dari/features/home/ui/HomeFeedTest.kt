package ae.mitevel.dari.features.home.ui

import ae.mitevel.dari.R
import ae.mitevel.dari.activity.AppHarness
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.LatestNewsResponse
import ae.mitevel.dari.core.utils.CoreComponentProvider
import ae.mitevel.dari.features.applications.details.DetailsScreens
import ae.mitevel.dari.features.home.model.CarouselContainer
import ae.mitevel.dari.features.home.ui.adapter.HomeAdapter
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HomeFeedTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() = AppHarness.startServer()
    }

    @Test
    fun guestHomeShowsTheStandInsCarouselsThatHaveItems() {
        AppHarness.keyValueDatabase.appLanguage = "en"
        val activity = AppHarness.launch().get()
        AppHarness.passSplash(activity)
        // Continue as guest, as the login landing does.
        val loginRepo = (activity.application as CoreComponentProvider).provideCoreComponent().loginRepo()
        var guest: Result<*>? = null
        loginRepo.loginAsGuest(true).observeForever { guest = it }
        AppHarness.waitUntil { guest is Result.Success }

        activity.bottomNavView.selectedItemId = R.id.nav_home
        AppHarness.waitUntil { AppHarness.currentDestination(activity) == R.id.fragmentHome }
        val host = activity.supportFragmentManager.findFragmentById(R.id.navHostContainer) as NavHostFragment
        val home = host.childFragmentManager.primaryNavigationFragment as FragmentHome
        AppHarness.waitUntil { home.homeAdapter.currentList.isNotEmpty() }

        // Of the stand-in's carousels a guest gets all but services: that carousel has no
        // items for guests and is not shown (the app's own static rows have no name).
        val names = home.homeAdapter.currentList.map { (it as CarouselContainer).carousel.nameEn }
        assertEquals(listOf("Market data", "Projects", "Professions", "Latest news"), names.filter { it.isNotEmpty() })
        // The news row holds the news site's posts in the app's language (English) only.
        val news = home.homeAdapter.currentList.map { it as CarouselContainer }.first { it.carousel.nameEn == "Latest news" }
        assertEquals(listOf("New leasing rules", "Market report"), news.list.map { (it as LatestNewsResponse).title })
        AppHarness.assertReadable(activity)
        // Every row of the guest feed (banner, market data, projects, professions, laws, offices, news) draws;
        // a project's card opens the project.
        HomeRows.drawAll(home)
        // A post reads its reading time once: "3 min read", not "3 min read read".
        val newsRow = HomeRows.row(home, home.homeAdapter.currentList.indexOf(news)).itemView
        AppHarness.waitUntil { "3 min read" in DetailsScreens.shownTexts(newsRow) }
        HomeRows.tapCard(home, "Projects")
        AppHarness.waitUntil { AppHarness.currentDestination(activity) == R.id.directoryProjectDetailsFragment }
        assertEquals(1L, AppHarness.navController(activity).currentBackStackEntry!!.arguments!!.getLong("projectId"))

        // Back home, the market data row's "view all" opens the market data report.
        activity.onBackPressedDispatcher.onBackPressed()
        AppHarness.waitUntil { AppHarness.currentDestination(activity) == R.id.fragmentHome }
        val shown = host.childFragmentManager.primaryNavigationFragment as FragmentHome
        AppHarness.waitUntil { shown.homeAdapter.currentList.isNotEmpty() }
        val market = shown.homeAdapter.currentList.indexOfFirst { (it as CarouselContainer).carousel.nameEn == "Market data" }
        val marketRow = HomeRows.row(shown, market) as HomeAdapter.MarketDataViewHolder
        // Its first figure reads its value, in millions of dirhams, in the row's value text.
        AppHarness.waitUntil { marketRow.binding.RVItem.childCount > 0 }
        val value = marketRow.binding.RVItem.getChildAt(0).findViewById<TextView>(R.id.TVValueResult)!!.text.toString()
        assertTrue(value, value.startsWith("M AED "))
        marketRow.binding.TVViewAll.performClick()
        AppHarness.waitUntil { AppHarness.currentDestination(activity) == R.id.fragmentMarketData }
    }
}

package ae.mitevel.dari.features.home.ui

import ae.mitevel.dari.R
import ae.mitevel.dari.activity.AppHarness
import ae.mitevel.dari.features.home.model.CarouselContainer
import androidx.navigation.fragment.NavHostFragment
import org.junit.Assert.assertEquals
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
    fun guestHomeShowsTheStandInsCarouselsInOrder() {
        val activity = AppHarness.launch().get()
        AppHarness.passSplash(activity)
        activity.bottomNavView.selectedItemId = R.id.nav_home
        AppHarness.waitUntil { AppHarness.currentDestination(activity) == R.id.fragmentHome }

        val host = activity.supportFragmentManager.findFragmentById(R.id.navHostContainer) as NavHostFragment
        val home = host.childFragmentManager.primaryNavigationFragment as FragmentHome
        try { AppHarness.waitUntil { home.homeAdapter.currentList.isNotEmpty() } } catch (e: IllegalStateException) {
            throw AssertionError("state=" + home.viewModel.state.value + " items=" + home.viewModel.homeItemsLiveData.value + " dest=" + AppHarness.currentDestination(activity))
        }
        val names = home.homeAdapter.currentList.map { (it as CarouselContainer).carousel.nameEn }
        assertEquals(listOf("Popular services", "Market data"), names)
    }
}

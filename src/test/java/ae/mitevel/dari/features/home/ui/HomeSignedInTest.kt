/*
 * Signs in through the landing screen and checks the signed-in home feed. The checks cover the
 * carousel names and their order, the services carousel's contents and header layout, the
 * properties carousel, and where the notification frame navigates. signedInHome does the shared
 * setup and returns the activity together with the home fragment, found as the nav host's primary
 * fragment. Card taps go through HomeRows, and each test checks where it landed through the nav
 * controller's current back stack entry and its arguments.
 */
package ae.mitevel.dari.features.home.ui

import ae.mitevel.dari.R
import ae.mitevel.dari.activity.AppHarness
import ae.mitevel.dari.activity.MainActivity
import ae.mitevel.dari.commons.ui.model.Property
import ae.mitevel.dari.commons.ui.model.Service
import ae.mitevel.dari.core.local.entity.applicationmanager.filter.FilterConstants
import ae.mitevel.dari.core.local.entity.applicationmanager.filter.TaskStatus
import ae.mitevel.dari.core.local.entity.filter.FilterPreSelection
import ae.mitevel.dari.core.local.entity.services.ServiceType
import ae.mitevel.dari.features.applications.container.enums.ApplicationManagerTab
import ae.mitevel.dari.features.home.model.CarouselContainer
import ae.mitevel.dari.features.home.ui.adapter.HomeAdapter
import ae.mitevel.dari.features.login.LoginScreens
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The home feed of a signed-in user: the stand-in's carousels, a service card opening its
 * sub-services, a property card opening its details, and the pending-tasks bell.
 */
@RunWith(RobolectricTestRunner::class)
class HomeSignedInTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() = AppHarness.startServer()
    }

    private fun signedInHome(): Pair<MainActivity, FragmentHome> {
        // The language is set to English before launch so the shown texts, such as the greeting,
        // are in English.
        AppHarness.keyValueDatabase.appLanguage = "en"
        val activity = LoginScreens.openLanding()
        LoginScreens.signInWithEid(activity)
        val host = activity.supportFragmentManager.findFragmentById(R.id.navHostContainer) as NavHostFragment
        val home = host.childFragmentManager.primaryNavigationFragment as FragmentHome
        // Only two carousels are waited for here; others may still be arriving, which is why the
        // properties test waits again.
        AppHarness.waitUntil { home.homeAdapter.currentList.size >= 2 }
        return activity to home
    }

    @Test
    fun feedHoldsTheStandInsCarouselsAndAServiceCardOpensItsSubServices() {
        val (activity, home) = signedInHome()
        // The header greets the user by first name.
        AppHarness.waitUntil { home.viewBinding.TVName.text.toString() == "Hello Ahmed" }
        // Rows with an empty English name are dropped by the filter below before the order is
        // compared.
        val names = home.homeAdapter.currentList.map { (it as CarouselContainer).carousel.nameEn }
        assertEquals(listOf("Popular services", "Market data", "Projects", "Professions", "My properties", "Latest news"),
            names.filter { it.isNotEmpty() })

        // The services carousel holds the stand-in's two groups; a card's tap opens its hub.
        val services = home.homeAdapter.currentList.map { it as CarouselContainer }
            .first { it.carousel.nameEn == "Popular services" }.list.map { it as Service }
        assertEquals(listOf(ServiceType.LEASING_SERVICES, ServiceType.TRANSACTIONS_SERVICES), services.map { it.type })
        // The services row's "Popular services" and "View all" show whole under the header.
        val position = home.homeAdapter.currentList.indexOfFirst { (it as CarouselContainer).carousel.nameEn == "Popular services" }
        val row = (HomeRows.row(home, position) as HomeAdapter.HomeCarouselViewHolder).binding
        // Gives a view's bottom edge in window coordinates, as its y from getLocationInWindow plus
        // its height; for example, y 300 and height 48 give 348.
        fun bottom(view: View) = IntArray(2).also { view.getLocationInWindow(it) }[1] + view.height
        // Each text's bottom must not pass the list's bottom, so neither is cut off; the text
        // itself is the failure message.
        for (text in listOf(row.TVTitle, row.TVViewAll)) assertTrue(text.text.toString(), bottom(text) <= bottom(home.viewBinding.RVHome))
        AppHarness.assertReadable(activity)
        // Every row of the feed draws; the first card of the services row is tapped.
        HomeRows.drawAll(home)
        // tapCard taps the first card, which is the leasing group checked above, so the
        // sub-services screen receives LEASING_SERVICES.
        HomeRows.tapCard(home, "Popular services")
        LoginScreens.waitFor(activity, R.id.fragmentSubServices)
        assertEquals(ServiceType.LEASING_SERVICES,
            AppHarness.navController(activity).currentBackStackEntry!!.arguments!!.getSerializable("serviceType"))
    }

    @Test
    fun propertiesRowHoldsTheUsersPropertiesAndACardOpensItsDetails() {
        val (activity, home) = signedInHome()
        // My properties may arrive after the first two carousels, so it is waited for separately.
        AppHarness.waitUntil {
            home.homeAdapter.currentList.any { (it as CarouselContainer).carousel.nameEn == "My properties" }
        }
        val properties = home.homeAdapter.currentList.map { it as CarouselContainer }
            .first { it.carousel.nameEn == "My properties" }.list.map { it as Property }
        // The first id, 5001, belongs to the card that tapCard taps below.
        assertEquals(listOf(5001L, 5002L, 5003L, 5004L), properties.map { it.id })
        HomeRows.tapCard(home, "My properties")
        LoginScreens.waitFor(activity, R.id.fragmentPropertyDetails)
        assertEquals(5001L, AppHarness.navController(activity).currentBackStackEntry!!.arguments!!.getLong("propertyID"))
    }

    @Test
    fun bellOpensThePendingTasks() {
        val (activity, home) = signedInHome()
        // A tap on the notification frame should open the applications screen on its task tab.
        home.viewBinding.notificationFrame.performClick()
        LoginScreens.waitFor(activity, R.id.fragmentApplications)
        val args = AppHarness.navController(activity).currentBackStackEntry!!.arguments!!
        assertEquals(ApplicationManagerTab.TASK, args.getSerializable("selectedTab"))
        // single() checks that exactly one pre-selected filter is passed.
        val filter = args.getParcelableArray("preSelectedFilters")!!.single() as FilterPreSelection
        // Comparing pairs checks the filter's key and value in one assertion.
        assertEquals(FilterConstants.Key.TASK_STATUS to TaskStatus.PENDING.id, filter.filterId to filter.filterValue)
    }
}

package ae.mitevel.dari.features.properties.list

import ae.mitevel.dari.R
import ae.mitevel.dari.activity.AppHarness
import ae.mitevel.dari.activity.MainActivity
import ae.mitevel.dari.commons.views.adapter.PropertiesListAdapter
import ae.mitevel.dari.commons.views.filter.FilterAdapter
import ae.mitevel.dari.core.local.entity.property.PropertySystemType
import ae.mitevel.dari.core.local.entity.property.filter.FilterConstants
import ae.mitevel.dari.features.applications.details.DetailsScreens
import ae.mitevel.dari.features.login.LoginScreens
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * My properties from the Properties tab against the stand-in: the owned tab lists the user's four
 * properties, each card naming its property, and no Next (that is for picking); the leased tab only the leased unit,
 * and its filter offers the bedroom choices.
 */
@RunWith(RobolectricTestRunner::class)
class MyPropertiesTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() = AppHarness.startServer()
    }

    private fun list(activity: MainActivity): FragmentPropertiesList =
        (activity.supportFragmentManager.findFragmentById(R.id.navHostContainer) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment as FragmentPropertiesList

    private fun shownIds(activity: MainActivity) =
        list(activity).propertiesAdapter.snapshot().items.map { it.id }

    @Test
    fun propertiesTabListsOwnedAndLeasedProperties() {
        val activity = LoginScreens.openLanding()
        LoginScreens.signInWithEid(activity)
        activity.bottomNavView.selectedItemId = R.id.nav_properties
        LoginScreens.waitFor(activity, R.id.myPropertiesListFragment)
        AppHarness.waitUntil { shownIds(activity) == listOf(5001L, 5002L, 5003L, 5004L) }
        // Each card names its property: the unit's building, its numbers, type and address.
        val rows = list(activity).viewBinding.RVProperties
        lateinit var card: PropertiesListAdapter.PropertyViewHolder
        AppHarness.waitUntil {
            rows.scrollToPosition(3)
            (rows.findViewHolderForAdapterPosition(3) as PropertiesListAdapter.PropertyViewHolder?)?.also { card = it } != null
        }
        assertEquals("Tower B7", card.binding.TVTitle.text.toString())
        assertEquals("Unit number: 1507, Plot number: C-14", card.binding.TVSubTitle.text.toString())
        assertEquals("Apartment", card.binding.TVType.text.toString())
        assertEquals("Shams, Al Reem Island, Abu Dhabi City", card.binding.TVLocation.text.toString())
        AppHarness.assertReadable(activity)
        // Outside selection the tab offers no Next.
        assertFalse(activity.getString(R.string.pins_properties_next) in DetailsScreens.shownTexts(activity.window.decorView))

        val tabs = list(activity).viewBinding.mainTabs
        AppHarness.waitUntil { tabs.tabs.any { it.id == PropertySystemType.TAWTHEEQ } }
        // As a user looks at the list before switching tabs: the first load's refresh finishes first.
        LoginScreens.settle(2_000)
        tabs.onTabClickedListener(tabs.tabs.first { it.id == PropertySystemType.TAWTHEEQ })
        AppHarness.waitUntil { shownIds(activity) == listOf(5003L) }
        assertEquals(PropertySystemType.TAWTHEEQ, list(activity).viewModel.selectedPropertySystemType)
        AppHarness.assertReadable(activity)

        // The filter offers its bedroom choices, a studio up to seven or more, under their heading.
        list(activity).viewBinding.toolbar.findViewById<View>(R.id.TVAction1)!!.performClick()
        LoginScreens.waitFor(activity, R.id.filtersFragment)
        val filters = activity.findViewById<RecyclerView>(R.id.RVFilters)!!
        lateinit var bedrooms: View
        AppHarness.waitUntil {
            val row = (filters.adapter as FilterAdapter).currentList.indexOfFirst { it.id == FilterConstants.Key.BEDROOMS }
            filters.scrollToPosition(row)
            filters.findViewHolderForAdapterPosition(row)?.itemView?.takeIf { it.isShown }?.also { bedrooms = it } != null
        }
        assertEquals(listOf("Studio", "1", "2", "3", "4", "5", "6", "7+", activity.getString(R.string.bedrooms)), DetailsScreens.shownTexts(bedrooms))
    }
}

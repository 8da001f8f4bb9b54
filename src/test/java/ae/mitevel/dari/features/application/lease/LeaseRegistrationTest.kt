package ae.mitevel.dari.features.application.lease

import ae.mitevel.dari.R
import ae.mitevel.dari.activity.AppHarness
import ae.mitevel.dari.activity.MainActivity
import ae.mitevel.dari.commons.views.adapter.PropertiesListAdapter
import ae.mitevel.dari.core.local.entity.application.LeaseUnitType
import ae.mitevel.dari.core.local.entity.services.ServiceType
import ae.mitevel.dari.features.application.base.StepScreen
import ae.mitevel.dari.features.login.LoginScreens
import ae.mitevel.dari.features.properties.list.FragmentPropertiesList
import ae.mitevel.dari.features.services.list.sub.ServicesHub
import android.net.Uri
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A new lease from the services hub: the user's property list offers only vacant properties, the
 * unit picked (directly, or among its building's units) goes back to the hub, and the lease flow
 * opens on it.
 */
@RunWith(RobolectricTestRunner::class)
class LeaseRegistrationTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            System.setProperty("robolectric.useRealSpinnerSelection", "true")
            AppHarness.startServer()
        }

        @AfterClass
        @JvmStatic
        fun spinners() {
            System.clearProperty("robolectric.useRealSpinnerSelection")
        }
    }

    /** Signs in and starts lease registration from the services hub with the given unit type. */
    private fun startLeaseRegistration(unitType: Int): MainActivity {
        val activity = LoginScreens.openLanding()
        LoginScreens.signInWithEid(activity)
        AppHarness.navController(activity)
            .navigate(Uri.parse("dari://www.dari.com/subservices/-1/-1/-1/TAWTHEEQ/UNIT/LEASING_SERVICES/-1"))
        LoginScreens.waitFor(activity, R.id.fragmentSubServices)
        ServicesHub.tap(activity, R.id.RVMainServices, ServiceType.LEASING_SERVICES)
        ServicesHub.tap(activity, R.id.RVSubServices, ServiceType.LEASE_REGISTRATION)
        LoginScreens.waitFor(activity, R.id.selectLeaseTypeFragment)
        LoginScreens.tap(activity, unitType)
        LoginScreens.tap(activity, R.id.BtnSubmit)
        return activity
    }

    /** The only card of [list] once its cards (from [cards]) are exactly [ids], scrolled into view. */
    private fun onlyCard(list: RecyclerView, cards: PropertiesListAdapter, ids: List<Long>): PropertiesListAdapter.PropertyViewHolder {
        AppHarness.waitUntil { cards.snapshot().items.map { it.id } == ids }
        var holder: PropertiesListAdapter.PropertyViewHolder? = null
        AppHarness.waitUntil {
            list.scrollToPosition(0)
            holder = list.findViewHolderForAdapterPosition(0) as PropertiesListAdapter.PropertyViewHolder?
            holder != null
        }
        return holder!!
    }

    private fun propertyList(activity: MainActivity): FragmentPropertiesList {
        LoginScreens.waitFor(activity, R.id.myPropertiesListFragment)
        return (activity.supportFragmentManager.findFragmentById(R.id.navHostContainer) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment as FragmentPropertiesList
    }

    @Test
    fun aVacantUnitOpensTheLeaseRegistration() {
        val activity = startLeaseRegistration(R.id.singleUnitText)

        // The list keeps the caller's vacant filter: the leased unit 5003 is not offered.
        val list = propertyList(activity)
        onlyCard(list.viewBinding.RVProperties, list.propertiesAdapter, listOf(5004L)).binding.checkbox.performClick()
        LoginScreens.tap(activity, R.id.BtnNext)

        // The unit picked is handed back to the hub, which opens the lease flow on it.
        val steps = StepScreen(activity, R.id.leaseFragment)
        steps.showsStep("PROPERTY_DETAILS")
        val args = LeaseFragmentArgs.fromBundle(AppHarness.navController(activity).currentBackStackEntry!!.arguments!!)
        assertEquals(listOf(5004L), args.propertiesId?.toList())
        assertEquals("RESIDENTIAL", steps.flow.viewModel.singleFieldsUserInput["CONTRACT_TYPE"])
    }

    @Test
    fun aBuildingsVacantUnitIsPickedForSeveralUnits() {
        val activity = startLeaseRegistration(R.id.multipleUnitText)

        // Several units are picked through their building: the list offers the vacant building.
        val list = propertyList(activity)
        onlyCard(list.viewBinding.RVProperties, list.propertiesAdapter, listOf(5002L)).binding.propertyCard.performClick()
        LoginScreens.waitFor(activity, R.id.buildingUnitSelectionFragment)
        val units = activity.findViewById<RecyclerView>(R.id.unitsRV)!!
        val unitCards = (units.adapter as ConcatAdapter).adapters.first() as PropertiesListAdapter
        onlyCard(units, unitCards, listOf(5004L)).binding.checkbox.performClick()
        LoginScreens.tap(activity, R.id.BtnNext)

        // The units go back through the list to the hub, which opens the lease flow on them.
        val steps = StepScreen(activity, R.id.leaseFragment)
        steps.showsStep("PROPERTY_DETAILS")
        val args = LeaseFragmentArgs.fromBundle(AppHarness.navController(activity).currentBackStackEntry!!.arguments!!)
        assertEquals(LeaseUnitType.MULTIPLE_UNITS, args.leaseUnitSelectionType)
        assertEquals(listOf(5004L), args.propertiesId?.toList())
    }
}

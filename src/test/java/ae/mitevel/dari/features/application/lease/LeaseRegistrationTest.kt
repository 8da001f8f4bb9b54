package ae.mitevel.dari.features.application.lease

import ae.mitevel.dari.R
import ae.mitevel.dari.activity.AppHarness
import ae.mitevel.dari.commons.views.adapter.PropertiesListAdapter
import ae.mitevel.dari.core.local.entity.services.ServiceType
import ae.mitevel.dari.features.application.base.StepScreen
import ae.mitevel.dari.features.login.LoginScreens
import ae.mitevel.dari.features.properties.list.FragmentPropertiesList
import ae.mitevel.dari.features.services.list.sub.ServicesHub
import android.net.Uri
import androidx.navigation.fragment.NavHostFragment
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A new lease from the services hub: single unit, the user's property list offers only the vacant
 * unit, the unit picked goes back to the hub, and the lease flow opens on it.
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

    @Test
    fun aVacantUnitOpensTheLeaseRegistration() {
        val activity = LoginScreens.openLanding()
        LoginScreens.signInWithEid(activity)
        AppHarness.navController(activity)
            .navigate(Uri.parse("dari://www.dari.com/subservices/-1/-1/-1/TAWTHEEQ/UNIT/LEASING_SERVICES/-1"))
        LoginScreens.waitFor(activity, R.id.fragmentSubServices)
        ServicesHub.tap(activity, R.id.RVMainServices, ServiceType.LEASING_SERVICES)
        ServicesHub.tap(activity, R.id.RVSubServices, ServiceType.LEASE_REGISTRATION)
        LoginScreens.waitFor(activity, R.id.selectLeaseTypeFragment)
        LoginScreens.tap(activity, R.id.singleUnitText)
        LoginScreens.tap(activity, R.id.BtnSubmit)

        // The list keeps the caller's vacant filter: the leased unit 5003 is not offered.
        LoginScreens.waitFor(activity, R.id.myPropertiesListFragment)
        val list = (activity.supportFragmentManager.findFragmentById(R.id.navHostContainer) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment as FragmentPropertiesList
        AppHarness.waitUntil { list.propertiesAdapter.snapshot().items.map { it.id } == listOf(5004L) }
        val rows = list.viewBinding.RVProperties
        var unit: PropertiesListAdapter.PropertyViewHolder? = null
        AppHarness.waitUntil {
            rows.scrollToPosition(0)
            unit = rows.findViewHolderForAdapterPosition(0) as PropertiesListAdapter.PropertyViewHolder?
            unit != null
        }
        unit!!.binding.checkbox.performClick()
        LoginScreens.tap(activity, R.id.BtnNext)

        // The unit picked is handed back to the hub, which opens the lease flow on it.
        val steps = StepScreen(activity, R.id.leaseFragment)
        steps.showsStep("PROPERTY_DETAILS")
        val args = LeaseFragmentArgs.fromBundle(AppHarness.navController(activity).currentBackStackEntry!!.arguments!!)
        assertEquals(listOf(5004L), args.propertiesId?.toList())
        assertEquals("RESIDENTIAL", steps.flow.viewModel.singleFieldsUserInput["CONTRACT_TYPE"])
    }
}

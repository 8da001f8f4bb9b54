/*
 * Drives the app from the services catalogue into lease registration, picks the multiple-unit
 * option on the lease-type screen, and checks the arguments the property list is opened with. Each
 * tap is followed by a wait for the screen it should reach, and the readability check runs on both
 * the sub-services list and the lease-type screen.
 */
package ae.mitevel.dari.features.services.list.sub

import ae.mitevel.dari.R
import ae.mitevel.dari.activity.AppHarness
import ae.mitevel.dari.core.local.entity.services.ServiceType
import ae.mitevel.dari.features.login.LoginScreens
import ae.mitevel.dari.features.services.list.main.ServicesCatalogueTest
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Lease registration from the services hub asks single or multiple units first; the choice picks
 * how the property list that follows selects.
 */
@RunWith(RobolectricTestRunner::class)
class LeaseTypeFirstTest {

    /**
     * JUnit calls BeforeClass methods as static members, so JvmStatic is needed for the shared
     * server to start once before any test in the class.
     */
    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() = AppHarness.startServer()
    }

    @Test
    fun leaseRegistrationAsksTheUnitTypeFirst() {
        val activity = ServicesCatalogueTest.openCatalogue()
        ServicesCatalogueTest.row(activity.findViewById(R.id.RVMainServices)!!, "Leasing services").performClick()
        LoginScreens.waitFor(activity, R.id.fragmentSubServices)
        // leaves() looks the list up again on each call instead of holding one reference, so every
        // check reads the view that is in the activity at that moment.
        fun leaves() = activity.findViewById<RecyclerView>(R.id.RVSubServices)!!
        // The list counts as ready only when an adapter is set, it holds items and rows are laid
        // out; a row is searched for only after that.
        AppHarness.waitUntil { leaves().adapter.let { it != null && it.itemCount > 0 && leaves().childCount > 0 } }
        AppHarness.assertReadable(activity)

        ServicesCatalogueTest.row(leaves(), "Lease registration").performClick()
        LoginScreens.waitFor(activity, R.id.selectLeaseTypeFragment)
        // Choosing multiple units here is what the openMode assertion below expects to see as
        // PROPERTY_SELECTION_MULTI.
        LoginScreens.tap(activity, R.id.multipleUnitText)
        AppHarness.assertReadable(activity)
        LoginScreens.tap(activity, R.id.BtnSubmit)

        LoginScreens.waitFor(activity, R.id.myPropertiesListFragment)
        val args = AppHarness.navController(activity).currentBackStackEntry!!.arguments!!
        // openMode is compared by its string form, so the check passes whatever type the argument
        // is stored as, as long as it prints as that name.
        assertEquals("PROPERTY_SELECTION_MULTI", args.get("openMode").toString())
        assertEquals(ServiceType.LEASE_REGISTRATION, args.get("serviceType"))
    }
}

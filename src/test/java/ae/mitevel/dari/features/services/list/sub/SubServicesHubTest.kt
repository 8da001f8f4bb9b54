package ae.mitevel.dari.features.services.list.sub

import ae.mitevel.dari.R
import ae.mitevel.dari.activity.AppHarness
import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.core.local.entity.application.SellAndPurchase
import ae.mitevel.dari.core.remote.response.ApplicationValidationResponse
import ae.mitevel.dari.features.login.LoginScreens
import ae.mitevel.dari.features.services.list.main.ServicesCatalogueTest
import android.net.Uri
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The sub-services hub: leaves pre-validated by the stand-in, passed (its flow opens) and refused
 * (a property under an open application opens the validation screen).
 */
@RunWith(RobolectricTestRunner::class)
class SubServicesHubTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() = AppHarness.startServer()
    }

    @Test
    fun aLeafIsPreValidatedThenItsFlowOpens() {
        val activity = ServicesCatalogueTest.openCatalogue()
        ServicesCatalogueTest.row(activity.findViewById(R.id.RVMainServices)!!, "Company services").performClick()
        LoginScreens.waitFor(activity, R.id.fragmentSubServices)
        fun leaves() = activity.findViewById<RecyclerView>(R.id.RVSubServices)!!
        AppHarness.waitUntil { leaves().childCount > 0 && leaves().adapter!!.itemCount == 4 }

        // "Add company" is pre-validated, then its flow opens.
        ServicesCatalogueTest.row(leaves(), "Add company").performClick()
        LoginScreens.waitFor(activity, R.id.checkTradeLicenseFragment)
    }

    @Test
    fun aPropertyUnderAnOpenApplicationIsRefused() {
        val activity = ServicesCatalogueTest.openCatalogue()
        // As the home's property card opens it: selling plot 666, which the stand-in holds under
        // an open application.
        AppHarness.navController(activity).navigate(Uri.parse("dari://www.dari.com/subservices/666/-1/-1/ELMS/LAND/SELL_PROPERTY/-1"))
        LoginScreens.waitFor(activity, R.id.fragmentPreValidation)
        AppHarness.assertReadable(activity)
        val args = AppHarness.navController(activity).currentBackStackEntry!!.arguments!!
        assertEquals(SellAndPurchase, args.getParcelable<ApplicationType>("applicationType"))
        val response = args.getParcelable<ApplicationValidationResponse>("errorValidation")!!
        assertEquals(listOf("CONCURRENT_APPLICATION"), response.validationErrors!!.map { it.failureCode })
    }
}

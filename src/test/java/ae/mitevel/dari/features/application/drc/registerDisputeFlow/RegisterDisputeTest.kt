package ae.mitevel.dari.features.application.drc.registerDisputeFlow

import ae.mitevel.dari.R
import ae.mitevel.dari.activity.AppHarness
import ae.mitevel.dari.activity.MainActivity
import ae.mitevel.dari.core.local.entity.services.ServiceType
import ae.mitevel.dari.features.login.LoginScreens
import ae.mitevel.dari.features.services.list.ServicesAdapter
import android.net.Uri
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Registering a dispute from the services hub: the application is made on the stand-in and the
 * form engine opens its first step with the dispute type look-ups.
 */
@RunWith(RobolectricTestRunner::class)
class RegisterDisputeTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() = AppHarness.startServer()
    }

    @Test
    fun theServicesHubStartsADisputeOnItsFirstStep() {
        val activity = LoginScreens.openLanding()
        LoginScreens.signInWithEid(activity)
        AppHarness.navController(activity)
            .navigate(Uri.parse("dari://www.dari.com/subservices/-1/-1/-1/TAWTHEEQ/UNIT/DISPUTE_SERVICES/-1"))
        LoginScreens.waitFor(activity, R.id.fragmentSubServices)
        tapService(activity, R.id.RVMainServices, ServiceType.DISPUTE_SERVICES)
        tapService(activity, R.id.RVSubServices, ServiceType.DISPUTE_REGISTRATION)
        LoginScreens.waitFor(activity, R.id.drcFragment)

        val host = activity.supportFragmentManager.findFragmentById(R.id.navHostContainer) as NavHostFragment
        val drc = host.childFragmentManager.primaryNavigationFragment as DRCFragment
        AppHarness.waitUntil { drc.viewModel.steps.value?.size == 8 && drc.viewModel.fieldsList.isNotEmpty() }
        assertEquals("DISPUTE_TYPE", drc.viewModel.currentStepKey)
        assertTrue(drc.viewModel.fieldsList.any { it.key == "FIELD_DISPUTE_TYPE" })
    }

    private fun tapService(activity: MainActivity, listId: Int, type: ServiceType) {
        lateinit var list: RecyclerView
        var position = -1
        AppHarness.waitUntil {
            list = activity.findViewById(listId) ?: return@waitUntil false
            position = (list.adapter as ServicesAdapter).currentList.indexOfFirst { it.type == type }
            if (position >= 0) list.scrollToPosition(position)
            position >= 0 && list.findViewHolderForAdapterPosition(position) != null
        }
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }
}

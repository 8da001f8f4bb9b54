package ae.mitevel.dari.features.application.offplanpermits

import ae.mitevel.dari.R
import ae.mitevel.dari.activity.AppHarness
import ae.mitevel.dari.core.local.entity.services.ServiceType
import ae.mitevel.dari.features.application.elmsProjectSelection.ElmsProjectPickerTest
import ae.mitevel.dari.features.login.LoginScreens
import android.widget.LinearLayout
import androidx.navigation.fragment.NavHostFragment
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** An off-plan advertisement permit: the picked project's review is shown (WIP: on to payment). */
@RunWith(RobolectricTestRunner::class)
class OffPlanPermitTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() = AppHarness.startServer()
    }

    @Test
    fun anAdvertisementPermitShowsTheProjectReview() {
        val activity = ElmsProjectPickerTest.openPicker(ServiceType.OFF_PLAN_SALE_ADVERTISEMENT_PERMIT_ISSUANCE)
        ElmsProjectPickerTest.pick(activity, "P-1001")
        LoginScreens.waitFor(activity, R.id.fragmentOffPlanRegistration)
        AppHarness.waitUntil {
            val screen = (activity.supportFragmentManager.findFragmentById(R.id.navHostContainer) as NavHostFragment)
                .childFragmentManager.primaryNavigationFragment as? FragmentOffPlanRegistration
            (screen?.view?.findViewById<LinearLayout>(R.id.fieldsLL)?.childCount ?: 0) > 0
        }
    }
}

package ae.mitevel.dari.features.application.drc.registerDisputeFlow

import ae.mitevel.dari.R
import ae.mitevel.dari.activity.AppHarness
import ae.mitevel.dari.activity.MainActivity
import ae.mitevel.dari.core.local.entity.services.ServiceType
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.features.application.base.StepScreen
import ae.mitevel.dari.features.login.LoginScreens
import ae.mitevel.dari.features.services.list.ServicesAdapter
import android.net.Uri
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Registering a dispute from the services hub: the application is made on the stand-in, the form
 * engine opens the dispute type step with its look-ups, the type, category and subject picked in
 * turn are saved on the stand-in and the flow moves on to the property step.
 */
@RunWith(RobolectricTestRunner::class)
class RegisterDisputeTest {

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
    fun theServicesHubStartsADisputeAndSavesItsType() {
        val activity = LoginScreens.openLanding()
        LoginScreens.signInWithEid(activity)
        AppHarness.navController(activity)
            .navigate(Uri.parse("dari://www.dari.com/subservices/-1/-1/-1/TAWTHEEQ/UNIT/DISPUTE_SERVICES/-1"))
        LoginScreens.waitFor(activity, R.id.fragmentSubServices)
        tapService(activity, R.id.RVMainServices, ServiceType.DISPUTE_SERVICES)
        tapService(activity, R.id.RVSubServices, ServiceType.DISPUTE_REGISTRATION)

        val screen = StepScreen(activity, R.id.drcFragment)
        screen.showsStep("DISPUTE_TYPE")
        assertEquals(8, screen.flow.viewModel.steps.value?.size)
        // the category list opens once a type is picked, the subjects once a category is
        screen.pick("FIELD_DISPUTE_TYPE", "1")
        screen.pick("FIELD_DISPUTE_CATEGORY", "1")
        screen.pick("FIELD_DISPUTE_SUBJECT", "1")
        screen.next()
        screen.showsStep("SELECT_PROPERTY")

        val repo = (screen.flow.viewModel.applicationController as DRCController).drcRepo
        val saved = runBlocking { repo.getApplicationDetails(repo.applicationId) } as Result.Success
        val detail = saved.data.disputeDetail!!
        assertEquals(listOf(1L, 1L, 1L), listOf(detail.disputeTypeId, detail.disputeCategoryId, detail.disputeSubjectId))
        assertEquals("Unpaid rent", detail.disputeSubjectNameEn)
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

package ae.mitevel.dari.features.application.mortgage.ownerflow

import ae.mitevel.dari.R
import ae.mitevel.dari.activity.AppHarness
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.mortgage.MortgageConstants.OwnerFlow.Step
import ae.mitevel.dari.commons.views.application.OwnerSelectionItemView
import ae.mitevel.dari.features.application.base.StepScreen
import ae.mitevel.dari.features.application.valuationCertificate.FormFlowSteps
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.allViews
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * An owner registers a mortgage on a plot from the services hub, through its step screens: all
 * shares, a bank picked from the stand-in's look-up, sent to the bank on checkout, ending on the
 * flow's success screen.
 */
@RunWith(RobolectricTestRunner::class)
class MortgageOwnerTest {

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
    fun theMortgageGoesToThePickedBank() {
        val activity = FormFlowSteps.openService("5001/-1/-1/ELMS/LAND/MORTGAGE_REGISTRATION_LAND/-1")
        val screen = StepScreen(activity, R.id.mortgageOwnerFragment)
        val controller = screen.flow.viewModel.applicationController as MortgageOwnerController

        screen.showsStep(Step.PROPERTY_DETAILS.key)
        // The owner's card starts closed: its arrow, found by its image, opens it on the owner's Emirates ID.
        lateinit var owner: View
        AppHarness.waitUntil { activity.window.decorView.allViews.firstOrNull { it is OwnerSelectionItemView && it.isShown }?.also { owner = it } != null }
        fun showsEid() = owner.allViews.any { it is TextView && it.isShown && "784-1990-1234567-1" in it.text }
        assertTrue(!showsEid())
        val arrow = ContextCompat.getDrawable(activity, R.drawable.ic_arrow_down)!!.constantState
        AppHarness.touch(owner.allViews.first { it is ImageView && it.isShown && it.drawable?.constantState == arrow })
        assertTrue(showsEid())
        screen.next()
        screen.showsStep(Step.SELECT_BANK.key)
        screen.pick("MORTGAGE_BANK_FIELD", "302")
        screen.next()
        screen.showsStep(Step.UPLOAD_DOCUMENTS.key)
        screen.next()
        screen.showsStep(Step.REVIEW.key)
        // the plot's land area
        screen.shows("1,200 sq m")
        val id = controller.mortgageRepo.applicationId
        screen.next()
        screen.endsOn(R.id.mortgageOwnerSuccessFragment)

        // Checked out at the stand-in: sent to the picked bank for its mortgage details.
        fun details() = runBlocking { controller.mortgageRepo.getApplicationDetails(id) }
        AppHarness.waitUntil {
            (details() as? Result.Success)?.data?.applicationDetails?.applicationStatus == "MORTGAGE_DETAILS"
        }
        assertEquals(302L, (details() as Result.Success).data.bankDetails?.bankId)
    }
}

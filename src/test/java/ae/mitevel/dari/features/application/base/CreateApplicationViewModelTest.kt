/*
 * Tests CreateApplicationViewModel on its own, driven by a controller that only sets the
 * application type. A helper signs in through the login screens and then builds the view model
 * from the application's core and analytic components, so each test works as a signed-in user
 * against the server started once for the class. The first test loads the step fields and posts
 * the submit request five times, waiting each time for the step index to advance. The second test
 * fills the buyers' percentage input directly and checks that validation passes.
 */
package ae.mitevel.dari.features.application.base

import ae.mitevel.dari.activity.AppHarness
import ae.mitevel.dari.commons.analytic.utils.AnalyticComponentProvider
import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.core.local.entity.Buyer
import ae.mitevel.dari.core.local.entity.application.BuyerData
import ae.mitevel.dari.core.local.entity.application.BuyersBuyingPercentageField
import ae.mitevel.dari.core.local.entity.application.LeaseRegistration
import ae.mitevel.dari.core.local.entity.application.LeaseRegistrationWorkflow
import ae.mitevel.dari.core.utils.CoreComponentProvider
import ae.mitevel.dari.features.application.base.controller.ApplicationController
import ae.mitevel.dari.features.application.base.controller.DefaultApplicationController
import ae.mitevel.dari.features.login.LoginScreens
import androidx.lifecycle.Observer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The form engine on its own (the no-op controller with a flow's type): a signed-in user's workflow steps come from
 * the stand-in, each submit moves to the next step, and the last step is the checkout step.
 */
@RunWith(RobolectricTestRunner::class)
class CreateApplicationViewModelTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() = AppHarness.startServer()
    }

    /** A flow's controller that adds nothing to the engine's defaults but its application type. */
    private val leaseLikeFlow = object : ApplicationController by DefaultApplicationController {
        override val applicationType = LeaseRegistration
    }

    private fun signedInViewModel(): CreateApplicationViewModel {
        // Sign-in happens before the view model is built, so the workflow it loads is the one for
        // a signed-in user.
        val activity = LoginScreens.openLanding()
        LoginScreens.signInWithEid(activity)
        val app = RuntimeEnvironment.getApplication()
        // The application object is cast to each provider interface, and a cast throws
        // ClassCastException if the application does not implement it.
        val core = (app as CoreComponentProvider).provideCoreComponent()
        val analytics = (app as AnalyticComponentProvider).provideAnalyticComponent()
        return CreateApplicationViewModel(
            LeaseRegistrationWorkflow, LeaseRegistrationWorkflow.LeaseRegistrationFormGroup,
            core.applicationRepo(), leaseLikeFlow, null, null, app, null,
            ResourcesLoader(app), analytics.workflowAnalytics(), analytics.applicationsAnalytic(),
        )
    }

    @Test
    fun stepsComeFromTheWorkflowAndEachSubmitMovesOnToTheCheckoutStep() {
        val viewModel = signedInViewModel()
        val events = mutableListOf<CreateApplicationEvent>()
        // observeForever needs no lifecycle owner, so every event emitted during the test is
        // collected.
        viewModel.event.observeForever(Observer { events += it })

        viewModel.loadStepFields()
        // The steps load asynchronously, so the test polls until six steps arrive instead of
        // asserting at once.
        AppHarness.waitUntil { viewModel.steps.value?.size == 6 }
        assertEquals("PROPERTY_DETAILS", viewModel.currentStepKey)
        assertFalse(viewModel.isCheckoutStep())

        // The index runs from 0 to 5, the sixth and last step. The repeat counter is zero-based,
        // so each pass waits for step + 1.
        repeat(5) { step ->
            viewModel._event.value = viewModel.getSubmitStepDataRequest()
            AppHarness.waitUntil { viewModel.currentStepIndex == step + 1 }
        }
        assertEquals("REVIEW", viewModel.currentStepKey)
        assertTrue(viewModel.isCheckoutStep())
    }

    @Test
    fun aRemovedBuyersShareNoLongerCountsTowardTheBuyingTotal() {
        val viewModel = signedInViewModel()
        val field = BuyersBuyingPercentageField("BUYERS_BUYING_PERCENTAGE", "", null, "", 0, true, emptyList())
        // Two buyers at 50% each, and a third at 50% whom the user removed (kept, flagged inactive).
        viewModel.multipleFieldsInputMap[field.key] = mutableListOf<Pair<Any?, Boolean>>(
            BuyerData(Buyer(id = 1, buyingPercentage = 50.0), emptyList()) to true,
            BuyerData(Buyer(id = 2, buyingPercentage = 50.0), emptyList()) to false,
            BuyerData(Buyer(id = 3, buyingPercentage = 50.0), emptyList()) to true,
        )
        // Only pairs flagged true are expected to count, giving 50 + 50 = 100. Counting all three
        // would give 150.
        assertTrue(viewModel.validateBuyersBuying(field))
    }
}

package ae.mitevel.dari.features.application.rentPayment

import ae.mitevel.dari.R
import ae.mitevel.dari.activity.AppHarness
import ae.mitevel.dari.commons.views.adapter.PropertiesListAdapter
import ae.mitevel.dari.core.local.entity.services.ServiceType
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.rentpayment.Step
import ae.mitevel.dari.features.application.base.StepScreen
import ae.mitevel.dari.features.applications.details.DetailsScreens
import ae.mitevel.dari.features.contracts.ContractScreens
import ae.mitevel.dari.features.login.LoginScreens
import ae.mitevel.dari.features.properties.list.FragmentPropertiesList
import ae.mitevel.dari.features.services.list.main.ServicesCatalogueTest
import ae.mitevel.dari.features.services.list.sub.ServicesHub
import android.widget.EditText
import androidx.core.view.allViews
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Rent paid in advance on a land from the services hub: the land picked from the list and reviewed, its Musataha's
 * year picked, the review shows its amount, and the payment request is checked out.
 */
@RunWith(RobolectricTestRunner::class)
class RentPaymentTest {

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
    fun theLandsMusatahaYearInAdvanceIsSavedAndCheckedOut() {
        // Transactions services, Rent payment: the list offers land 5001 (plot C-12) alone; Next on its review starts the flow.
        val activity = ServicesCatalogueTest.openCatalogue()
        ServicesCatalogueTest.row(activity.findViewById(R.id.RVMainServices)!!, "Transactions services").performClick()
        LoginScreens.waitFor(activity, R.id.fragmentSubServices)
        ServicesHub.tap(activity, R.id.RVSubServices, ServiceType.RENT_PAYMENT)
        LoginScreens.waitFor(activity, R.id.myPropertiesListFragment)
        val list = ContractScreens.current(activity) as FragmentPropertiesList
        AppHarness.waitUntil { list.propertiesAdapter.snapshot().items.map { it.id } == listOf(5001L) }
        AppHarness.waitUntil { list.viewBinding.RVProperties.findViewHolderForAdapterPosition(0) != null }
        (list.viewBinding.RVProperties.findViewHolderForAdapterPosition(0) as PropertiesListAdapter.PropertyViewHolder).binding.checkbox.performClick()
        LoginScreens.tap(activity, R.id.BtnNext)
        LoginScreens.waitFor(activity, R.id.fragmentPropertyDetailsReview)
        // The review shows the land's place in the rent payment's property rows.
        val place = listOf("Abu Dhabi City", "Al Reem Island", "Shams")
        AppHarness.waitUntil { DetailsScreens.shownTexts(activity.findViewById(R.id.fieldsLL)!!).containsAll(place) }
        LoginScreens.tap(activity, R.id.btnNext)
        val screen = StepScreen(activity, R.id.rentPaymentFragment)
        val controller = screen.flow.viewModel.applicationController as RentPaymentController

        screen.showsStep(Step.PAYMENT_DETAILS.key)
        // The editable annual amount reads the Musataha's 40,000 a year, as its row under Contract details does.
        AppHarness.waitUntil { activity.window.decorView.allViews.any { it is EditText && it.isShown && it.text.toString() == "40,000.00 AED" } }
        screen.pick("PAY_IN_ADVANCE_YEARS_FIELD", "1")
        screen.next()
        screen.showsStep(Step.REVIEW_SUBMIT.key)
        // The review reads the saved amount back: the year after the land's Musataha MUS-9701 (40,000 a year,
        // 2020 to 2045) was paid until, and the plot's land area.
        screen.shows("40,000")
        screen.shows("31/12/2045")
        screen.shows(activity.getString(R.string.field_accumulated_paid, "31/12/2026", "31/12/2027"))
        screen.shows("1,200 sq m")
        // Its rows read as words: the contract's "Total amount", the "Rent payment details" panel.
        screen.shows("Total amount")
        screen.shows("Rent payment details")
        val id = controller.repo.applicationId
        screen.next()
        screen.endsOn(R.id.rentPaymentSuccessFragment)

        // Checked out at the stand-in: the year kept, waiting for payment.
        fun details() = runBlocking { controller.repo.getApplicationDetails(id) }
        AppHarness.waitUntil {
            (details() as? Result.Success)?.data?.applicationDetails?.applicationStatus == "PAYMENT"
        }
        assertEquals(1, (details() as Result.Success).data.payInAdvanceYears)
    }
}

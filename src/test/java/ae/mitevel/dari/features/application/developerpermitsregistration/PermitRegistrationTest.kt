package ae.mitevel.dari.features.application.developerpermitsregistration

import ae.mitevel.dari.R
import ae.mitevel.dari.activity.AppHarness
import ae.mitevel.dari.activity.MainActivity
import ae.mitevel.dari.commons.ui.extensions.formatCurrency
import ae.mitevel.dari.commons.views.radiogroup.RadioButtonData
import ae.mitevel.dari.core.local.entity.services.ServiceType
import ae.mitevel.dari.features.application.base.StepScreen
import ae.mitevel.dari.features.application.elmsProjectSelection.ElmsProjectPickerTest
import ae.mitevel.dari.features.applications.details.DetailsScreens
import ae.mitevel.dari.features.login.LoginScreens
import ae.mitevel.dari.features.myprofile.ProfileScreens
import ae.mitevel.dari.features.payment.paymentsummary.FragmentPaymentSummary
import ae.mitevel.dari.features.wallet.dashboard.WalletDashboardFragment
import android.net.Uri
import android.view.View
import androidx.core.view.allViews
import androidx.navigation.fragment.NavHostFragment
import org.junit.Assert.assertEquals
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Calendar

/**
 * A project launch permit: the picked project's permit is made as a draft, the launch event's date
 * and time are saved on it, and after the review it is checked out to wait for its fee. An international
 * exhibition takes its own way: country and exhibition look-ups, its own save and fee.
 */
@RunWith(RobolectricTestRunner::class)
class PermitRegistrationTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            System.setProperty("robolectric.useRealSpinnerSelection", "true")
            // a fresh stand-in: the exhibition's fee is paid from a wallet no earlier test has spent from
            AppHarness.startServer(fresh = true)
        }

        @AfterClass
        @JvmStatic
        fun spinners() {
            System.clearProperty("robolectric.useRealSpinnerSelection")
        }
    }

    private fun current(activity: MainActivity) =
        (activity.supportFragmentManager.findFragmentById(R.id.navHostContainer) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment

    @Test
    fun aProjectLaunchEventIsSavedReviewedAndSentToPayment() {
        val activity = ElmsProjectPickerTest.openPicker(ServiceType.PROJECT_LAUNCH_PERMIT_ISSUANCE)
        ElmsProjectPickerTest.pick(activity, "P-1002")
        val steps = StepScreen(activity, R.id.permitFragment)
        val controller = steps.flow.viewModel.applicationController as PermitsController

        steps.showsStep("EVENT_DETAIL")
        val event = Calendar.getInstance().apply {
            add(Calendar.DAY_OF_MONTH, 7)
            set(Calendar.HOUR_OF_DAY, 14)
            set(Calendar.MINUTE, 30)
            set(Calendar.SECOND, 0)
        }
        steps.date("FIELD_EVENT_DATE", event.time)
        steps.time("FIELD_EVENT_TIME", event.timeInMillis)
        steps.next()

        // The review shows the event as the stand-in saved it, and the project where the picker put it.
        steps.showsStep("REVIEW_AND_PAY")
        steps.shows("02:30 PM")
        steps.shows("Al Dhafra, District 2, Community 2")
        steps.next()

        // Checked out, the permit read back from the stand-in waits for its fee: 5,000 (DMT) + 500 (Dari) + 25 VAT.
        steps.endsOn(R.id.fragmentPaymentSummary)
        assertEquals("DARI_PENDING_PAYMENT", controller.offPlanPermitsDetailsContainer?.applicationDetails?.applicationStatus)
        assertEquals("14:30:00", controller.offPlanPermitsDetailsContainer?.exibitionDetail?.eventLaunchTime)
        val summary = current(activity) as FragmentPaymentSummary
        AppHarness.waitUntil {
            summary.viewBinding.btnCheckout.isEnabled && "5,525.00" in summary.viewBinding.btnCheckout.text.toString()
        }
        assertEquals(controller.applicationId, summary.viewModel.applicationID)
        AppHarness.waitUntil { ProfileScreens.textView(summary.viewBinding.fieldsLL, "Al Dhafra, District 2, Community 2") != null }
    }

    @Test
    fun aDraftIsResumedFromTheApplicationsList() {
        // Sara's project launch draft opens on its event step with the event she saved; its review shows it.
        val activity = DetailsScreens.tapApplication("RP-7095", LoginScreens::signInWithUnifiedNumber)
        val steps = StepScreen(activity, R.id.permitFragment)
        steps.showsStep("EVENT_DETAIL")
        val controller = steps.flow.viewModel.applicationController as PermitsController
        assertEquals("10:00:00", controller.offPlanPermitsDetailsContainer?.exibitionDetail?.eventLaunchTime)
        steps.next()
        steps.showsStep("REVIEW_AND_PAY")
        steps.shows("10:00 AM")
    }

    @Test
    fun anInternationalExhibitionIsSavedWithItsCountryAndPaidFromTheWallet() {
        val activity = ElmsProjectPickerTest.openPicker(ServiceType.INTERNATIONAL_EXHIBITION_PERMIT_ISSUANCE)
        ElmsProjectPickerTest.pick(activity, "P-1001")
        val steps = StepScreen(activity, R.id.permitFragment)
        val controller = steps.flow.viewModel.applicationController as PermitsController

        // The country and the exhibition are picked from the stand-in's look-ups.
        steps.showsStep("EVENT_DETAIL")
        steps.pick("FIELD_COUNTRY", "2")
        steps.pick("FIELD_EXHIBTION_NAME", "41")
        val day = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, 10) }.time
        steps.date("FIELD_EXHIBTION_LAUNCH_DATE", day)
        steps.next()

        steps.showsStep("REVIEW_AND_PAY")
        steps.shows("Jordan")
        steps.shows("International Property Exhibition")
        steps.next()

        // 3,000 (DMT) + 300 (Dari) + 15 VAT.
        steps.endsOn(R.id.fragmentPaymentSummary)
        val saved = controller.offPlanPermitsDetailsContainer!!
        assertEquals("DARI_PENDING_PAYMENT", saved.applicationDetails?.applicationStatus)
        assertEquals(2L, saved.exibitionDetail?.countryID)
        assertEquals(41L, saved.exibitionDetail?.exhibtionId)
        val summary = current(activity) as FragmentPaymentSummary
        AppHarness.waitUntil {
            summary.viewBinding.btnCheckout.isEnabled && "3,315.00" in summary.viewBinding.btnCheckout.text.toString()
        }

        // Paid from the wallet, the permit is issued; the wallet holds what the summary showed it held, less the total shown.
        AppHarness.waitUntil { summary.viewModel.walletData != null }
        LoginScreens.settle(2_000)
        val left = summary.viewModel.walletData!!.balance - 3_315.0
        // Clicked again until the summary holds the wallet as its choice (the options may be drawn anew as the wallet arrives).
        AppHarness.waitUntil {
            summary.viewBinding.fieldsLL.allViews.first { it.id == R.id.radioButton && (it.tag as? RadioButtonData)?.id == "WALLET" }.performClick()
            summary.viewModel.selectedPaymentOption.selectedId.equals("WALLET", true)
        }
        AppHarness.touch(summary.viewBinding.btnCheckout.findViewById<View>(R.id.textTV)!!)
        LoginScreens.waitFor(activity, R.id.fragmentPermitSuccess)
        AppHarness.navController(activity).navigate(Uri.parse("dari://www.dari.com/wallet_flow"))
        LoginScreens.waitFor(activity, R.id.walletDashboardFragment)
        AppHarness.waitUntil {
            (current(activity) as? WalletDashboardFragment)?.viewBinding?.walletBalanceLayout?.TVBalance?.text?.toString() == "AED ${left.formatCurrency()}"
        }
    }
}

package ae.mitevel.dari.features.application.approval.closuredocument

import ae.mitevel.dari.R
import ae.mitevel.dari.activity.AppHarness
import ae.mitevel.dari.activity.MainActivity
import ae.mitevel.dari.commons.views.application.AddView
import ae.mitevel.dari.commons.views.terminationdate.TerminateDateDialog
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.repos.contract.review.CertificateAndPropertyResponse
import ae.mitevel.dari.features.application.approval.confirmterminate.TerminateContractConfirmDialog
import ae.mitevel.dari.features.application.approval.review.FragmentApplicationReview
import ae.mitevel.dari.features.application.base.DocumentPicker
import ae.mitevel.dari.features.application.base.dialog.cancelOrDraftDialog.CancelOrDraftDialog
import ae.mitevel.dari.features.applications.details.DetailsScreens
import ae.mitevel.dari.features.contracts.ContractScreens
import ae.mitevel.dari.features.contracts.ContractScreens.current
import ae.mitevel.dari.features.login.LoginScreens
import ae.mitevel.dari.features.myprofile.ProfileScreens
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.DialogFragment
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

/**
 * The closure documents upload: a lease terminated by court order from its contract's details goes
 * through its review to the document screen, where the court order is uploaded through the picker and
 * the termination submitted with its date, ending on the status screen with the DMT reviewing it; each contract's
 * termination reviews its own lease.
 */
@RunWith(RobolectricTestRunner::class)
class ClosureDocumentTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() = AppHarness.startServer()
    }

    /**
     * The contract screen's full-screen loader (an endless Lottie animation) stays up while the review
     * opens: unpaused, Robolectric runs its frames at the same instant without end, so frames come 16 ms apart.
     */
    @Before
    fun framesTakeTime() {
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
    }

    private fun textView(view: View?, text: String): TextView? = when (view) {
        is TextView -> view.takeIf { it.text.toString() == text && it.isShown }
        is ViewGroup -> view.children.firstNotNullOfOrNull { textView(it, text) }
        else -> null
    }

    private fun addView(view: View?): AddView? = when (view) {
        is AddView -> view
        is ViewGroup -> view.children.firstNotNullOfOrNull { addView(it) }
        else -> null
    }

    private inline fun <reified T : DialogFragment> dialog(screen: FragmentLeaseClosureDocument): T {
        lateinit var found: T
        AppHarness.waitUntil {
            screen.childFragmentManager.fragments.filterIsInstance<T>().firstOrNull { it.view != null }?.also { found = it } != null
        }
        return found
    }

    /**
     * Opens contract [number]'s details (showing its [term]) from My contracts and its termination by court order's
     * review, which shows the contract's term and tenant.
     */
    private fun reviewTermination(number: String, term: List<String>): Pair<MainActivity, FragmentApplicationReview> {
        // English picked on first start (the review names people in the language picked)
        AppHarness.keyValueDatabase.appLanguage = "en"
        val activity = ContractScreens.openMyContracts()
        val details = ContractScreens.openDetails(activity, number)
        lateinit var terminate: TextView
        AppHarness.waitUntil { textView(details.view, activity.getString(R.string.node_terminate_contract))?.also { terminate = it } != null }
        AppHarness.waitUntil { term.all { textView(details.view, it) != null } }
        generateSequence<View>(terminate) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()

        try { LoginScreens.waitFor(activity, R.id.fragmentApplicationReview) } catch (e: IllegalStateException) {
            throw AssertionError("shown: " + activity.resources.getResourceName(AppHarness.currentDestination(activity)!!) + " " + details.viewModel.state.value, e)
        }
        val review = current(activity) as FragmentApplicationReview
        try { AppHarness.waitUntil { review.viewBinding.btnInitApplication.run { isShown && isEnabled } } } catch (e: IllegalStateException) {
            throw AssertionError("review: " + review.viewModel.state.value, e)
        }
        (term + "Sara Khalid").forEach { assertNotNull(it, textView(review.view, it)) }
        AppHarness.assertReadable(activity)
        return activity to review
    }

    /** Turns the device: [activity] is made again, and the new one is returned once it is resumed. */
    private fun turn(activity: MainActivity): MainActivity {
        // (Robolectric gives the new window focus as soon as it is made, which needs its first frame at once; a
        // frame already due is let run first, as the turn waits behind it.)
        ShadowChoreographer.setPaused(false)
        activity.recreate()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        ShadowChoreographer.setPaused(true)
        lateinit var turned: MainActivity
        AppHarness.waitUntil {
            ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).filterIsInstance<MainActivity>()
                .singleOrNull { it !== activity }?.also { turned = it } != null
        }
        return turned
    }

    @Test
    fun theExpiredContractsTerminationReviewsItsOwnLease() {
        val (activity, review) = reviewTermination("LC-2024-0417", listOf("01-01-2024", "31-12-2024"))
        // Back from the review asks what becomes of the draft, above its two answers.
        AppHarness.touch(ProfileScreens.imageView(review.viewBinding.toolbar, R.drawable.ic_arrow_back)!!)
        lateinit var ask: CancelOrDraftDialog
        AppHarness.waitUntil { review.childFragmentManager.fragments.filterIsInstance<CancelOrDraftDialog>().firstOrNull { it.view?.isLaidOut == true }?.also { ask = it } != null }
        val texts = DetailsScreens.shownTexts(ask.requireView())
        assertTrue(texts.toString(), texts.containsAll(listOf("Cancel application?", "Save it as a draft to finish it later, or cancel it.")))
        AppHarness.assertReadable(ask.requireView())
        // The device turned while it asks: its answers could not reach the new review, so it closes; back asks
        // again, and saving the draft leaves the review.
        val turned = turn(activity)
        LoginScreens.waitFor(turned, R.id.fragmentApplicationReview)
        val again = current(turned) as FragmentApplicationReview
        AppHarness.waitUntil(10_000) { again.childFragmentManager.fragments.none { it is CancelOrDraftDialog } }
        AppHarness.touch(ProfileScreens.imageView(again.viewBinding.toolbar, R.drawable.ic_arrow_back)!!)
        AppHarness.waitUntil { again.childFragmentManager.fragments.filterIsInstance<CancelOrDraftDialog>().firstOrNull { it.view?.isLaidOut == true }?.also { ask = it } != null }
        ask.requireView().findViewById<View>(R.id.btnUpdateNow)!!.performClick()
        LoginScreens.waitFor(turned, R.id.fragmentContractDetails)
    }

    @Test
    fun aLeaseTerminatedByCourtOrderUploadsTheOrder() {
        val (activity, review) = reviewTermination("LC-2026-0001", listOf("01-01-2026", "31-12-2026"))
        review.viewBinding.btnInitApplication.performClick()

        LoginScreens.waitFor(activity, R.id.fragmentLeaseClosureDocument)
        val screen = current(activity) as FragmentLeaseClosureDocument
        lateinit var add: AddView
        AppHarness.waitUntil { addView(screen.view)?.also { add = it }?.isLaidOut == true }
        AppHarness.assertReadable(activity)
        add.performClick()
        DocumentPicker.pick(activity, "court-order.pdf")
        AppHarness.waitUntil { screen.viewModel.getSelectedDocuments(LeaseClosureViewModel.LEASE_COURT_ORDER) == listOf("court-order.pdf") }

        // Submitted: the order is uploaded, the termination confirmed and sent with its date (today, none picked).
        AppHarness.waitUntil { screen.viewBinding.btnCancelContract.isEnabled }
        screen.viewBinding.btnCancelContract.performClick()
        val confirm = dialog<TerminateContractConfirmDialog>(screen)
        AppHarness.waitUntil { confirm.requireView().isLaidOut }
        AppHarness.assertReadable(activity)
        // The device turned while the confirmation is open: its answer could not reach the new screen, so it
        // closes, and the termination is confirmed again.
        val turned = turn(activity)
        LoginScreens.waitFor(turned, R.id.fragmentLeaseClosureDocument)
        val again = current(turned) as FragmentLeaseClosureDocument
        AppHarness.waitUntil(10_000) { again.childFragmentManager.fragments.none { it is TerminateContractConfirmDialog } }
        AppHarness.waitUntil { again.viewBinding.btnCancelContract.isEnabled }
        again.viewBinding.btnCancelContract.performClick()
        dialog<TerminateContractConfirmDialog>(again).requireView().findViewById<View>(R.id.btnTerminate)!!.performClick()
        val date = dialog<TerminateDateDialog>(again)
        AppHarness.waitUntil { date.requireView().isLaidOut }
        AppHarness.assertReadable(turned)
        date.requireView().findViewById<View>(R.id.btnTerminate)!!.performClick()
        LoginScreens.waitFor(turned, R.id.fragmentContractApprovalStatus)
        AppHarness.waitUntil { textView(current(turned)?.view, turned.getString(R.string.wait_for_landlady_contact)) != null }
        AppHarness.assertReadable(turned)

        // The stand-in holds the application with the DMT, which it moves to only once the court order is uploaded.
        val saved = review.viewModel.applicationReviewRepo.getCertificateApplicationDetails(screen.viewModel.applicationId, null)
        var result: Result<CertificateAndPropertyResponse>? = null
        saved.observeForever { result = it }
        AppHarness.waitUntil { result is Result.Success }
        assertEquals("DMT_REVIEW", (result as Result.Success).data.certificateResponse!!.applicationStatus)
    }
}

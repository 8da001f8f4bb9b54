/*
 * Drives the app under Robolectric from the applications manager's Tasks tab into each task's
 * destination, and checks both the screens and the server's records afterwards. The helpers chain
 * together: signInAsTenant or LoginScreens.signInWithEid yields the activity, openTasks opens the
 * second tab, tapTask scrolls to a row and touches it, and openReview waits for a review that can
 * be acted on. After that, approve or returnWithReason carries the decision to the approval status
 * screen. Data arrives asynchronously, so every check polls through AppHarness.waitUntil. The
 * server starts once before the class and again fresh after each test, so a task one test
 * completes or returns is pending again for the next.
 */
package ae.mitevel.dari.features.application.approval.review

import ae.mitevel.dari.R
import ae.mitevel.dari.activity.AppHarness
import ae.mitevel.dari.activity.MainActivity
import ae.mitevel.dari.commons.ui.extensions.getName
import ae.mitevel.dari.core.local.entity.application.DRCRegistration
import ae.mitevel.dari.core.local.entity.application.DividerField
import ae.mitevel.dari.core.local.entity.applicationmanager.ApplicationProgressStatus
import ae.mitevel.dari.core.local.entity.application.OwnerShipField
import ae.mitevel.dari.core.local.entity.application.TextField
import ae.mitevel.dari.features.application.approval.closuredocument.FragmentLeaseClosureDocument
import ae.mitevel.dari.features.application.approval.confirmapprovaldialog.AcceptContractConfirmDialog
import ae.mitevel.dari.features.application.approval.reject.FragmentReturnRejectContract
import ae.mitevel.dari.features.applications.container.FragmentApplicationManager
import ae.mitevel.dari.features.applications.details.DetailsScreens
import ae.mitevel.dari.features.etisalat.selection.EtisalatSelectionFragment
import ae.mitevel.dari.features.etisalat.success.EtisalatSelectionSuccessFragment
import ae.mitevel.dari.features.payment.status.FragmentContractApprovalStatus
import ae.mitevel.dari.features.applications.tasks.FragmentTasks
import ae.mitevel.dari.features.applications.tasks.TaskAdapter
import ae.mitevel.dari.features.login.LoginScreens
import ae.mitevel.dari.features.myprofile.ProfileScreens
import ae.mitevel.dari.features.payment.paymentsummary.FragmentPaymentSummary
import ae.mitevel.dari.commons.views.radiogroup.RadioButtonData
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.TaskResponseContainer
import ae.mitevel.dari.core.repos.contract.review.CertificateAndPropertyResponse
import ae.mitevel.dari.core.utils.CoreComponentProvider
import ae.mitevel.dari.commons.views.dialog.etisalat.EtisalatBannerDialog
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.allViews
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * A lease waiting for the tenant's approval opens from the Tasks tab on its review; approving it
 * reaches the stand-in, which completes the task, and the status screen then offers Etisalat's
 * connection services; its applicant then pays its registration fee from his task. Returning one
 * with a reason sends it back to the applicant.
 */
@RunWith(RobolectricTestRunner::class)
class TaskApprovalTest {

    companion object {
        /**
         * Runs once, before any test, so the first sign-in has a server to reach; every later test
         * gets a fresh one from freshServer.
         */
        @BeforeClass
        @JvmStatic
        fun startServer() = AppHarness.startServer()
    }

    /** Tests approve or return seeded tasks: the next one starts on a fresh stand-in (the app reads its address at its start). */
    @After
    fun freshServer() = AppHarness.startServer(fresh = true)

    /**
     * The activity's top-level navigation host. Its primaryNavigationFragment is the screen shown
     * at the top level, which the tests cast to the fragment they expect, so a cast fails at once
     * if navigation went elsewhere.
     */
    private fun host(activity: MainActivity) =
        activity.supportFragmentManager.findFragmentById(R.id.navHostContainer) as NavHostFragment

    /**
     * Looks one level deeper, into the first NavHostFragment nested in host, and returns its
     * current screen. It gives null while that nested host or its screen is not there yet, so
     * waitUntil can keep polling on it.
     */
    private fun shown(host: Fragment): Fragment? =
        host.childFragmentManager.fragments.filterIsInstance<NavHostFragment>().firstOrNull()
            ?.childFragmentManager?.primaryNavigationFragment

    /**
     * Searches the view tree depth-first and collects every RecyclerView. It does not descend into
     * a RecyclerView's own children, so lists nested inside rows are not returned.
     */
    private fun recyclers(view: View): List<RecyclerView> = when (view) {
        is RecyclerView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { recyclers(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Signs in as Sara (the tenant, unified number). */
    private fun signInAsTenant(): MainActivity {
        // Unified-number sign-in, confirmed with an OTP. The helper returns only once home is
        // shown, so callers always start from a signed-in main screen.
        val activity = LoginScreens.openLanding()
        LoginScreens.tap(activity, R.id.BtnSignupWithUnifiedNumber)
        LoginScreens.waitFor(activity, R.id.fragmentUnifiedNumber)
        LoginScreens.type(activity, R.id.ETUNifiedNumber, "300400")
        LoginScreens.tap(activity, R.id.BtnNext)
        LoginScreens.enterOtp(activity, "1234")
        LoginScreens.waitFor(activity, R.id.fragmentHome)
        return activity
    }

    /** Opens the Tasks tab of the applications manager. */
    private fun openTasks(activity: MainActivity): FragmentTasks {
        // Setting the selected item navigates the same way a tap on the bottom bar does.
        activity.bottomNavView.selectedItemId = R.id.nav_applications
        LoginScreens.waitFor(activity, R.id.fragmentApplications)
        val manager = host(activity).childFragmentManager.primaryNavigationFragment as FragmentApplicationManager
        // The tabs are filled asynchronously, so the test waits for at least two before invoking
        // the click listener directly with index 1.
        AppHarness.waitUntil { manager.viewBinding.tabs.tabs.size > 1 }
        manager.viewBinding.tabs.onTabClickedListener(manager.viewBinding.tabs.tabs[1])
        lateinit var tasks: FragmentTasks
        // Polls until the nested host shows FragmentTasks with a created view. The also captures
        // it, so the lateinit is assigned by the same poll whose condition succeeds.
        AppHarness.waitUntil { (shown(manager) as? FragmentTasks)?.also { tasks = it }?.view != null }
        return tasks
    }

    /**
     * Reads application numbers from the paging adapter's current snapshot, so only the items
     * loaded so far are searched.
     */
    private fun numbers(tasks: FragmentTasks) = tasks.tasksAdapter.snapshot().items.map { it.applicationNumber }

    /** Taps the task row of this application, as the user does. */
    private fun tapTask(tasks: FragmentTasks, number: String) {
        // Waits for the row to load before its index is taken; the index is computed after the
        // wait.
        AppHarness.waitUntil { numbers(tasks).contains(number) }
        val position = numbers(tasks).indexOf(number)
        AppHarness.assertReadable(tasks.requireActivity() as MainActivity)
        // The tasks adapter may be attached directly or wrapped in a ConcatAdapter, so both cases
        // are matched by identity.
        val list = recyclers(tasks.requireView()).first {
            it.adapter === tasks.tasksAdapter || (it.adapter as? ConcatAdapter)?.adapters?.contains(tasks.tasksAdapter) == true
        }
        // The list scrolls back to its top once after its source shows, so it is scrolled again until the row stays in view.
        AppHarness.waitUntil {
            // Each poll either finds a TaskVH bound at the position, or scrolls there and yields
            // false so that waitUntil polls again.
            list.findViewHolderForAdapterPosition(position) is TaskAdapter.TaskVH || false.also { list.scrollToPosition(position) }
        }
        // A touch rather than performClick, so the row's own touch handling runs as it would for a
        // user.
        AppHarness.touch(list.findViewHolderForAdapterPosition(position)!!.itemView)
    }

    /**
     * Used only for tasks that land on the review. It waits for the loaded task and for a visible,
     * enabled accept button, because approve clicks that button at once.
     */
    private fun openReview(activity: MainActivity, tasks: FragmentTasks, number: String): FragmentApplicationReview {
        tapTask(tasks, number)
        LoginScreens.waitFor(activity, R.id.fragmentApplicationReview)
        lateinit var review: FragmentApplicationReview
        AppHarness.waitUntil {
            (host(activity).childFragmentManager.primaryNavigationFragment as? FragmentApplicationReview)
                ?.also { review = it }?.viewModel?.task != null &&
                review.viewBinding.btnAccept.visibility == View.VISIBLE && review.viewBinding.btnAccept.isEnabled
        }
        AppHarness.assertReadable(activity)
        return review
    }

    /** Approve asks for the confirmation first: both boxes ticked, it ends on the approval status screen. */
    private fun approve(activity: MainActivity, review: FragmentApplicationReview) {
        // The click opens AcceptContractConfirmDialog as a child fragment of the review, not as a
        // navigation destination, so the dialog is looked for in the review's
        // childFragmentManager.
        review.viewBinding.btnAccept.performClick()
        lateinit var dialog: AcceptContractConfirmDialog
        AppHarness.waitUntil {
            review.childFragmentManager.fragments.filterIsInstance<AcceptContractConfirmDialog>().firstOrNull()
                ?.also { dialog = it }?.view?.isLaidOut == true
        }
        AppHarness.assertReadable(activity)
        // Submit stays disabled until both boxes are ticked; the wait below confirms the button
        // responded before it is clicked.
        dialog.viewBinding.CBConfirm.isChecked = true
        dialog.viewBinding.CBConfirm2.isChecked = true
        AppHarness.waitUntil { dialog.viewBinding.btnSubmit.isEnabled }
        dialog.viewBinding.btnSubmit.performClick()
        // Both tests that approve end here, on the approval status screen.
        LoginScreens.waitFor(activity, R.id.fragmentContractApprovalStatus)
    }

    @Test
    fun approvingATenantTaskCompletesItAtTheStandInAndItsEtisalatOfferIsConfirmed() {
        val activity = signInAsTenant()
        val tasks = openTasks(activity)
        val review = openReview(activity, tasks, "LR-7011")
        // The review's id and number come from the tapped task; 7011 is the numeric id behind
        // LR-7011 and is reused below to query the pending tasks.
        assertEquals(7011L, review.viewModel.applicationID)
        assertEquals("LR-7011", review.viewModel.applicationNumber)
        assertEquals(activity.getString(R.string.approve), review.viewBinding.btnAccept.text.toString())

        approve(activity, review)

        // The stand-in accepted the approval: the approval status screen, and no task of LR-7011 is pending.
        val pending = (RuntimeEnvironment.getApplication() as CoreComponentProvider).provideCoreComponent().taskRepo().getApplicationPendingTasks(7011L)
        // The repository answers with LiveData. observeForever captures each emission, so the wait
        // skips over loading states until a Success arrives. An empty or null task list then shows
        // that the approval completed the task.
        var result: Result<TaskResponseContainer>? = null
        pending.observeForever { result = it }
        AppHarness.waitUntil { result is Result.Success }
        assertEquals(emptyList<Any>(), (result as Result.Success).data.tasks.orEmpty())

        // The approving tenant is offered Etisalat's services: the banner opens the offer, where
        // confirming waits for a choice; mobile confirmed, the stand-in's lead reference shows.
        val status = host(activity).childFragmentManager.primaryNavigationFragment as FragmentContractApprovalStatus
        AppHarness.assertReadable(activity)
        lateinit var banner: EtisalatBannerDialog
        // The offer banner is a dialog child of the status screen. Once it is laid out, its image
        // is the tap target that opens the offer.
        AppHarness.waitUntil {
            status.childFragmentManager.fragments.filterIsInstance<EtisalatBannerDialog>().firstOrNull()
                ?.also { banner = it }?.view?.isLaidOut == true
        }
        AppHarness.assertReadable(activity)
        banner.viewBinding.imageView.performClick()
        LoginScreens.waitFor(activity, R.id.etisalatSelectionFragment)
        val offer = host(activity).childFragmentManager.primaryNavigationFragment as EtisalatSelectionFragment
        AppHarness.waitUntil { offer.view != null }
        // The toolbar's close (the offer's cancel) shows its image.
        assertEquals(R.drawable.ic_close, shadowOf(offer.viewBinding.toolbar.findViewById<TextView>(R.id.TVAction2)!!.compoundDrawablesRelative[0]).createdFromResId)
        AppHarness.assertReadable(activity)
        // Next stays disabled until a service is chosen; picking mobile enables it.
        assertFalse(offer.viewBinding.BtnNext.isEnabled)
        offer.viewBinding.btnMobile.performClick()
        AppHarness.waitUntil { offer.viewBinding.BtnNext.isEnabled }
        // BtnNext wraps the clickable view, so the click goes to its inner view with id btn.
        offer.viewBinding.BtnNext.findViewById<View>(R.id.btn)!!.performClick()
        LoginScreens.waitFor(activity, R.id.etisalatSelectionSuccessFragment)
        val success = host(activity).childFragmentManager.primaryNavigationFragment as EtisalatSelectionSuccessFragment
        // Waits for the reference the server returns, recognised by its prefix, since it arrives
        // after the screen is shown.
        AppHarness.waitUntil { success.view != null && success.viewBinding.refValue.text.startsWith("ETL-") }
        AppHarness.assertReadable(activity)
    }

    @Test
    fun theApplicantPaysTheFeeOfALeaseItsTenantApprovedFromHisTaskAndItsContractIsReady() {
        // Sara approves LR-7012 and signs out.
        val activity = signInAsTenant()
        // Once the tenant approves LR-7012, the applicant's fee task exists. Signing out clears
        // the session so the applicant can sign in on the same activity.
        approve(activity, openReview(activity, openTasks(activity), "LR-7012"))
        ProfileScreens.openMenu(activity)
        ProfileScreens.tapOption(activity, R.string.logout)
        LoginScreens.waitFor(activity, R.id.FragmentLogin)

        // Ahmed, its applicant, has its fee task: it opens the lease's payment summary, whose rows add up to what he pays.
        LoginScreens.signInWithEid(activity)
        // For the applicant, the same task row opens the payment summary instead of the review.
        tapTask(openTasks(activity), "LR-7012")
        LoginScreens.waitFor(activity, R.id.fragmentPaymentSummary)
        val summary = host(activity).childFragmentManager.primaryNavigationFragment as FragmentPaymentSummary
        fun shown() = DetailsScreens.shownTexts(summary.viewBinding.fieldsLL)
        // Waits for both an enabled checkout and the total row, because the fields are drawn only
        // after the fee data arrives.
        AppHarness.waitUntil { summary.viewBinding.btnCheckout.isEnabled && activity.getString(R.string.total_amount) in shown() }
        fun aed(amount: String) = activity.getString(R.string.num_form_textview_value_aed, amount, activity.getString(R.string.aed))
        // shownTexts gives the texts in screen order, so windowed(2) pairs each label with the
        // text that follows it, and every expected label must be followed by its AED amount.
        // 1,000.00 + 525.00 gives the 1,525.00 total, which the checkout button's text must also
        // end with.
        shown().windowed(2).let { rows ->
            for (row in listOf(R.string.registration_fee to "1,000.00", R.string.other_fees to "525.00", R.string.total_amount to "1,525.00"))
                assertTrue("$rows", listOf(activity.getString(row.first), aed(row.second)) in rows)
        }
        assertTrue(summary.viewBinding.btnCheckout.findViewById<TextView>(R.id.textTV)!!.text.endsWith("1,525.00"))
        AppHarness.assertReadable(activity)

        // Paid from his wallet: the status screen says the contract is ready to download.
        summary.viewBinding.fieldsLL.allViews.first { it.id == R.id.radioButton && (it.tag as? RadioButtonData)?.id == "WALLET" }.performClick()
        AppHarness.touch(summary.viewBinding.btnCheckout.findViewById<View>(R.id.textTV)!!)
        LoginScreens.waitFor(activity, R.id.fragmentContractApprovalStatus)
        val status = host(activity).childFragmentManager.primaryNavigationFragment as FragmentContractApprovalStatus
        // The title is filled in after the screen loads, so the test waits for non-empty text
        // before comparing.
        AppHarness.waitUntil { status.viewBinding.titleTV.text.isNotEmpty() }
        assertEquals(activity.getString(R.string.your_downloaded, activity.getString(R.string.doc_name_lease_contract)), status.viewBinding.titleTV.text.toString())
        AppHarness.assertReadable(activity)
        // Download (the button's word) offers his receipt first, then the contract.
        AppHarness.touch(status.viewBinding.downloadButtons.findViewById<View>(R.id.titleTV)!!)
        // The download options sit in a PopupWindow outside the activity's view tree, so the
        // latest popup is found through the shadow application. Each poll measures and lays it out
        // by hand at 800 by 800 so its RecyclerView binds rows. A holder at position 1 means both
        // options are bound.
        val documents = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<RecyclerView>(R.id.optionsRV)!!
        AppHarness.waitUntil {
            documents.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
            documents.layout(0, 0, 800, 800)
            documents.findViewHolderForAdapterPosition(1) != null
        }
        // The receipt option must come first, at position 0.
        assertEquals(activity.getString(R.string.download_payment_receipt), (documents.findViewHolderForAdapterPosition(0)!!.itemView as TextView).text.toString())

        // Sara's applications list reads LR-7012 completed, as its record is once paid.
        ProfileScreens.openMenu(activity)
        ProfileScreens.tapOption(activity, R.string.logout)
        LoginScreens.waitFor(activity, R.id.FragmentLogin)
        // The tenant signs back in, and the row's status text is compared with the localized name
        // of COMPLETED.
        val row = DetailsScreens.row(signInAsTenant(), "LR-7012").findViewById<TextView>(R.id.TVApplicationStatus)!!
        assertEquals(activity.getString(ApplicationProgressStatus.COMPLETED.getName()!!), row.text.toString())
    }

    @Test
    fun aDisputeTaskOpensItsReviewWithTheDisputesSections() {
        // Sara's plaintiff approval of her DRC-7062 opens on the dispute controller's sections, not the lease-and-sell ones.
        val activity = signInAsTenant()
        // The task opens the review, but this test needs the fields, not the accept button, so it
        // waits only for groupsAndFields instead of calling openReview.
        tapTask(openTasks(activity), "DRC-7062")
        LoginScreens.waitFor(activity, R.id.fragmentApplicationReview)
        lateinit var review: FragmentApplicationReview
        AppHarness.waitUntil {
            (host(activity).childFragmentManager.primaryNavigationFragment as? FragmentApplicationReview)
                ?.also { review = it }?.viewModel?.groupsAndFields?.value != null
        }
        assertEquals(DRCRegistration, review.viewModel.applicationType)
        AppHarness.assertReadable(activity)
        val (groups, fields) = review.viewModel.groupsAndFields.value!!
        assertTrue(groups.map { it.key }.containsAll(listOf("DISPUTE_INFO_PANEL", "PLAINTIFFS_INFO_PANEL", "DEFENDERS_INFO_PANEL")))
        assertEquals("Unpaid rent", fields.getValue("DISPUTE_INFO_PANEL").filterIsInstance<TextField>().first { it.key == "DISPUTE_SUBJECT" }.value)
        assertEquals("Ahmed Saeed", fields.getValue("DEFENDERS_INFO_PANEL").filterIsInstance<OwnerShipField>().single().ownerName)

        // Returned with a reason, the stand-in takes the answer and the approval status screen follows.
        returnWithReason(activity, review, "The claimed amount is wrong")
        // The return ends on the same approval status screen an approval reaches.
        LoginScreens.waitFor(activity, R.id.fragmentContractApprovalStatus)
    }

    @Test
    fun aSaleTaskEndsItsSellerAndBuyerSectionsWithoutADivider() {
        // Ahmed's SP-7002 task opens on the sale's review: its one seller and one buyer close their sections.
        val activity = LoginScreens.openLanding()
        LoginScreens.signInWithEid(activity)
        tapTask(openTasks(activity), "SP-7002")
        LoginScreens.waitFor(activity, R.id.fragmentApplicationReview)
        lateinit var review: FragmentApplicationReview
        AppHarness.waitUntil {
            (host(activity).childFragmentManager.primaryNavigationFragment as? FragmentApplicationReview)
                ?.also { review = it }?.viewModel?.groupsAndFields?.value != null
        }
        val fields = review.viewModel.groupsAndFields.value!!.second
        // The first text field in the selling section other than the total is the seller's name
        // row.
        assertEquals("seller_name", fields.getValue("SELLING_PERCENTAGE").filterIsInstance<TextField>().first { it.key != "Total_selling_percentage" }.key)
        // The seller section must not end with a DividerField, and the buyer section's last field
        // must be its buying percentage.
        assertFalse(fields.getValue("SELLING_PERCENTAGE").last() is DividerField)
        assertEquals("buying_percentage", fields.getValue("Buyer_details").last().key)
    }

    @Test
    fun aReturnedTerminationOpensItsClosureDocumentsFromItsTask() {
        // Ahmed's court-order termination LT-7020, returned by the DMT: its review's accept leads to the closure documents.
        val activity = LoginScreens.openLanding()
        LoginScreens.signInWithEid(activity)
        // openReview waits for the accept button but not for the fields, so the fields get their
        // own wait below.
        val review = openReview(activity, openTasks(activity), "LT-7020")
        // Its rent is paid in 4 installments, as the contract's details read it.
        AppHarness.waitUntil { review.viewModel.groupsAndFields.value != null }
        // Fields from every group are flattened, so numberOfInstallment is found whichever group
        // holds it.
        assertEquals("4", review.viewModel.groupsAndFields.value!!.second.values.flatten().filterIsInstance<TextField>()
            .first { it.key == "numberOfInstallment" }.value)
        // For this returned termination, accept leads to the closure document screen, whose view
        // model must hold application id 7020.
        review.viewBinding.btnAccept.performClick()
        LoginScreens.waitFor(activity, R.id.fragmentLeaseClosureDocument)
        assertEquals(7020L, (host(activity).childFragmentManager.primaryNavigationFragment as FragmentLeaseClosureDocument).viewModel.applicationId)
        AppHarness.assertReadable(activity)
    }

    /**
     * Only the navigation is checked: this task's row leads straight to the resubmission screen.
     */
    @Test
    fun aReturnedCompanyTaskOpensItsResubmission() {
        val activity = LoginScreens.openLanding()
        LoginScreens.signInWithEid(activity)
        tapTask(openTasks(activity), "AC-7008")
        LoginScreens.waitFor(activity, R.id.fragmentResubmitContract)
    }

    /** The review's left button opens the return-or-reject sheet; the user picks "return with feedback" and sends [reason]. */
    private fun returnWithReason(activity: MainActivity, review: FragmentApplicationReview, reason: String) {
        // The button opens a popup of options, reached through the shadow application and laid out
        // by hand like the download list; position 0 is the return-with-feedback option.
        review.viewBinding.btnRejectAndReturn.performClick()
        val options = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
            .findViewById<RecyclerView>(R.id.optionsRV)!!
        AppHarness.waitUntil {
            options.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
            options.layout(0, 0, 800, 800)
            options.findViewHolderForAdapterPosition(0) != null
        }
        options.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        LoginScreens.waitFor(activity, R.id.fragmentReturnRejectContract)
        // The return-or-reject screen is a top-level destination, so it is taken from the
        // activity's host.
        val screen = host(activity).childFragmentManager.primaryNavigationFragment as FragmentReturnRejectContract
        AppHarness.waitUntil { screen.view != null }
        AppHarness.assertReadable(activity)
        // No reason, no submit.
        assertFalse(screen.viewBinding.btnTerminate.isEnabled)
        // Typing the reason enables btnTerminate, and tapping it sends the return. Callers then
        // wait for the status screen themselves.
        LoginScreens.type(activity, R.id.ETReason, reason)
        LoginScreens.tap(activity, R.id.btnTerminate)
    }

    @Test
    fun returningATenantTaskWithAReasonSendsItBackToTheApplicantWithTheReason() {
        val activity = signInAsTenant()
        // This uses LR-7012 like the payment test; freshServer restores it as pending between the
        // two.
        val review = openReview(activity, openTasks(activity), "LR-7012")

        returnWithReason(activity, review, "The rent differs from what we agreed")

        // The approval status screen; the stand-in holds LR-7012 returned to the applicant with the reason.
        LoginScreens.waitFor(activity, R.id.fragmentContractApprovalStatus)
        // Reads the application with id 7012 back from the server, observing until a Success
        // arrives. Its certificateResponse must then carry the RETURNED status and the reason
        // typed above.
        val details = (RuntimeEnvironment.getApplication() as CoreComponentProvider).provideCoreComponent()
            .applicationReviewRepo().getCertificateApplicationDetails(7012L, null)
        var result: Result<CertificateAndPropertyResponse>? = null
        details.observeForever { result = it }
        AppHarness.waitUntil { result is Result.Success }
        val application = (result as Result.Success).data.certificateResponse!!
        assertEquals("RETURNED", application.progressStatus)
        assertEquals("The rent differs from what we agreed", application.cancelRejectReason)
    }
}

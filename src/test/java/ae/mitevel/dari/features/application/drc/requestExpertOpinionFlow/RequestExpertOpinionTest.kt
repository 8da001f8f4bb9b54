/*
 * Opens the DRC flow to get a new dispute, takes its application id from the DRC repository, and
 * runs the expert opinion flow on that dispute. In that flow two report terms are added, the first
 * is edited and then removed, and the opinion is submitted. The nested write helper covers one
 * visit to the add-report screen, from the prefilled input back to the flow. At the end the saved
 * application is loaded to check its status and that only the second term is kept.
 */
package ae.mitevel.dari.features.application.drc.requestExpertOpinionFlow

import ae.mitevel.dari.R
import ae.mitevel.dari.activity.AppHarness
import ae.mitevel.dari.activity.MainActivity
import ae.mitevel.dari.commons.views.application.NumberedTextListView
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.features.application.base.StepScreen
import ae.mitevel.dari.features.application.drc.DrcFlowDirections
import ae.mitevel.dari.features.application.drc.RequestExpertOpinionFlowDirections
import ae.mitevel.dari.features.application.drc.registerDisputeFlow.DRCController
import ae.mitevel.dari.features.application.drc.requestExpertOpinionFlow.addReport.AddReportFragment
import ae.mitevel.dari.features.login.LoginScreens
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.children
import androidx.navigation.fragment.NavHostFragment
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * An expert's opinion on a dispute: the flow loads the dispute, report terms written on the add-report
 * screen are kept on the stand-in and listed (one opened with its words by its Edit, then taken off by its
 * Remove), and submitting the opinion (which the stand-in refuses without a term) ends on the success screen.
 */
@RunWith(RobolectricTestRunner::class)
class RequestExpertOpinionTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            // Set before AppHarness.startServer and cleared after the class, so the property does
            // not reach other test classes.
            System.setProperty("robolectric.useRealSpinnerSelection", "true")
            AppHarness.startServer()
        }

        @AfterClass
        @JvmStatic
        fun spinners() {
            System.clearProperty("robolectric.useRealSpinnerSelection")
        }
    }

    /**
     * Returns null while no primary fragment is set, so an is or as? check on it stays false until
     * the screen changes.
     */
    private fun shown(activity: MainActivity) =
        (activity.supportFragmentManager.findFragmentById(R.id.navHostContainer) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment

    private fun views(view: View?): Sequence<View> = if (view == null) emptySequence() else
        sequenceOf(view) + ((view as? ViewGroup)?.children?.flatMap { views(it) } ?: emptySequence())

    @Test
    fun anExpertWritesAReportTermAndSubmitsTheOpinion() {
        val activity = LoginScreens.openLanding()
        LoginScreens.signInWithEid(activity)
        // The dispute the opinion is given on: a new one of this test's own.
        AppHarness.navController(activity).navigate(DrcFlowDirections.startDrcFlow(-1L))
        val dispute = StepScreen(activity, R.id.drcFragment)
        dispute.showsStep("DISPUTE_TYPE")
        val repo = (dispute.flow.viewModel.applicationController as DRCController).drcRepo
        // Only the first step is waited for; by then the repository holds the application id read
        // here, which the expert opinion flow and the final load both use.
        val disputeId = repo.applicationId

        AppHarness.navController(activity).navigate(RequestExpertOpinionFlowDirections.startRequestExpertOpinionFlow(disputeId))
        AppHarness.waitUntil { shown(activity) is RequestExpertOpinionFragment }
        val screen = StepScreen(activity, R.id.requestExpertOpinionFragment)
        screen.showsStep("ACCEPT_NEW_WORK")

        // The report terms step: "+ Add report" under the (empty) list opens the add-report screen.
        lateinit var reports: NumberedTextListView
        // The list field is looked up inside the inner nav host's current step, and it counts as
        // ready only once its add action, R.id.textTv, exists.
        AppHarness.waitUntil {
            val step = (screen.flow.childFragmentManager.findFragmentById(R.id.nav_directory_inner) as NavHostFragment)
                .childFragmentManager.primaryNavigationFragment?.view
            views(step).filterIsInstance<NumberedTextListView>().firstOrNull { it.key == "FIELD_EXPERT_REPORT" }
                ?.also { reports = it }?.findViewById<View>(R.id.textTv) != null
        }
        // shown is the text the input must already hold before it is replaced: empty for a new
        // term, the old words for an edit. Waiting on it, and then on the enabled submit, keeps
        // the click from firing before the screen is filled in.
        fun write(text: String, shown: String = "") {
            LoginScreens.waitFor(activity, R.id.addReportFragment)
            lateinit var addReport: AddReportFragment
            AppHarness.waitUntil { (shown(activity) as? AddReportFragment)?.also { addReport = it }?.view != null }
            val input = views(addReport.viewBinding.inputReport).filterIsInstance<EditText>().first()
            AppHarness.waitUntil { input.text.toString() == shown }
            input.setText(text)
            AppHarness.waitUntil { addReport.viewBinding.btnSubmit.isEnabled }
            StepScreen.readable(activity)
            // The click goes to the inner R.id.btn; the flow must then show the new text, which
            // confirms that the term was kept and listed.
            addReport.viewBinding.btnSubmit.findViewById<View>(R.id.btn)!!.performClick()
            LoginScreens.waitFor(activity, R.id.requestExpertOpinionFragment)
            screen.shows(text)
        }
        reports.findViewById<View>(R.id.textTv)!!.performClick()
        write("The keys were not returned.")
        // With one term listed, the add action is the add_report text prefixed by "+ ", not the
        // textTv used on the empty list.
        screen.tap("+ " + activity.getString(R.string.add_report))
        write("The rent was paid late twice.")
        // The first term's Edit opens it with its words; its Remove, confirmed, takes it off the list.
        screen.touch(activity.getString(R.string.edit))
        // Edit must open the add-report screen already holding "The keys were not returned."; that
        // text is then replaced with "The keys were returned late.".
        write("The keys were returned late.", "The keys were not returned.")
        screen.touch(activity.getString(R.string.remove))
        screen.confirm(activity.getString(R.string.remove))
        // Waits until no TextView in the current step shows the edited term, so the removal is
        // done before the flow moves on.
        AppHarness.waitUntil {
            val step = (screen.flow.childFragmentManager.findFragmentById(R.id.nav_directory_inner) as NavHostFragment).childFragmentManager.primaryNavigationFragment?.view
            step != null && views(step).none { it is TextView && it.text.toString() == "The keys were returned late." }
        }
        screen.next()
        screen.showsStep("DOWNLOAD_NOTIFICATION")
        screen.next()
        screen.showsStep("REVIEW")
        screen.next()
        screen.endsOn(R.id.drcSuccessFragment)

        val saved = runBlocking { repo.getApplicationDetails(disputeId) } as Result.Success
        assertEquals("EXPERT_OPINION_SUBMITTED", saved.data.applicationDetails?.applicationStatus)
        // Of the three texts written, only the second remains, because the first term was edited
        // and then removed.
        assertEquals(listOf("The rent was paid late twice."), saved.data.disputeTerms?.map { it.term })
    }
}

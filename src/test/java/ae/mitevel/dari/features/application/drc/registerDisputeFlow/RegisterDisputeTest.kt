/*
 * Drives a dispute registration under Robolectric from the services hub through every step to the
 * success screen. It then loads the saved application from the DRC repository and checks what each
 * step stored. The private helpers find views the same way throughout: shown gives the top
 * fragment of the main nav host, stepView the fragment inside the flow's inner nav host, and views
 * walks any subtree so that field, idTitle, type and choose can search it. Each lookup sits inside
 * AppHarness.waitUntil, because lists, look-ups and navigation finish after the call that starts
 * them.
 */
package ae.mitevel.dari.features.application.drc.registerDisputeFlow

import ae.mitevel.dari.R
import ae.mitevel.dari.activity.AppHarness
import ae.mitevel.dari.activity.MainActivity
import ae.mitevel.dari.commons.views.application.EmptyScreenView
import ae.mitevel.dari.commons.views.application.ReBindableView
import ae.mitevel.dari.commons.views.application.SelectOrAddPropertyView
import ae.mitevel.dari.commons.views.application.AddClaimDemandView
import ae.mitevel.dari.commons.views.dropdown.DropdownView
import ae.mitevel.dari.core.local.entity.application.DocumentUploadField
import ae.mitevel.dari.core.local.entity.services.ServiceType
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.features.application.base.StepScreen
import ae.mitevel.dari.features.application.drc.registerDisputeFlow.addDRCParty.AddDRCPartyFragment
import ae.mitevel.dari.features.application.drc.registerDisputeFlow.addclaimdemand.AddClaimDemandFragment
import ae.mitevel.dari.features.application.drc.registerDisputeFlow.property.AddPropertyManuallyFragment
import ae.mitevel.dari.features.applications.details.DetailsScreens
import ae.mitevel.dari.features.login.LoginScreens
import ae.mitevel.dari.features.services.list.sub.ServicesHub
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Registering a dispute from the services hub: type, category and subject picked in the spinners, a
 * property added by hand, the plaintiff (a look-up without the Emirates ID is refused) and a
 * non-resident defendant looked up and added, no representative, a claim and the description, the
 * plaintiff's ID document picked on the device; the stand-in takes the checkout and holds each
 * step's data once.
 */
@RunWith(RobolectricTestRunner::class)
class RegisterDisputeTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            // Set before AppHarness.startServer and cleared in the @AfterClass method, so the
            // property holds for every test in this class and does not carry over to later classes
            // in the same JVM.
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
     * The cast uses as, not as?, so a navHostContainer that holds anything other than a
     * NavHostFragment throws; only the primary fragment itself may come back null.
     */
    private fun shown(activity: MainActivity): Fragment? =
        (activity.supportFragmentManager.findFragmentById(R.id.navHostContainer) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment

    /**
     * T is reified, so the as? T check below tests the real class; a fragment of another type, or
     * one whose view is not yet created, keeps the wait going. The match is captured into a
     * lateinit var from inside the lambda, and StepScreen.readable runs on the activity before it
     * is returned.
     */
    private inline fun <reified T : Fragment> screen(activity: MainActivity, destination: Int): T {
        LoginScreens.waitFor(activity, destination)
        lateinit var found: T
        AppHarness.waitUntil { (shown(activity) as? T)?.also { found = it }?.view != null }
        StepScreen.readable(activity)
        return found
    }

    /**
     * A lazy depth-first walk in pre-order, where a view comes before its children. For a
     * LinearLayout holding a TextView and a FrameLayout with an EditText, the order is
     * LinearLayout, TextView, FrameLayout, EditText. A null root yields nothing, so callers
     * polling a view not yet created just find no match.
     */
    private fun views(view: View?): Sequence<View> = if (view == null) emptySequence() else
        sequenceOf(view) + ((view as? ViewGroup)?.children?.flatMap { views(it) } ?: emptySequence())

    /**
     * Safe calls follow the flow, so while the inner nav host or its step fragment is missing this
     * returns null instead of throwing.
     */
    private fun stepView(steps: StepScreen): View? =
        (steps.flow.childFragmentManager.findFragmentById(R.id.nav_directory_inner) as? NavHostFragment)
            ?.childFragmentManager?.primaryNavigationFragment?.view

    /** The view of field [key] on the current step, once shown. */
    private inline fun <reified T : View> field(steps: StepScreen, key: String): T {
        lateinit var found: T
        // The search runs again on every poll, since the step's view changes as the flow moves on;
        // views that are not a ReBindableView give a null key and never match.
        AppHarness.waitUntil {
            views(stepView(steps)).filterIsInstance<T>().firstOrNull { (it as? ReBindableView)?.key == key }?.also { found = it } != null
        }
        return found
    }

    /** Waits until the party card on [screen] titles its ID number [title]. */
    private fun idTitle(screen: Fragment, title: String) = AppHarness.waitUntil {
        // isShown leaves out a title view that exists but is hidden; the cast throws if
        // R.id.TVIdTitle is set on a view that is not a TextView.
        views(screen.view).any { it.id == R.id.TVIdTitle && it.isShown && (it as TextView).text.toString() == title }
    }

    /**
     * Takes the first EditText in the subtree, which is the input itself if it is one, and throws
     * NoSuchElementException when there is none.
     */
    private fun type(input: View, text: String) = views(input).filterIsInstance<EditText>().first().setText(text)

    /** Picks the option [id] in a screen's dropdown, as a user does in its spinner. */
    private fun choose(dropdown: DropdownView, id: Any) {
        val spinner = dropdown.findViewById<Spinner>(R.id.spinner)!!
        // Options are filled in after the screen opens, so this waits until one carries id. The
        // match uses equals on boxed values, so the type must agree: the Int 2 never equals a Long
        // id of 2L.
        AppHarness.waitUntil { (0 until spinner.count).any { (spinner.getItemAtPosition(it) as DropdownView.Option).id == id } }
        spinner.setSelection((0 until spinner.count).first { (spinner.getItemAtPosition(it) as DropdownView.Option).id == id })
        // setSelection only requests the change; the caller goes on once the spinner reports this
        // option as selected.
        AppHarness.waitUntil { (spinner.selectedItem as DropdownView.Option).id == id }
    }

    private fun press(button: View) {
        // The wait is on the outer view, but the click goes to its child R.id.btn.
        AppHarness.waitUntil { button.isEnabled }
        button.findViewById<View>(R.id.btn)!!.performClick()
    }

    @Test
    fun aDisputeIsSubmittedWithItsPropertyPartiesClaimAndDocument() {
        val activity = LoginScreens.openLanding()
        LoginScreens.signInWithEid(activity)
        AppHarness.navController(activity)
            .navigate(Uri.parse("dari://www.dari.com/subservices/-1/-1/-1/TAWTHEEQ/UNIT/DISPUTE_SERVICES/-1"))
        LoginScreens.waitFor(activity, R.id.fragmentSubServices)
        ServicesHub.tap(activity, R.id.RVMainServices, ServiceType.DISPUTE_SERVICES)
        ServicesHub.tap(activity, R.id.RVSubServices, ServiceType.DISPUTE_REGISTRATION)

        val steps = StepScreen(activity, R.id.drcFragment)
        steps.showsStep("DISPUTE_TYPE")
        // The eight are DISPUTE_TYPE, SELECT_PROPERTY, PLAINTIFF_INFO, DEFENTANT_INFO,
        // ADD_REPRESENTATIVE, DISPUTE_DETAILS, UPLOAD_DOCUMENT and REVIEW, the steps this test
        // passes through in order.
        assertEquals(8, steps.flow.viewModel.steps.value?.size)
        // the category list opens once a type is picked, the subjects once a category is
        steps.pick("FIELD_DISPUTE_TYPE", "1")
        steps.pick("FIELD_DISPUTE_CATEGORY", "1")
        steps.shows("Rent payment")
        steps.pick("FIELD_DISPUTE_SUBJECT", "1")
        steps.next()

        // A property not in the user's list, added by hand.
        steps.showsStep("SELECT_PROPERTY")
        val choice = field<SelectOrAddPropertyView>(steps, "FIELD_SELECT_ADD_PROPERTY")
        val words = listOf(R.id.selectBtn, R.id.orTV, R.id.addBtn).map { choice.findViewById<TextView>(it)!! }
        // Only shown views are kept and sorted by their top, so the assertion checks that the
        // three texts appear in this order from top to bottom, not just that they exist.
        assertEquals(listOf("Select properties", "or", "Add property"), words.filter { it.isShown }.sortedBy { it.top }.map { it.text.toString() })
        AppHarness.touch(choice.findViewById<View>(R.id.addBtn)!!)
        val property = screen<AddPropertyManuallyFragment>(activity, R.id.addPropertyManuallyFragment)
        choose(property.viewBinding.municipalityOption, 2L)
        choose(property.viewBinding.districtOption, 21L)
        choose(property.viewBinding.communityOption, 211L)
        type(property.viewBinding.plotNumber, "C-99")
        press(property.viewBinding.proceedBtn)
        LoginScreens.waitFor(activity, R.id.drcFragment)
        steps.next()

        // The plaintiff: without an Emirates ID the look-up is refused, with it the user is found.
        steps.showsStep("PLAINTIFF_INFO")
        field<EmptyScreenView>(steps, "FIELD_EMPTY_PLAINTIFFS").performClick()
        val plaintiff = screen<AddDRCPartyFragment>(activity, R.id.addDRCPartyFragment)
        AppHarness.waitUntil { DetailsScreens.shownTexts(plaintiff.requireView()).containsAll(listOf("Add plaintiff", "Type of plaintiff")) }
        // The type header heads the category it asks for.
        val form = DetailsScreens.shownTexts(plaintiff.requireView())
        // The shown texts serve as the failure message. indexOfFirst gives -1 when no text starts
        // with the category label, so a missing label fails the check as well.
        assertTrue(form.toString(), form.indexOf("Type of plaintiff") < form.indexOfFirst { it.startsWith("Plaintiff category") })
        choose(plaintiff.viewBinding.dropDownPartyType, ae.mitevel.dari.core.local.entity.drc.DRCPartyType.INDIVIDUAL)
        choose(plaintiff.viewBinding.dropDownPartySubType, ae.mitevel.dari.core.local.entity.drc.DRCIndividualPartySubType.UAE)
        press(plaintiff.viewBinding.btnFetch)
        // No Emirates ID has been typed for this first fetch. The view model's error state, and
        // the disabled submit button checked next, show that the look-up was refused.
        AppHarness.waitUntil { plaintiff.viewModel.uiState.value.error != null }
        assertFalse(plaintiff.viewBinding.btnSubmit.isEnabled)
        type(plaintiff.viewBinding.inputEid, "784199012345671")
        press(plaintiff.viewBinding.btnFetch)
        AppHarness.waitUntil { plaintiff.viewModel.uiState.value.individualInfo != null }
        idTitle(plaintiff, "Emirates ID")
        press(plaintiff.viewBinding.btnSubmit)
        LoginScreens.waitFor(activity, R.id.drcFragment)
        steps.next()

        // The defendant, a non-resident found by passport number.
        steps.showsStep("DEFENTANT_INFO")
        field<EmptyScreenView>(steps, "FIELD_EMPTY_DEFENDANTS").performClick()
        val defendant = screen<AddDRCPartyFragment>(activity, R.id.addDRCPartyFragment)
        AppHarness.waitUntil { DetailsScreens.shownTexts(defendant.requireView()).containsAll(listOf("Add respondent", "Type of respondent")) }
        choose(defendant.viewBinding.dropDownPartyType, ae.mitevel.dari.core.local.entity.drc.DRCPartyType.INDIVIDUAL)
        choose(defendant.viewBinding.dropDownPartySubType, ae.mitevel.dari.core.local.entity.drc.DRCIndividualPartySubType.NonUAE)
        type(defendant.viewBinding.inputNonUAEIdNumber, "P1234567")
        press(defendant.viewBinding.btnFetch)
        AppHarness.waitUntil { defendant.viewModel.uiState.value.individualInfo != null }
        // The found party's card names the number it shows: his passport number.
        idTitle(defendant, "ID / passport number")
        press(defendant.viewBinding.btnSubmit)
        LoginScreens.waitFor(activity, R.id.drcFragment)
        steps.next()

        steps.showsStep("ADD_REPRESENTATIVE")
        // The step's one Previous goes back to the defendant.
        val previous = activity.getString(R.string.previous)
        // The count covers every shown text under the window's decor view, so a second Previous
        // anywhere on screen fails it.
        assertEquals(1, DetailsScreens.shownTexts(activity.window.decorView).count { it == previous })
        steps.touch(previous)
        AppHarness.waitUntil { steps.flow.viewModel.currentStepKey == "DEFENTANT_INFO" }
        // Going forward from the defendant step must land on ADD_REPRESENTATIVE again; the second
        // next() leaves it with no representative added.
        steps.next()
        steps.showsStep("ADD_REPRESENTATIVE")
        steps.next()

        // A claim and the description.
        steps.showsStep("DISPUTE_DETAILS")
        val claims = field<AddClaimDemandView>(steps, "FIELD_ADD_CLAIM_DEMAND")
        lateinit var addClaim: View
        // The add action is the R.id.textTv view inside the claims field, and it is waited for
        // apart from the field.
        AppHarness.waitUntil { views(claims).firstOrNull { it.id == R.id.textTv }?.also { addClaim = it } != null }
        addClaim.performClick()
        val claim = screen<AddClaimDemandFragment>(activity, R.id.addClaimDemandFragment)
        type(claim.viewBinding.demand, "Pay the unpaid rent")
        type(claim.viewBinding.claimValue, "42000")
        press(claim.viewBinding.BtnSubmit)
        LoginScreens.waitFor(activity, R.id.drcFragment)
        steps.showsStep("DISPUTE_DETAILS")
        steps.type("FIELD_DISPUTE_DESC", "The tenant has not paid the rent since March.")
        steps.next()

        // The plaintiff's ID document, picked on the device, then the review and the submission.
        steps.showsStep("UPLOAD_DOCUMENT")
        steps.shows("Determination of heirs")
        steps.shows("Plaintiff identity document")
        // The documents are read from the view model's fields, so the test uploads exactly the
        // mandatory, visible ones, however many the step has.
        val documents = steps.flow.viewModel.fieldsList.filter { it is DocumentUploadField && it.isMandatory && !it.isHidden }
        documents.forEach { steps.upload(it.key, "emirates-id.pdf") }
        // The first document's bin takes it off the list; picked anew, it is kept.
        fun uploaded() = DetailsScreens.shownTexts(stepView(steps)!!).count { "emirates-id.pdf" in it }
        steps.tapImage(R.drawable.ic_delete)
        AppHarness.waitUntil { uploaded() == documents.size - 1 }
        steps.upload(documents.first().key, "emirates-id.pdf")
        AppHarness.waitUntil { uploaded() == documents.size }
        steps.next()
        // The review lists the documents the stand-in keeps for the dispute.
        steps.showsStep("REVIEW")
        steps.shows("emirates-id.pdf")
        steps.shows("Plaintiff identity document")
        steps.shows("Rent payment")
        // The property added by hand reads each value under its label.
        val said = DetailsScreens.shownTexts(steps.flow.requireView())
        // Each value must be the text right after its label. If a label is missing, indexOf gives
        // -1 and the check reads said[0], so it fails with the shown texts as the message.
        listOf("Municipality" to "Al Ain City", "District" to "Al Jimi", "Community" to "Al Jimi East", "Plot number" to "C-99")
            .forEach { (label, value) -> assertEquals(said.toString(), value, said[said.indexOf(label) + 1]) }
        // Read while the flow is still shown: the repository and its applicationId are needed
        // after the success screen to load what was saved.
        val repo = (steps.flow.viewModel.applicationController as DRCController).drcRepo
        val id = repo.applicationId
        steps.next()
        steps.endsOn(R.id.drcSuccessFragment)

        // The cast throws if the call returns any Result other than Success, which fails the test
        // at this point.
        val saved = (runBlocking { repo.getApplicationDetails(id) } as Result.Success).data
        assertEquals("PARTIES_APPROVAL", saved.applicationDetails?.applicationStatus)
        assertEquals("Unpaid rent", saved.disputeDetail?.disputeSubjectNameEn)
        assertEquals(listOf("C-99"), saved.disputeProperties?.manualProperties?.map { it.plotNumber })
        // No plaintiff name was typed, so this name comes from the Emirates ID look-up.
        assertEquals(listOf("Ahmed Saeed"), saved.plaintiffs?.map { it.nameEn })
        assertEquals(listOf("P1234567"), saved.defendants?.map { it.passportNo })
        assertEquals(listOf("Pay the unpaid rent"), saved.demands?.map { it.demand })
        assertEquals("The tenant has not paid the rent since March.", saved.description)
    }
}

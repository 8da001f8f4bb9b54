package ae.mitevel.dari.features.application.addpoa

import ae.mitevel.dari.R
import ae.mitevel.dari.activity.AppHarness
import ae.mitevel.dari.activity.MainActivity
import ae.mitevel.dari.commons.views.application.ButtonView
import ae.mitevel.dari.commons.views.application.fragment.addParty.AddPartyFragment
import ae.mitevel.dari.commons.views.application.fragment.addParty.Fields
import ae.mitevel.dari.commons.views.dropdown.DropdownView
import ae.mitevel.dari.commons.views.radiogroup.RadioButtonData
import ae.mitevel.dari.commons.views.inputfield.InputFieldWithStates
import ae.mitevel.dari.core.local.entity.filter.FilterOptionItem
import ae.mitevel.dari.core.local.entity.poa.POAInitiatorType
import ae.mitevel.dari.core.remote.response.PartyType
import ae.mitevel.dari.core.remote.response.poa.AddPOAConstants.Field
import ae.mitevel.dari.core.remote.response.poa.AddPOAConstants.POASource
import ae.mitevel.dari.core.remote.response.poa.AddPOAConstants.Step
import ae.mitevel.dari.features.application.base.CreateApplicationViewState
import ae.mitevel.dari.features.application.base.StepScreen
import ae.mitevel.dari.features.applications.details.DetailsScreens
import ae.mitevel.dari.features.services.list.ServicesAdapter
import ae.mitevel.dari.features.services.list.main.ServicesCatalogueTest
import ae.mitevel.dari.features.login.LoginScreens
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import java.util.Calendar
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Registering a POA from the services hub: the applicant says who applies, the form engine's first
 * step (the POA's details) is saved at the stand-in, which adds the owner applying as the first
 * party; the attorney is found by passport on the add party screen as the second party, the summary
 * shows both, and the checkout ends on the success screen. A court POA is checked by its number first;
 * a draft opened from the applications list comes back with its saved details and parties.
 */
@RunWith(RobolectricTestRunner::class)
class AddPOATest {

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
    fun anOwnersPoaWithItsAttorneyIsSubmitted() {
        val (activity, screen) = openPoaDetails()
        val controller = screen.flow.viewModel.applicationController as AddPOAController
        // Every classification of each POA type (the app keeps them all in one table by id).
        assertEquals(mapOf("1028" to 2, "1034" to 3), controller.poaClassificationMap.mapValues { it.value.size })
        screen.pick(Field.POA_TYPE.key, "1034")
        screen.pick(Field.POA_CLASSIFICATION.key, "COMPANY_SIGNATORY")
        screen.pick(Field.POA_CITY.key, "1")
        screen.type(Field.POA_NUMBER.key, "4455")
        screen.date(Field.POA_START_DATE.key, Calendar.getInstance().apply { add(Calendar.MONTH, -1) }.time)
        screen.date(Field.POA_END_DATE.key, Calendar.getInstance().apply { add(Calendar.YEAR, 1) }.time)
        screen.pick(Field.POA_APPLICANT_TYPE.key, POAInitiatorType.OWNER.key)
        screen.next()
        screen.showsStep(Step.PARTIES_DETAILS.key)

        // The details were saved at the stand-in, and the owner applying was added as the first party.
        assertTrue(controller.poaRepo.applicationId > 0)
        assertEquals(listOf(1001L), controller.firstParties.map { it.userId })

        // The attorney: a non-resident found by passport on the add party screen.
        screen.tap("+ " + activity.getString(R.string.title_new_unit_party))
        LoginScreens.waitFor(activity, R.id.addPartyFragment)
        val host = activity.supportFragmentManager.findFragmentById(R.id.navHostContainer) as NavHostFragment
        lateinit var party: AddPartyFragment
        AppHarness.waitUntil { (host.childFragmentManager.primaryNavigationFragment as? AddPartyFragment)?.also { party = it }?.view != null }
        val views = party.viewBinding
        lateinit var nationality: DropdownView
        // A type picked before the screen's nationalities arrive shows none: pick another type and back, as a user would.
        var type = PartyType.NonUAE
        AppHarness.waitUntil {
            val found = views.fieldsLL.children.filterIsInstance<DropdownView>().firstOrNull { view ->
                view.key == Fields.NATIONALITY.key && view.options.any { it.id == "2" }
            }?.also { nationality = it }
            if (found == null) {
                views.partyTypeDropDown.setSelectedOptionId(type.type)
                type = if (type == PartyType.NonUAE) PartyType.UAE else PartyType.NonUAE
            }
            found != null
        }
        nationality.setSelectedOptionId("2")
        views.fieldsLL.children.filterIsInstance<InputFieldWithStates>().first().text = "P1234567"
        val search = views.fieldsLL.children.filterIsInstance<ButtonView>().first()
        AppHarness.waitUntil { search.isEnabled }
        search.binding.btn.performClick()
        AppHarness.waitUntil { views.btnSubmit.isEnabled }
        StepScreen.readable(activity)
        views.btnSubmit.performClick()

        LoginScreens.waitFor(activity, R.id.addPOAFragment)
        AppHarness.waitUntil { controller.secondParty != null }
        assertEquals(1003L, controller.secondParty!!.userId)
        screen.next()

        // The summary shows both parties; the stand-in checks the application out only with both.
        screen.showsStep(Step.CONTRACT_DETAILS.key)
        screen.shows("John Resident")
        screen.next()
        screen.endsOn(R.id.addPOASuccessFragment)
        // The success screen shows the application number at a size a user can read.
        val summary = activity.findViewById<View>(R.id.fieldsLL)!!.findViewById<TextView>(R.id.textsTV)!!
        AppHarness.waitUntil { summary.text.isNotBlank() }
        val shown = summary.text as Spanned
        val at = shown.lastIndexOf("AP-")
        assertTrue(shown.toString(), at > 0 && Regex("AP-\\d+").matchesAt(shown, at))
        val sp = shown.getSpans(at, at + 1, AbsoluteSizeSpan::class.java).single().size / activity.resources.displayMetrics.scaledDensity
        assertTrue("the number is $sp sp", sp >= 12)
    }

    @Test
    fun aCourtPoaIsCheckedByItsNumberBeforeItsDetails() {
        val (activity, screen) = openPoaDetails()
        val controller = screen.flow.viewModel.applicationController as AddPOAController
        // A POA of the Abu Dhabi court asks only for its number; once the court knows it, the details follow.
        lateinit var court: View
        AppHarness.waitUntil {
            radios(activity.window.decorView).firstOrNull { (it.tag as RadioButtonData).id == POASource.ABU_DHABI_COURT.key }?.also { court = it } != null
        }
        val states = mutableListOf<CreateApplicationViewState>()
        screen.flow.viewModel.state.observeForever { states += it }
        court.performClick()
        // A number the court register doesn't hold is refused, and no details are asked for.
        screen.type(Field.POA_NUMBER.key, "9999")
        screen.fetch(Field.POA_NUMBER.key)
        AppHarness.waitUntil { states.any { it is CreateApplicationViewState.FetchingFieldDataFailed } }
        assertTrue(screen.flow.viewModel.fieldsList.none { it.key == Field.POA_TYPE.key })
        screen.type(Field.POA_NUMBER.key, "7788")
        screen.fetch(Field.POA_NUMBER.key)
        screen.pick(Field.POA_TYPE.key, "1034")
        screen.pick(Field.POA_CLASSIFICATION.key, "COMPANY_SIGNATORY")
        screen.date(Field.POA_START_DATE.key, Calendar.getInstance().apply { add(Calendar.MONTH, -1) }.time)
        screen.date(Field.POA_END_DATE.key, Calendar.getInstance().apply { add(Calendar.YEAR, 1) }.time)
        screen.pick(Field.POA_APPLICANT_TYPE.key, POAInitiatorType.OWNER.key)
        screen.next()
        screen.showsStep(Step.PARTIES_DETAILS.key)
        assertEquals(listOf(1001L), controller.firstParties.map { it.userId })
    }

    @Test
    fun aDraftIsResumedFromTheApplicationsList() {
        // Sara's draft, for John Resident: its saved details and its principal come back from the stand-in.
        val activity = DetailsScreens.tapApplication("AP-7017", LoginScreens::signInWithUnifiedNumber)
        val screen = StepScreen(activity, R.id.addPOAFragment)
        screen.showsStep(Step.POA_DETAILS.key)
        val controller = screen.flow.viewModel.applicationController as AddPOAController
        assertEquals(7017L, controller.poaRepo.applicationId)
        screen.shows("5566")
        screen.next()
        screen.showsStep(Step.PARTIES_DETAILS.key)
        assertEquals(listOf(1003L), controller.firstParties.map { it.userId })
        screen.shows("John Resident")
    }

    /** The radio rows shown (each tagged with its option). */
    private fun radios(view: View): List<View> = when {
        view.id == R.id.radioButton && view.isShown -> listOf(view)
        view is ViewGroup -> view.children.flatMap { radios(it) }.toList()
        else -> emptyList()
    }

    /** Signs in, opens "Register a POA" from the services hub, says the owner applies: the POA details step. */
    private fun openPoaDetails(): Pair<MainActivity, StepScreen> {
        // The services hub's leaf: pre-validated, then who applies.
        val activity = ServicesCatalogueTest.openCatalogue()
        ServicesCatalogueTest.row(activity.findViewById(R.id.RVMainServices)!!, "Transactions services").performClick()
        LoginScreens.waitFor(activity, R.id.fragmentSubServices)
        fun leaves() = activity.findViewById<RecyclerView>(R.id.RVSubServices)!!
        AppHarness.waitUntil { (leaves().adapter as ServicesAdapter?)?.currentList.orEmpty().any { it.serviceName == "Register a POA" } }
        ServicesCatalogueTest.row(leaves(), "Register a POA").performClick()
        LoginScreens.waitFor(activity, R.id.whoIsApplyingFragment)
        val options = activity.findViewById<RecyclerView>(R.id.optionsRV)!!
        AppHarness.waitUntil { options.childCount == 3 }
        // The choices stand under their question.
        val question = (options.parent as ViewGroup).children.filterIsInstance<TextView>().first { it.text.toString() == "Who is applying?" }
        assertTrue(question.isShown && question.bottom <= options.top)
        (0 until options.childCount).map { options.getChildAt(it) }
            .first { (it.tag as FilterOptionItem).id == POAInitiatorType.OWNER }.performClick()
        LoginScreens.tap(activity, R.id.nextBtn)

        val screen = StepScreen(activity, R.id.addPOAFragment)
        screen.showsStep(Step.POA_DETAILS.key)
        return activity to screen
    }
}

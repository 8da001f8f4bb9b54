/*
 * Drives the Musataha registration flow up to its add party screen and back. The test opens the
 * service, gets the flow's view model, moves from property details to the Musateh step, and
 * triggers the add-Musateh field. That navigates to `addPartyFragment`. There it selects the UAE
 * party type and waits for the date field to appear, then fills the Emirates ID and birth date,
 * and searches once the search button is enabled. After checking that the result is laid out and
 * readable, it submits. Back in the flow, the found party must sit in the flow entry's saved state
 * under `PARTY_DETAILS` and become the controller's `musateh`, both with user id 1001.
 */
package ae.mitevel.dari.commons.views.application.fragment.addParty

import ae.mitevel.dari.R
import ae.mitevel.dari.activity.AppHarness
import ae.mitevel.dari.commons.views.application.ButtonView
import ae.mitevel.dari.commons.views.date.SelectDateView
import ae.mitevel.dari.commons.views.inputfield.InputFieldWithStates
import ae.mitevel.dari.core.local.entity.Party
import ae.mitevel.dari.core.remote.response.PartyType
import ae.mitevel.dari.features.application.base.StepScreen
import ae.mitevel.dari.features.application.musataharegistration.MusatahaContractConst.Field
import ae.mitevel.dari.features.application.musataharegistration.MusatahaContractConst.Step
import ae.mitevel.dari.features.application.musataharegistration.MusatahaRegistrationApplicationController
import ae.mitevel.dari.features.application.valuationCertificate.FormFlowSteps
import ae.mitevel.dari.features.login.LoginScreens
import android.view.View
import android.widget.TextView
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.navigation.fragment.NavHostFragment
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The add party screen as the Musataha registration opens it for its Musateh: a UAE national looked
 * up on the stand-in by Emirates ID and birth date, then handed back to the flow, which saves it.
 */
@RunWith(RobolectricTestRunner::class)
class AddPartyTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() = AppHarness.startServer()
    }

    @Test
    fun aUaeNationalFoundByEidBecomesTheMusateh() {
        val activity = FormFlowSteps.openService("5001/-1/-1/ELMS/LAND/MUSATAHA_CONTRACT_REGISTRATION/-1")
        val vm = FormFlowSteps.viewModel(activity, R.id.musatahaRegistrationFragment)
        FormFlowSteps.stepFields(vm, Step.PROPERTY_DETAILS.key)
        FormFlowSteps.next(vm)
        val addMusateh = FormFlowSteps.stepFields(vm, Step.MUSATEH_DETAILS.key).first { it.key == Field.ADD_MUSATEH.key }
        // Captured while the flow is still on top, so this is the flow's entry whose saved state
        // is read after the add party screen returns.
        val flowEntry = AppHarness.navController(activity).currentBackStackEntry!!

        vm.onAddToInputField(addMusateh, null)
        LoginScreens.waitFor(activity, R.id.addPartyFragment)
        val host = activity.supportFragmentManager.findFragmentById(R.id.navHostContainer) as NavHostFragment
        lateinit var screen: AddPartyFragment
        // The screen is the nav host's primary navigation fragment. The wait also needs its view
        // to exist, because `viewBinding` is read right after, and the `lateinit` is assigned
        // inside the condition through `also`.
        AppHarness.waitUntil { (host.childFragmentManager.primaryNavigationFragment as? AddPartyFragment)?.also { screen = it }?.view != null }
        val views = screen.viewBinding
        views.partyTypeDropDown.setSelectedOptionId(PartyType.UAE.type)
        // The date field only appears after the UAE type is selected, so the test waits for a
        // `SelectDateView` among the fields.
        AppHarness.waitUntil { views.fieldsLL.children.any { it is SelectDateView } }

        // The test relies on child order: the first input field takes the ID and the first date
        // view takes the birth date; the first button is the search.
        views.fieldsLL.children.filterIsInstance<InputFieldWithStates>().first().text = "784-1990-1234567-1"
        val birthDate = views.fieldsLL.children.filterIsInstance<SelectDateView>().first()
        birthDate.selectedDate = Date(631152000000L)
        val search = views.fieldsLL.children.filterIsInstance<ButtonView>().first()
        AppHarness.waitUntil { search.isEnabled }
        search.binding.btn.performClick()
        // Waiting until no layout is pending makes the heights checked below reflect the fields
        // added by the search result.
        AppHarness.waitUntil { views.btnSubmit.isEnabled && !views.root.isLayoutRequested }
        // The party found is shown in full: the fields scroll under the party type, none squeezed to nothing.
        assertTrue(views.fieldsLL.children.filter { it.isVisible }.all { it.height > 0 })
        // The birth date is a box a user can tap, holding the date picked.
        val card = birthDate.findViewById<View>(R.id.card)!!
        val dateText = birthDate.findViewById<TextView>(R.id.dateTV)!!
        // Identity (`===`) confirms that the date text is inside the card itself, so the tappable
        // box is the one showing the date.
        assertTrue(card.width > 0 && card.height > 0 && dateText.text.isNotEmpty() && card.findViewById<View>(R.id.dateTV) === dateText)
        StepScreen.readable(activity)
        views.btnSubmit.performClick()

        LoginScreens.waitFor(activity, R.id.musatahaRegistrationFragment)
        assertEquals(1001L, flowEntry.savedStateHandle.get<Party>("PARTY_DETAILS")!!.userId)
        val controller = vm.applicationController as MusatahaRegistrationApplicationController
        // The controller's `musateh` is set after the saved-state value, so it is waited for
        // rather than read at once.
        AppHarness.waitUntil { controller.musateh != null }
        assertEquals(1001L, controller.musateh!!.userId)
    }
}

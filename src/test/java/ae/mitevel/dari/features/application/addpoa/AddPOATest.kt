package ae.mitevel.dari.features.application.addpoa

import ae.mitevel.dari.R
import ae.mitevel.dari.activity.AppHarness
import ae.mitevel.dari.core.local.entity.filter.FilterOptionItem
import ae.mitevel.dari.core.local.entity.poa.POAInitiatorType
import ae.mitevel.dari.core.remote.response.poa.AddPOAConstants.Field
import ae.mitevel.dari.core.remote.response.poa.AddPOAConstants.Step
import ae.mitevel.dari.features.application.base.StepScreen
import ae.mitevel.dari.features.services.list.ServicesAdapter
import ae.mitevel.dari.features.services.list.main.ServicesCatalogueTest
import ae.mitevel.dari.features.login.LoginScreens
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
 * Registering a POA from the services hub: the applicant says who applies, then the form engine's
 * first step (the POA's details) is filled and saved at the stand-in, which adds the owner applying
 * as the POA's first party on the way to the parties step.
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
    fun anOwnersPoaDetailsAreSaved() {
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
        (0 until options.childCount).map { options.getChildAt(it) }
            .first { (it.tag as FilterOptionItem).id == POAInitiatorType.OWNER }.performClick()
        LoginScreens.tap(activity, R.id.nextBtn)

        val screen = StepScreen(activity, R.id.addPOAFragment)
        screen.showsStep(Step.POA_DETAILS.key)
        val controller = screen.flow.viewModel.applicationController as AddPOAController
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
    }
}

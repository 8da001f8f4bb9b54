package ae.mitevel.dari.features.application.addpma.pmatype

import ae.mitevel.dari.R
import ae.mitevel.dari.activity.AppHarness
import ae.mitevel.dari.core.local.entity.pma.PMAType
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.local.entity.services.ServiceType
import ae.mitevel.dari.features.application.addpma.AddPMAController
import ae.mitevel.dari.features.application.addpma.propertyselection.PropertySelectionFragment
import ae.mitevel.dari.features.application.base.StepScreen
import ae.mitevel.dari.features.login.LoginScreens
import ae.mitevel.dari.features.services.list.sub.ServicesHub
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Registering a PMA from the services hub without a contract: the PMA type screen offers the
 * management company type, and Next is allowed once a type is picked; the pick is pre-validated
 * by the server and opens the agreement form on a new PMA application of that type.
 */
@RunWith(RobolectricTestRunner::class)
class RegisterPmaTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() = AppHarness.startServer()
    }

    @Test
    fun aPickedTypeOpensTheAgreementForm() {
        val activity = LoginScreens.openLanding()
        LoginScreens.signInWithEid(activity)
        AppHarness.navController(activity)
            .navigate(Uri.parse("dari://www.dari.com/subservices/-1/-1/-1/TAWTHEEQ/UNIT/TRANSACTIONS_SERVICES/-1"))
        LoginScreens.waitFor(activity, R.id.fragmentSubServices)
        ServicesHub.tap(activity, R.id.RVMainServices, ServiceType.TRANSACTIONS_SERVICES)
        ServicesHub.tap(activity, R.id.RVSubServices, ServiceType.REGISTER_PMA_AGREEMENT)
        LoginScreens.waitFor(activity, R.id.pmaTypeSelectionFragment)

        val host = activity.supportFragmentManager.findFragmentById(R.id.navHostContainer) as NavHostFragment
        lateinit var screen: PMATypeSelectionFragment
        AppHarness.waitUntil {
            (host.childFragmentManager.primaryNavigationFragment as? PMATypeSelectionFragment)
                ?.takeIf { it.view != null }?.also { screen = it } != null
        }
        val types = activity.findViewById<RecyclerView>(R.id.typesRV)!!
        AppHarness.waitUntil { types.findViewHolderForAdapterPosition(0) != null }
        // Nothing picked yet: Next waits for a type.
        assertFalse(activity.findViewById<View>(R.id.BtnNext)!!.isEnabled)
        // The management company type is always offered first.
        val pmc = types.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals(activity.getString(R.string.asset_mana_agre), pmc.findViewById<TextView>(R.id.radio)!!.text.toString())
        pmc.findViewById<View>(R.id.bgView)!!.performClick()
        assertEquals(PMAType.PROPERTY_MANAGEMENT_COMPANY, screen.viewModel.selectedType)

        LoginScreens.tap(activity, R.id.BtnNext)
        AppHarness.waitUntil { screen.viewModel.uiState.value == PMATypeSelectionUIState.ValidationSuccess }

        // The agreement form opens on its first step, for an application the stand-in holds.
        val form = StepScreen(activity, R.id.addPMAFragment)
        form.showsStep("SELECT_PROPERTIES")
        val controller = form.flow.viewModel.applicationController as AddPMAController
        assertEquals(PMAType.PROPERTY_MANAGEMENT_COMPANY, controller.pmaType)
        val details = controller.pmaRepo.getApplicationDetails(controller.pmaRepo.applicationId)
        details.observeForever {}
        AppHarness.waitUntil(30_000) { details.value is Result.Success }
        assertEquals(PMAType.PROPERTY_MANAGEMENT_COMPANY.key, (details.value as Result.Success).data.pmaType)

        // Adding buildings (what the field's add button hands the form; the step draws no field of a
        // step without groups) opens the property selection.
        val flow = form.flow.viewModel
        flow.onAddToInputField(flow.fieldsList.first { it.key == "ADD_PROPERTIES_FIELD" }, null)
        LoginScreens.waitFor(activity, R.id.propertySelectionFragment)
        AppHarness.waitUntil {
            (host.childFragmentManager.primaryNavigationFragment as? PropertySelectionFragment)?.view != null
        }
    }
}

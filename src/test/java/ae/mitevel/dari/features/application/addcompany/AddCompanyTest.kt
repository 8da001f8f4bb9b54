package ae.mitevel.dari.features.application.addcompany

import ae.mitevel.dari.R
import ae.mitevel.dari.activity.AppHarness
import ae.mitevel.dari.activity.MainActivity
import ae.mitevel.dari.commons.views.dropdown.DropdownView
import ae.mitevel.dari.core.local.entity.application.EditTextField
import ae.mitevel.dari.core.remote.response.company.AddCompanyConst.Field
import ae.mitevel.dari.core.remote.response.company.AddCompanyConst.Step
import ae.mitevel.dari.features.application.valuationCertificate.FlowsJob13
import ae.mitevel.dari.features.login.LoginScreens
import android.view.View
import android.widget.Spinner
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Adding a company from the services hub: its trade licence is checked first (source and number),
 * then the registration the stand-in makes for it opens on its details step, filled from the licence
 * register; a licence the register does not hold is refused on the pre-validation screen.
 */
@RunWith(RobolectricTestRunner::class)
class AddCompanyTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() = AppHarness.startServer()
    }

    @Test
    fun aLicensedCompanyIsRegistered() {
        val activity = checkLicence("7654321")
        // Licensed, with no company account yet: the hint shows and Next proceeds.
        AppHarness.waitUntil { activity.findViewById<View>(R.id.hint_view)?.visibility == View.VISIBLE }
        LoginScreens.tap(activity, R.id.btnNext)

        val vm = FlowsJob13.viewModel(activity, R.id.addCompanyFragment)
        val controller = vm.applicationController as AddCompanyApplicationController
        // The details come from the licence register.
        val name = FlowsJob13.stepFields(vm, Step.COMPANY_DETAILS.key).first { it.key == Field.COMPANY_NAME_EN.key }
        assertEquals("Falcon Trading LLC", (name as EditTextField).value)
        AppHarness.waitUntil { vm.singleFieldsUserInput[Field.TRADE_LICENSE_NUMBER.key] == "CN-7654321" }
        // The registration was made at the stand-in for the checked licence.
        assertTrue(controller.companyRepo.applicationId > 0)
    }

    @Test
    fun aLicenceTheRegisterDoesNotHoldIsRefused() {
        val activity = checkLicence("1111111")
        LoginScreens.tap(activity, R.id.btnNext)
        LoginScreens.waitFor(activity, R.id.fragmentPreValidation)
        val issues = activity.findViewById<RecyclerView>(R.id.RVPendingItems)!!
        AppHarness.waitUntil { issues.adapter?.itemCount == 1 }
    }

    /** Signs in, opens add company from the hub, picks the licence source and checks the number. */
    private fun checkLicence(number: String): MainActivity {
        val activity = FlowsJob13.openService("-1/-1/-1/TAWTHEEQ/UNIT/ADD_COMPANY/-1")
        LoginScreens.waitFor(activity, R.id.checkTradeLicenseFragment)
        val sources = activity.findViewById<DropdownView>(R.id.dropDownSources)!!
        AppHarness.waitUntil { sources.options.any { it.id == 1L } }
        sources.findViewById<Spinner>(R.id.spinner)!!.setSelection(sources.options.indexOfFirst { it.id == 1L })
        LoginScreens.type(activity, R.id.input_license_number, number)
        LoginScreens.tap(activity, R.id.btnValidate)
        return activity
    }
}

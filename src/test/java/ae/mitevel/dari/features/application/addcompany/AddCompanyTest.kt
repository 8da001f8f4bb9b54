package ae.mitevel.dari.features.application.addcompany

import ae.mitevel.dari.R
import ae.mitevel.dari.activity.AppHarness
import ae.mitevel.dari.activity.MainActivity
import ae.mitevel.dari.commons.views.dropdown.DropdownView
import ae.mitevel.dari.core.remote.response.company.AddCompanyConst.Documents
import ae.mitevel.dari.core.remote.response.company.AddCompanyConst.Field
import ae.mitevel.dari.core.remote.response.company.AddCompanyConst.Step
import ae.mitevel.dari.features.application.base.StepScreen
import ae.mitevel.dari.features.application.valuationCertificate.FlowsJob13
import ae.mitevel.dari.features.login.LoginScreens
import android.view.View
import android.widget.Spinner
import androidx.recyclerview.widget.RecyclerView
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Adding a company from the services hub: its trade licence is checked first (source and number),
 * then the registration the stand-in makes for it opens on its details step, filled from the licence
 * register, takes its documents and is checked out; a licence the register does not hold is refused
 * on the pre-validation screen.
 */
@RunWith(RobolectricTestRunner::class)
class AddCompanyTest {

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
    fun aLicensedCompanyIsRegistered() {
        val activity = checkLicence("7654321")
        // Licensed, with no company account yet: the hint shows and Next proceeds.
        AppHarness.waitUntil { activity.findViewById<View>(R.id.hint_view)?.visibility == View.VISIBLE }
        LoginScreens.tap(activity, R.id.btnNext)

        val screen = StepScreen(activity, R.id.addCompanyFragment)
        val vm = screen.flow.viewModel
        val controller = vm.applicationController as AddCompanyApplicationController
        screen.showsStep(Step.COMPANY_DETAILS.key)
        // The details come from the licence register.
        AppHarness.waitUntil { vm.singleFieldsUserInput[Field.TRADE_LICENSE_NUMBER.key] == "CN-7654321" }
        assertEquals("Falcon Trading LLC", vm.singleFieldsUserInput[Field.COMPANY_NAME_EN.key])
        // The registration was made at the stand-in for the checked licence.
        assertTrue(controller.companyRepo.applicationId > 0)
        screen.pick(Field.USER_ROLE.key, "OWNER")
        screen.next()

        // The trade licence and the owner's passport, picked in the device's chooser; the stand-in
        // checks out only a registration with its licence uploaded.
        screen.showsStep(Step.DOCUMENTS.key)
        screen.upload(Documents.DOC_TRADE_LICENSE.key, "licence.pdf")
        screen.upload(Documents.DOC_PASSPORT.key, "passport.pdf")
        screen.next()
        screen.showsStep(Step.REVIEW.key)
        screen.next()
        LoginScreens.waitFor(activity, R.id.addCompanySuccessFragment)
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

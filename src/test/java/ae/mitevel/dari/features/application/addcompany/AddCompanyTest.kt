package ae.mitevel.dari.features.application.addcompany

import ae.mitevel.dari.R
import ae.mitevel.dari.activity.AppHarness
import ae.mitevel.dari.activity.MainActivity
import ae.mitevel.dari.commons.views.dropdown.DropdownView
import ae.mitevel.dari.core.local.entity.application.EditTextField
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.company.AddCompanyConst.Field
import ae.mitevel.dari.core.remote.response.company.AddCompanyConst.Step
import ae.mitevel.dari.features.application.valuationCertificate.FlowsJob13
import ae.mitevel.dari.features.login.LoginScreens
import android.view.View
import android.widget.Spinner
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Adding a company from the services hub: its trade licence is checked first (source and number),
 * then the registration made for it is filled, checked out and submitted at the stand-in.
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
        val id = controller.companyRepo.applicationId
        FlowsJob13.next(vm, mapOf(Field.USER_ROLE.key to "OWNER", Field.AUTHORIZED_BY.key to "OWNER"))
        FlowsJob13.stepFields(vm, Step.DOCUMENTS.key)
        FlowsJob13.next(vm)
        FlowsJob13.stepFields(vm, Step.REVIEW.key)
        FlowsJob13.next(vm)

        // Checked out: the success screen shows and the stand-in holds the submitted registration.
        LoginScreens.waitFor(activity, R.id.addCompanySuccessFragment)
        val saved = runBlocking { controller.companyRepo.fetchCompanyInfoWithApplicationDetails(id).first { it !is Result.Loading } }
        assertEquals("SUBMITTED", (saved as Result.Success).data.applicationDetails?.applicationStatus)
        assertEquals("CN-7654321", saved.data.companyInfo.tradeLicenseNumber)
    }

    @Test
    fun aLicenceTheRegisterDoesNotHoldIsRefused() {
        val activity = checkLicence("1111111")
        LoginScreens.tap(activity, R.id.btnNext)
        try { LoginScreens.waitFor(activity, R.id.fragmentPreValidation) } catch (e: IllegalStateException) {
            println("DIAG2 dest=" + AppHarness.navController(activity).currentDestination?.displayName + " next=" + activity.findViewById<View>(R.id.btnNext)?.isEnabled)
            throw e
        }
        val issues = activity.findViewById<RecyclerView>(R.id.RVPendingItems)!!
        AppHarness.waitUntil { issues.adapter?.itemCount == 1 }
    }

    /** Signs in, opens add company from the hub, picks the licence source and checks the number. */
    private fun checkLicence(number: String): MainActivity {
        val activity = FlowsJob13.openService("-1/-1/-1/TAWTHEEQ/UNIT/ADD_COMPANY/-1")
        try { LoginScreens.waitFor(activity, R.id.checkTradeLicenseFragment) } catch (e: IllegalStateException) {
            println("DIAG dest=" + AppHarness.navController(activity).currentDestination?.displayName)
            throw e
        }
        val sources = activity.findViewById<DropdownView>(R.id.dropDownSources)!!
        AppHarness.waitUntil { sources.options.any { it.id == 1L } }
        sources.findViewById<Spinner>(R.id.spinner)!!.setSelection(sources.options.indexOfFirst { it.id == 1L })
        LoginScreens.type(activity, R.id.input_license_number, number)
        LoginScreens.tap(activity, R.id.btnValidate)
        return activity
    }
}

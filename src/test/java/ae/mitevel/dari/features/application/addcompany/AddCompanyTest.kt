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
        run {
            val looper = org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper())
            repeat(200) { i ->
                val t = System.currentTimeMillis()
                looper.idleFor(java.time.Duration.ofMillis(20))
                val ll = activity.findViewById<android.view.ViewGroup>(R.id.fieldsLL)
                fun count(v: View): Int = 1 + ((v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).sumOf { count(g.getChildAt(it)) } } ?: 0)
                println("DIAG $i ${System.currentTimeMillis() - t}ms fields=${ll?.childCount} views=${ll?.let { count(it) }} step=${vm.currentStepKey} sf=${vm._stepFields.value?.size}")
                Thread.sleep(20)
            }
        }
        val controller = vm.applicationController as AddCompanyApplicationController
        // The details come from the licence register.
        val name = FlowsJob13.stepFields(vm, Step.COMPANY_DETAILS.key).first { it.key == Field.COMPANY_NAME_EN.key }
        assertEquals("Falcon Trading LLC", (name as EditTextField).value)
        FlowsJob13.next(vm, mapOf(Field.USER_ROLE.key to "OWNER", Field.AUTHORIZED_BY.key to "OWNER"))
        FlowsJob13.stepFields(vm, Step.DOCUMENTS.key)
        FlowsJob13.next(vm)
        FlowsJob13.stepFields(vm, Step.REVIEW.key)
        FlowsJob13.next(vm)

        fun saved() = runBlocking {
            controller.companyRepo.fetchCompanyInfoWithApplicationDetails(controller.companyRepo.applicationId)
                .first { it !is Result.Loading }
        }
        AppHarness.waitUntil { (saved() as? Result.Success)?.data?.applicationDetails?.applicationStatus == "SUBMITTED" }
        assertEquals("CN-7654321", (saved() as Result.Success).data.companyInfo.tradeLicenseNumber)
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

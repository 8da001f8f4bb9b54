package ae.mitevel.dari.features.application.addemployee

import ae.mitevel.dari.R
import ae.mitevel.dari.activity.AppHarness
import ae.mitevel.dari.activity.MainActivity
import ae.mitevel.dari.commons.views.dialog.acknowledgement.AcknowledgementDialog
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.employee.AddEmployeeApplicationDetails
import ae.mitevel.dari.core.remote.response.employee.AddEmployeeConstants.Step
import ae.mitevel.dari.core.utils.CoreComponentProvider
import ae.mitevel.dari.features.application.base.StepScreen
import ae.mitevel.dari.features.applications.details.DetailsScreens
import ae.mitevel.dari.features.login.LoginScreens
import ae.mitevel.dari.features.myprofile.ProfileScreens
import ae.mitevel.dari.features.services.list.ServicesAdapter
import ae.mitevel.dari.features.services.list.main.ServicesCatalogueTest
import android.view.View
import android.widget.EditText
import androidx.core.view.allViews
import androidx.recyclerview.widget.RecyclerView
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Adding an employee to the user's company from the services hub: the employee found by unified
 * number, as an admin (with the company's acknowledgement letter) or as an employee with the
 * permissions picked; acknowledged and checked out at the stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class AddEmployeeTest {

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
    fun aCompanyAdminAddsAnEmployee() = asTheCompany { activity ->
        val screen = employeeStep(activity, "sara@company.example")
        screen.pick("USER_ROLE", "ADMIN")
        screen.next()

        // An admin gets no permissions to pick; the company's acknowledgement letter is required.
        screen.showsStep(Step.SELECT_PERMISSIONS.key)
        screen.shows("so there are no permissions to select")
        screen.next()
        screen.showsStep(Step.UPLOAD_DOCUMENTS.key)
        screen.upload("COMPANY_ACKNOWLEDGE_LETTER", "acknowledgement.pdf")
        screen.next()
        screen.showsStep(Step.REVIEW.key)
        screen.next()

        val application = checkout(activity, screen)
        assertEquals("300400", application.addEmployeeDetails?.eid)
        assertEquals("Sara Khalid", application.addEmployeeDetails?.nameEn)
        assertEquals("ADMIN", application.addEmployeeDetails?.userRole)
        assertEquals("sara@company.example", application.addEmployeeDetails?.email)
    }

    @Test
    fun anEmployeeIsGivenThePermissionsPicked() = asTheCompany { activity ->
        val screen = employeeStep(activity, "sara.staff@company.example")
        screen.pick("USER_ROLE", "EMPLOYEE")
        screen.next()

        // The stand-in's permissions: lease registration's Create step is picked.
        screen.showsStep(Step.SELECT_PERMISSIONS.key)
        screen.tap("Create")
        val controller = screen.flow.viewModel.applicationController as AddEmployeeController
        AppHarness.waitUntil { controller.selectedPermissions.toList() == listOf(111L) }
        // The ids picked are kept out of sight: the step shows no text field.
        assertEquals(emptyList<View>(), screen.flow.requireView().allViews.filter { it is EditText && it.isShown }.toList())
        screen.next()
        // The acknowledgement letter is asked of an admin only.
        screen.showsStep(Step.UPLOAD_DOCUMENTS.key)
        screen.next()
        screen.showsStep(Step.REVIEW.key)
        screen.next()

        val application = checkout(activity, screen)
        assertEquals("EMPLOYEE", application.addEmployeeDetails?.userRole)
        assertEquals(listOf(111L), application.permissions)
    }

    @Test
    fun aDraftIsResumedFromTheApplicationsList() {
        // Sara, acting for her bank, resumes her draft request to add Ahmed: the employee she saved comes back.
        var activity: MainActivity? = null
        try {
            DetailsScreens.tapApplication("AE-7093") {
                activity = it
                LoginScreens.signInWithUnifiedNumber(it)
                ProfileScreens.openMenu(it)
                ProfileScreens.switchToCompany(it)
            }
            val screen = StepScreen(activity!!, R.id.addEmployeeFragment)
            screen.showsStep(Step.EMPLOYEE_DETAILS.key)
            val controller = screen.flow.viewModel.applicationController as AddEmployeeController
            assertEquals(7093L, controller.applicationDetails?.applicationId)
            screen.shows("ahmed@emiratesbank.example")
        } finally {
            activity?.let(ProfileScreens::switchBack)
        }
    }

    /** Signed in and acting for the company; back to the person account at the end (the stand-in's store is shared). */
    private fun asTheCompany(job: (MainActivity) -> Unit) {
        val activity = ProfileScreens.signInAndOpenMenu()
        try {
            ProfileScreens.switchToCompany(activity)
            job(activity)
        } finally {
            ProfileScreens.switchBack(activity)
        }
    }

    /** Services -> Company services -> Add employee; the employee found by unified number (the stand-in's Sara Khalid). */
    private fun employeeStep(activity: MainActivity, email: String): StepScreen {
        activity.bottomNavView.selectedItemId = R.id.nav_dari_services
        LoginScreens.waitFor(activity, R.id.fragmentDariServices)
        AppHarness.waitUntil {
            (activity.findViewById<RecyclerView>(R.id.RVMainServices)?.adapter as ServicesAdapter?)?.currentList.orEmpty().any { it.serviceName == "Company services" }
        }
        ServicesCatalogueTest.row(activity.findViewById(R.id.RVMainServices)!!, "Company services").performClick()
        LoginScreens.waitFor(activity, R.id.fragmentSubServices)
        fun leaves() = activity.findViewById<RecyclerView>(R.id.RVSubServices)!!
        AppHarness.waitUntil { (leaves().adapter as ServicesAdapter?)?.currentList.orEmpty().any { it.serviceName == "Add employee" } }
        ServicesCatalogueTest.row(leaves(), "Add employee").performClick()

        val screen = StepScreen(activity, R.id.addEmployeeFragment)
        screen.showsStep(Step.EMPLOYEE_DETAILS.key)
        screen.type("EID", "300400")
        screen.fetch("EID")
        val controller = screen.flow.viewModel.applicationController as AddEmployeeController
        AppHarness.waitUntil { controller.employee?.eid == "300400" }
        // The lookup fills in the employee's name, nationality, date of birth and passport dates.
        screen.shows("Sara Khalid")
        screen.shows("Jordan")
        screen.shows("14/07/1992")
        screen.shows("10/04/2021")
        screen.shows("09/04/2031")
        screen.type("EMAIL", email)
        screen.type("PHONE_NUMBER", "971507654321")
        return screen
    }

    /** Checkout waits for the acknowledgement; then the stand-in holds the application submitted. */
    private fun checkout(activity: MainActivity, screen: StepScreen): AddEmployeeApplicationDetails {
        lateinit var dialog: AcknowledgementDialog
        AppHarness.waitUntil {
            (screen.flow.childFragmentManager.fragments.firstOrNull { it is AcknowledgementDialog } as AcknowledgementDialog?)
                ?.takeIf { it.view != null }?.also { dialog = it } != null
        }
        dialog.viewBinding.termsCheckBox.isChecked = true
        dialog.viewBinding.confirmBtn.performClick()
        screen.endsOn(R.id.addEmployeeSuccessFragment)

        val applicationId = AppHarness.navController(activity).currentBackStackEntry!!.arguments!!.getLong("applicationId")
        var details: Result<AddEmployeeApplicationDetails>? = null
        (activity.application as CoreComponentProvider).provideCoreComponent().employeeRepo()
            .getAddEmployeeApplicationDetails(applicationId).observeForever { details = it }
        AppHarness.waitUntil { details is Result.Success }
        val application = (details as Result.Success).data
        assertEquals("SUBMITTED", application.applicationDetails?.applicationStatus?.toString())
        return application
    }
}

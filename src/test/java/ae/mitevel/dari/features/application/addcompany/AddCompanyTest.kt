package ae.mitevel.dari.features.application.addcompany

import ae.mitevel.dari.R
import ae.mitevel.dari.activity.AppHarness
import ae.mitevel.dari.activity.MainActivity
import ae.mitevel.dari.commons.views.dropdown.DropdownView
import ae.mitevel.dari.core.local.entity.CompanyInfoWithApplicationDetails
import ae.mitevel.dari.core.local.entity.application.DocumentUploadField
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.company.AddCompanyConst.Documents
import ae.mitevel.dari.core.remote.response.company.AddCompanyConst.Field
import ae.mitevel.dari.core.remote.response.company.AddCompanyConst.Step
import ae.mitevel.dari.core.utils.CoreComponentProvider
import ae.mitevel.dari.features.application.base.CreateApplicationViewModel
import ae.mitevel.dari.features.application.base.StepScreen
import ae.mitevel.dari.features.application.valuationCertificate.FormFlowSteps
import ae.mitevel.dari.features.applications.details.DetailsScreens
import ae.mitevel.dari.features.login.LoginScreens
import ae.mitevel.dari.features.myprofile.ProfileScreens
import android.net.Uri
import android.view.View
import android.widget.Spinner
import android.widget.TextView
import java.io.File
import androidx.lifecycle.asLiveData
import androidx.recyclerview.widget.RecyclerView
import java.util.Calendar
import java.util.GregorianCalendar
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
 * register, takes its documents (the signed-in user's Emirates ID, or a passport for a user without
 * one), which its review lists, and is checked out; a licence the register does not hold is refused
 * on the pre-validation screen. Updating the company a user acts for runs the same form with the update
 * type, from the hub's update leaf.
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
        AppHarness.waitUntil { activity.findViewById<View>(R.id.tvCompanyNameEn)!!.isShown }
        LoginScreens.tap(activity, R.id.btnNext)

        val screen = StepScreen(activity, R.id.addCompanyFragment)
        val vm = screen.flow.viewModel
        val controller = vm.applicationController as AddCompanyApplicationController
        screen.showsStep(Step.UPDATE_COMPANY_DETAILS.key)
        // The details come from the licence register.
        AppHarness.waitUntil { vm.singleFieldsUserInput[Field.TRADE_LICENSE_NUMBER.key] == "CN-7654321" }
        assertEquals("Falcon Trading LLC", vm.singleFieldsUserInput[Field.COMPANY_NAME_EN.key])
        // The licence source checked on the licence step.
        screen.shows("KEZAD")
        // The registration was made at the stand-in for the checked licence.
        assertTrue(controller.companyRepo.applicationId > 0)
        screen.pick(Field.USER_ROLE.key, "OWNER")
        screen.next()

        // The trade licence and the owner's Emirates ID (he holds one, so no passport is asked), picked in
        // the device's chooser; the stand-in checks out only a registration with its licence uploaded.
        screen.showsStep(Step.UPDATE_DOCUMENTS.key)
        assertEquals(listOf(Documents.DOC_TRADE_LICENSE.key, Documents.DOC_EID.key), requiredDocuments(vm))
        screen.upload(Documents.DOC_TRADE_LICENSE.key, "licence.pdf")
        screen.upload(Documents.DOC_EID.key, "emirates-id.pdf")
        screen.next()
        screen.showsStep(Step.UPDATE_REVIEW.key)
        // The review lists the documents uploaded.
        screen.shows("licence.pdf")
        screen.shows("emirates-id.pdf")
        screen.shows("Emirates ID")
        // Its rows have no tooltip, so none shows the info icon.
        assertEquals(null, ProfileScreens.imageView(screen.flow.requireView(), R.drawable.ic_info))
        // A document's eye opens the stand-in's copy of it in the PDF viewer.
        screen.tapImage(R.drawable.ic_view)
        LoginScreens.waitFor(activity, R.id.pdfViewerFragment)
        val viewed = File(AppHarness.navController(activity).currentBackStackEntry!!.arguments!!.getString("filePath")!!)
        assertEquals("licence.pdf", viewed.name)
        assertTrue(viewed.readText().startsWith("%PDF") && "Document licence.pdf" in viewed.readText())
        AppHarness.navController(activity).popBackStack()
        screen.showsStep(Step.UPDATE_REVIEW.key)
        screen.next()
        screen.endsOn(R.id.addCompanySuccessFragment)

        // The stand-in holds the licence's source, and the origin and type the review showed.
        val company = held(activity).companyInfo
        assertEquals(1L, company.licenseSourceId)
        assertEquals("Inside_UAE" to "HEADQUARTERS", company.companyOrigin to company.companyType)
    }

    @Test
    fun aUserWithoutEmiratesIdIsAskedForThePassport() {
        // Sara signs in by unified number and holds no Emirates ID.
        val activity = checkLicence("7654321", LoginScreens::signInWithUnifiedNumber)
        LoginScreens.tap(activity, R.id.btnNext)
        val screen = StepScreen(activity, R.id.addCompanyFragment)
        screen.showsStep(Step.UPDATE_COMPANY_DETAILS.key)
        screen.pick(Field.USER_ROLE.key, "OWNER")
        screen.next()
        screen.showsStep(Step.UPDATE_DOCUMENTS.key)
        assertEquals(listOf(Documents.DOC_TRADE_LICENSE.key, Documents.DOC_PASSPORT.key), requiredDocuments(screen.flow.viewModel))
    }

    @Test
    fun aCompanyIsUpdatedFromTheServicesHub() {
        val activity = ProfileScreens.signInAndOpenMenu()
        try {
            // Acting for Ahmed's company (Saeed Properties, licence CN-1234567), its update opens from the hub's leaf.
            ProfileScreens.switchToCompany(activity)
            AppHarness.navController(activity).navigate(Uri.parse("dari://www.dari.com/subservices/-1/-1/-1/TAWTHEEQ/UNIT/UPDATE_COMPANY/-1"))
            val screen = StepScreen(activity, R.id.addCompanyFragment)
            val vm = screen.flow.viewModel
            screen.showsStep(Step.UPDATE_COMPANY_DETAILS.key)
            // The update opens on the company's details as the licence register holds them.
            AppHarness.waitUntil { vm.singleFieldsUserInput[Field.TRADE_LICENSE_NUMBER.key] == "CN-1234567" }
            // The register has no establishment date for it; the e-mail is changed.
            screen.date(Field.ESTABLISHMENT_DATE.key, GregorianCalendar(2015, Calendar.MARCH, 1).time)
            screen.type(Field.COMPANY_EMAIL.key, "office@saeedproperties.example")
            screen.next()
            screen.showsStep(Step.UPDATE_DOCUMENTS.key)
            screen.upload(Documents.DOC_TRADE_LICENSE.key, "licence.pdf")
            screen.next()
            screen.showsStep(Step.UPDATE_REVIEW.key)
            screen.next()
            screen.endsOn(R.id.addCompanySuccessFragment)

            // The stand-in holds the company's update submitted.
            val held = held(activity)
            assertEquals("UPDATE_COMPANY", held.applicationDetails?.applicationType)
            assertEquals("SUBMITTED", held.applicationDetails?.applicationStatus)
            assertEquals("CN-1234567", held.companyInfo.tradeLicenseNumber)
            assertEquals("office@saeedproperties.example", held.companyInfo.companyEmail)
        } finally {
            ProfileScreens.switchBack(activity)
        }
    }

    @Test
    fun aDraftIsResumedFromTheApplicationsList() {
        // Sara's draft of Falcon Trading's registration opens on its details, as she saved them at the stand-in.
        val activity = DetailsScreens.tapApplication("AC-7091", LoginScreens::signInWithUnifiedNumber)
        val screen = StepScreen(activity, R.id.addCompanyFragment)
        val vm = screen.flow.viewModel
        screen.showsStep(Step.UPDATE_COMPANY_DETAILS.key)
        AppHarness.waitUntil { vm.singleFieldsUserInput[Field.COMPANY_EMAIL.key] == "office@falcontrading.example" }
        assertEquals("CN-7654321", vm.singleFieldsUserInput[Field.TRADE_LICENSE_NUMBER.key])
    }

    @Test
    fun aLicenceTheRegisterDoesNotHoldIsRefused() {
        val activity = checkLicence("1111111")
        LoginScreens.tap(activity, R.id.btnNext)
        LoginScreens.waitFor(activity, R.id.fragmentPreValidation)
        val issues = activity.findViewById<RecyclerView>(R.id.RVPendingItems)!!
        AppHarness.waitUntil { issues.adapter?.itemCount == 1 }
    }

    /** The company application the success screen names, as the stand-in holds it. */
    private fun held(activity: MainActivity): CompanyInfoWithApplicationDetails {
        val applicationId = AppHarness.navController(activity).currentBackStackEntry!!.arguments!!.getLong("applicationId")
        var held: Result<CompanyInfoWithApplicationDetails>? = null
        (activity.application as CoreComponentProvider).provideCoreComponent().companyRepo()
            .fetchCompanyInfoWithApplicationDetails(applicationId).asLiveData().observeForever { if (it !is Result.Loading) held = it }
        AppHarness.waitUntil { held != null }
        return (held as? Result.Success)?.data ?: throw AssertionError("$held")
    }

    /** The documents the current step requires. */
    private fun requiredDocuments(vm: CreateApplicationViewModel) =
        vm.fieldsList.filter { it is DocumentUploadField && it.isMandatory }.map { it.key }

    /** Signs in, opens add company from the hub, picks the licence source and checks the number. */
    private fun checkLicence(number: String, signIn: (MainActivity) -> Unit = LoginScreens::signInWithEid): MainActivity {
        val activity = FormFlowSteps.openService("-1/-1/-1/TAWTHEEQ/UNIT/ADD_COMPANY/-1", signIn)
        LoginScreens.waitFor(activity, R.id.checkTradeLicenseFragment)
        val sources = activity.findViewById<DropdownView>(R.id.dropDownSources)!!
        AppHarness.waitUntil { sources.options.any { it.id == 1L } }
        assertEquals("Add company", activity.findViewById<View>(R.id.toolbar)!!.findViewById<TextView>(R.id.TVTitle)!!.text.toString())
        sources.findViewById<Spinner>(R.id.spinner)!!.setSelection(sources.options.indexOfFirst { it.id == 1L })
        LoginScreens.type(activity, R.id.input_license_number, number)
        // The company's rows wait for the check.
        assertEquals(false, activity.findViewById<View>(R.id.tvCompanyNameEn)!!.isShown)
        LoginScreens.tap(activity, R.id.btnValidate)
        return activity
    }
}

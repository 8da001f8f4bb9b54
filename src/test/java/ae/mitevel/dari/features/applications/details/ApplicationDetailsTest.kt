package ae.mitevel.dari.features.applications.details

import ae.mitevel.dari.R
import ae.mitevel.dari.activity.AppHarness
import ae.mitevel.dari.commons.ui.extensions.getName
import ae.mitevel.dari.commons.views.application.ApplicationNumberView
import ae.mitevel.dari.core.local.entity.application.AddEmployee
import ae.mitevel.dari.core.local.entity.application.ApplicationNotificationField
import ae.mitevel.dari.core.local.entity.application.ApplicationDetailsField
import ae.mitevel.dari.core.local.entity.application.BrokerIndividualRegistration
import ae.mitevel.dari.core.local.entity.application.CertificateOwnership
import ae.mitevel.dari.core.local.entity.application.CertificateValuationLand
import ae.mitevel.dari.core.local.entity.application.OwnerField
import ae.mitevel.dari.core.local.entity.application.PermitApplicationDetailsField
import ae.mitevel.dari.core.local.entity.application.RealStateProjectLaunch
import ae.mitevel.dari.core.local.entity.application.RejectContractFeedbackField
import ae.mitevel.dari.core.local.entity.application.TextField
import ae.mitevel.dari.core.local.entity.applicationmanager.ApplicationProgressStatus
import ae.mitevel.dari.core.remote.request.ApplicationTypeKey
import ae.mitevel.dari.features.applications.details.ApplicationDetailsViewModel.ContractReviewKey
import ae.mitevel.dari.features.login.LoginScreens
import ae.mitevel.dari.features.myprofile.ProfileScreens
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Opening an application from the applications tab shows its details from the stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class ApplicationDetailsTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() = AppHarness.startServer()
    }

    @Test
    fun openingACompletedCertificateFromTheListShowsItsDetails() {
        // A tap on CO-7007 (completed ownership certificate) routes to the details screen.
        val (activity, details) = DetailsScreens.openDetails("CO-7007")
        val viewModel = details.viewModel
        assertEquals(7007L, viewModel.applicationId)
        assertEquals(CertificateOwnership, viewModel.applicationType)
        assertEquals("CO-7007", viewModel.applicationNumber)
        // The history the stand-in keeps for it, its property and owner, and no pending task (it is completed).
        val (groups, fields) = viewModel.groupsAndFields.value!!
        assertEquals(listOf(ContractReviewKey.APPLICATION_HISTORY, ContractReviewKey.PROPERTY_INFORMATION, ContractReviewKey.PROPERTY_OWNERSHIP)
            .map { it.key }, groups.map { it.key })
        // The screen names the property, unit 1204 of B7 on plot C-14, and its owner, Ahmed, with his whole share.
        val shown = DetailsScreens.shownTexts(details.viewBinding.fieldsLL)
        assertEquals(listOf("B7, C-14", "Ahmed Saeed", "100 %"), listOf("Property number", "Company name", "Ownership share").map { shown[shown.indexOf(it) + 1] })
        assertTrue(fields.values.flatten().none { it is ApplicationNotificationField })
        assertEquals(true, viewModel.canDownloadCertificate.value)
        val number = details.viewBinding.fieldsLL.getChildAt(0) as ApplicationNumberView
        assertEquals("CO-7007", number.applicationNum)
        assertTrue(details.viewBinding.fieldsLL.childCount > 1)
        // "Submitted on" reads at a size a user can read.
        val submitted = activity.findViewById<TextView>(R.id.TVSubmittedDate)!!.text as Spanned
        assertTrue(submitted.toString(), submitted.startsWith(activity.getString(R.string.submitted_on, "").trim()))
        val sp = submitted.getSpans(0, submitted.length, AbsoluteSizeSpan::class.java).single().size / activity.resources.displayMetrics.scaledDensity
        assertTrue("Submitted on is $sp sp", sp >= 12)
        AppHarness.assertReadable(activity)
        // The toolbar shows the back arrow its binding wires, and it leads back to the list.
        AppHarness.touch(ProfileScreens.imageView(details.viewBinding.toolbar, R.drawable.ic_arrow_back)!!)
        LoginScreens.waitFor(activity, R.id.fragmentApplications)
    }

    @Test
    fun openingAReturnedCompanyRegistrationShowsTheCompany() {
        // AC-7008 (returned company registration) opens the company controller's details.
        val (activity, details) = DetailsScreens.openDetails("AC-7008")
        val (groups, fields) = details.viewModel.groupsAndFields.value!!
        assertTrue(groups.any { it.key == ContractReviewKey.COMPANY_INFORMATION.key })
        val company = fields.getValue(ContractReviewKey.COMPANY_INFORMATION.key).filterIsInstance<TextField>()
        assertEquals("Khalid Trading LLC", company.first { it.key == "companyName" }.value)
        // The return note the stand-in keeps for it.
        assertEquals(
            "The trade licence copy is unreadable; please upload it again.",
            fields.getValue(ContractReviewKey.REJECT_CONTRACT_FEEDBACK.key).filterIsInstance<RejectContractFeedbackField>().single().title
        )
        assertEquals("AC-7008", details.viewModel.applicationNumber)
        AppHarness.assertReadable(activity)
    }

    @Test
    fun openingAReturnedPowerOfAttorneyShowsItsContractDetails() {
        // AP-7009 (returned POA) opens the POA controller's details: the POA the stand-in keeps for it.
        val (activity, details) = DetailsScreens.openDetails("AP-7009")
        val (groups, fields) = details.viewModel.groupsAndFields.value!!
        assertTrue(groups.any { it.key == ContractReviewKey.CONTRACT_DETAILS_INFO.key })
        val contract = fields.getValue(ContractReviewKey.CONTRACT_DETAILS_INFO.key).filterIsInstance<TextField>()
        assertTrue(contract.any { it.value == "POA-2026-0091" })
        // The screen draws the panel's rows below the number, the POA's type and classification in words.
        assertTrue(DetailsScreens.shownTexts(details.viewBinding.fieldsLL).containsAll(listOf("POA-2026-0091", "General", "Individual", "Start date", "End date")))
        assertEquals(
            "The attestation number does not match the document.",
            fields.getValue(ContractReviewKey.REJECT_CONTRACT_FEEDBACK.key).filterIsInstance<RejectContractFeedbackField>().single().title
        )
        AppHarness.assertReadable(activity)
    }

    @Test
    fun openingAWaiverOfMusatahaShowsItsContract() {
        // Sara's WM-7013 opens the waiver controller's details: the Musataha contract she waives (MUS-9701 of her contracts) and its fee.
        val (activity, details) = DetailsScreens.openDetails("WM-7013", LoginScreens::signInWithUnifiedNumber)
        val (groups, fields) = details.viewModel.groupsAndFields.value!!
        assertTrue(groups.any { it.key == "CONTRACT_DETAILS_PANEL" })
        assertEquals(
            "MUS-9701",
            fields.getValue("CONTRACT_DETAILS_PANEL").filterIsInstance<TextField>().first { it.key == "CONTACT_NUMBER_FIELD" }.value
        )
        // Its remaining amount and registration fee (1 % of that) as the screen shows them, and the Dari fee the
        // stand-in's breakdown gives: 500 + 5% VAT.
        AppHarness.waitUntil {
            DetailsScreens.shownTexts(activity.window.decorView).containsAll(listOf("AED 760,000.00", "Registration fee (1%)", "7,600.00 AED"))
        }
        val total = fields.getValue("DARI_FEE_PANEL").filterIsInstance<TextField>().first { it.key == "TOTAL_FEE_FIELD" }
        assertTrue(total.value!!.contains("525.00"))
        assertEquals("WM-7013", details.viewModel.applicationNumber)
        // Sent to the buyer, as the applications list shows it: in progress, no draft.
        assertEquals(ApplicationProgressStatus.IN_PROGRESS, details.viewModel.applicationDetailsController.applicationProgressStatus)
        AppHarness.assertReadable(activity)
    }

    @Test
    fun openingASaleWaitingForTheSellerShowsItInProgressWithItsPrice() {
        // Ahmed's SP-7002, at the seller's approval: a sale in progress, its price as the stand-in keeps it.
        val (activity, details) = DetailsScreens.openDetails("SP-7002")
        val (_, fields) = details.viewModel.groupsAndFields.value!!
        val sale = fields.values.flatten().filterIsInstance<ApplicationDetailsField>().single()
        assertEquals(ApplicationProgressStatus.IN_PROGRESS, sale.progressStatus)
        assertEquals(activity.getString(ApplicationTypeKey.SELL_AND_PURCHASE.getName()), sale.applicationType)
        assertTrue(fields.values.flatten().filterIsInstance<TextField>().any { it.value.orEmpty().contains("1,500,000.00") })
        AppHarness.assertReadable(activity)
    }

    @Test
    fun openingARegisteredLeaseShowsItCompleted() {
        val (activity, details) = DetailsScreens.openDetails("LR-7003")
        val lease = details.viewModel.groupsAndFields.value!!.second.values.flatten().filterIsInstance<ApplicationDetailsField>().single()
        assertEquals(ApplicationProgressStatus.COMPLETED, lease.progressStatus)
        // Submitted on its own day (its row's), not LR-7001's.
        AppHarness.waitUntil { "Submitted on 20/11/2026" in DetailsScreens.shownTexts(activity.window.decorView) }
        AppHarness.assertReadable(activity)
    }

    @Test
    fun openingAProjectLaunchPermitShowsItsProject() {
        // Sara's RP-7014 opens the permits controller's details: the permit's status, its initiator
        // and the developer and project panels of the off-plan review.
        val (activity, details) = DetailsScreens.openDetails("RP-7014", LoginScreens::signInWithUnifiedNumber)
        assertEquals(RealStateProjectLaunch, details.viewModel.applicationType)
        val (groups, fields) = details.viewModel.groupsAndFields.value!!
        val permit = fields.values.flatten().filterIsInstance<PermitApplicationDetailsField>().single()
        assertEquals(RealStateProjectLaunch, permit.applicationType)
        assertEquals(ApplicationProgressStatus.IN_PROGRESS, permit.progressStatus)
        assertEquals("Sara Khalid", fields.getValue("INITIATED_BY_PANEL").filterIsInstance<OwnerField>().single().ownerName)
        assertTrue(groups.map { it.key }.containsAll(listOf("DEVELOPER_DETAILS_PANEL", "PROJECT_DETAILS_PANEL")))
        // The developer panel shows the project's developer.
        assertTrue("Developer 1" in DetailsScreens.shownTexts(details.viewBinding.fieldsLL))
        assertEquals("RP-7014", details.viewModel.applicationNumber)
        AppHarness.assertReadable(activity)
    }

    @Test
    fun openingABrokerLicenceRequestShowsItsDetails() {
        // Sara's BL-7015 opens the professional (update customer) controller's details: the request's
        // progress and initiator, and the profession panel with its municipality row.
        val (activity, details) = DetailsScreens.openDetails("BL-7015", LoginScreens::signInWithUnifiedNumber)
        assertEquals(BrokerIndividualRegistration, details.viewModel.applicationType)
        val (groups, fields) = details.viewModel.groupsAndFields.value!!
        val request = fields.getValue("APPLICATION_DETAILS_PANEL").filterIsInstance<ApplicationDetailsField>().single()
        assertEquals(ApplicationProgressStatus.IN_PROGRESS, request.progressStatus)
        assertEquals("Sara Khalid", request.applicationInitiator)
        assertEquals("Sara Khalid", fields.getValue("INITIATED_BY_PANEL").filterIsInstance<OwnerField>().single().ownerName)
        assertTrue(groups.any { it.key == "PROFESSION_DETAILS_PANNEL" })
        assertTrue(fields.getValue("PROFESSION_DETAILS_PANNEL").any { it.key == "MUNICIPALITY" })
        // Its history names its stages in words: made, then at the DMT's review.
        AppHarness.waitUntil { DetailsScreens.shownTexts(details.viewBinding.fieldsLL).containsAll(listOf("Application initiated", "DMT review")) }
        assertEquals("BL-7015", details.viewModel.applicationNumber)
        AppHarness.assertReadable(activity)
    }

    @Test
    fun openingAnEmployeeRequestShowsTheEmployeeAndCompany() {
        // Ahmed's AE-7081 opens the employee controller's details: Sara, added to his company.
        val (activity, details) = DetailsScreens.openDetails("AE-7081")
        assertEquals(AddEmployee, details.viewModel.applicationType)
        val (groups, fields) = details.viewModel.groupsAndFields.value!!
        assertTrue(groups.map { it.key }.containsAll(listOf("GROUP_EMP_DETAILS", "GROUP_COMPANY_DETAILS")))
        fun text(group: String, key: String) = fields.getValue(group).filterIsInstance<TextField>().first { it.key == key }.value
        // A unified number stands where the employee has no Emirates ID.
        assertEquals("300400", text("GROUP_EMP_DETAILS", "EID"))
        assertEquals("Sara Khalid", text("GROUP_EMP_DETAILS", "NAME_EN"))
        assertEquals("Saeed Properties LLC", text("GROUP_COMPANY_DETAILS", "COMPANY_NAME"))
        assertEquals("AE-7081", details.viewModel.applicationNumber)
        AppHarness.waitUntil { "Initiated by: Ahmed Saeed" in DetailsScreens.shownTexts(activity.window.decorView) }
        AppHarness.assertReadable(activity)
    }

    @Test
    fun openingAValuationCertificateShowsItsPlotAndValuation() {
        // Sara's VC-7082 opens the valuation controller's details: her plot 5001 and the selling price she gave.
        val (activity, details) = DetailsScreens.openDetails("VC-7082", LoginScreens::signInWithUnifiedNumber)
        assertEquals(CertificateValuationLand, details.viewModel.applicationType)
        val (groups, fields) = details.viewModel.groupsAndFields.value!!
        assertTrue(groups.map { it.key }.containsAll(listOf("propertyDetails", "valuationDetailsReview")))
        assertEquals("Abu Dhabi City", fields.getValue("propertyDetails").filterIsInstance<TextField>().first().value)
        // A land's valuation shows its plot, not a unit's registration number, unit number or floor.
        val shown = DetailsScreens.shownTexts(details.viewBinding.fieldsLL)
        assertTrue(shown.toString(), "Abu Dhabi City" in shown && listOf("Unit registration number", "Unit number", "Floor number").none { it in shown })
        val price = fields.getValue("valuationDetailsReview").filterIsInstance<TextField>().first { it.key == "SELL_PRICE" }
        assertTrue(price.value!!.contains("2,000,000.00"))
        assertEquals("VC-7082", details.viewModel.applicationNumber)
        AppHarness.assertReadable(activity)
    }
}

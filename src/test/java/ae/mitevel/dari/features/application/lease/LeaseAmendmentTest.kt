package ae.mitevel.dari.features.application.lease

import ae.mitevel.dari.R
import ae.mitevel.dari.activity.AppHarness
import ae.mitevel.dari.core.local.entity.application.OwnerShipField
import ae.mitevel.dari.core.local.entity.application.TextField
import ae.mitevel.dari.features.application.base.StepScreen
import ae.mitevel.dari.features.login.LoginScreens
import android.net.Uri
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * A contract's amendment link files the amendment: the stand-in makes the application from the
 * registered lease (its term, Onwani address and primary contact), the steps come prefilled, the rent is
 * changed, and the checkout sends the amended rent to the lessor's approval.
 */
@RunWith(RobolectricTestRunner::class)
class LeaseAmendmentTest {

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
    fun aContractsAmendmentLinkFilesTheAmendedRent() {
        val activity = LoginScreens.openLanding()
        LoginScreens.signInWithEid(activity)
        AppHarness.navController(activity).navigate(
            Uri.parse("dari://www.dari.com/leaseService?contractId=7001&applicationTypeKey=LEASE_AMENDMENT&leaseUnitSelectionType=SINGLE_UNIT")
        )
        val screen = StepScreen(activity, R.id.leaseFragment)
        val input = screen.flow.viewModel.singleFieldsUserInput

        screen.showsStep("PROPERTY_DETAILS")
        assertEquals("P-5003", input["PREMISE_ID"])
        // The tenant's type is the contract's: a tap on another type leaves it.
        screen.touch("Company ")
        assertEquals("INDIVIDUAL", input["TENANT_TYPE"])
        screen.next()
        screen.showsStep("TENANT_DETAILS")
        screen.type("INDIVIDUAL_EMAIL", "sara@mail.example")
        AppHarness.waitUntil { input["INDIVIDUAL_EMAIL"] == "sara@mail.example" }
        screen.next()
        screen.showsStep("PREMISE_DETAILS")
        screen.next()
        screen.showsStep("RENT_DETAILS")
        // The amendment is of the registered term (a renewal proposes the year after it).
        assertEquals("2026-01-01", SimpleDateFormat("yyyy-MM-dd", Locale.US).format(input["CONTRACT_START_DATE"] as Date))
        screen.type("TOTAL_AMOUNT", "90000")
        // a currency field shows the amount formatted (90,000.00)
        AppHarness.waitUntil { "${input["TOTAL_AMOUNT"]}".filter { it != ',' }.startsWith("90000") }
        screen.next()
        screen.showsStep("APPENDIX_AND_DOCUMENTS")
        screen.next()
        // The review names the unit's Onwani address as its contract does, and the lessor as the primary contact.
        screen.showsStep("REVIEW")
        val review = screen.flow.viewModel.fieldsList
        assertEquals("Al Reem Island, Shams, C-14", review.filterIsInstance<TextField>().first { it.key == "ONWANI_ADDRESS" }.value)
        assertEquals("Ahmed Saeed", review.filterIsInstance<OwnerShipField>().first { it.groupKey == "PRIMARY_CONTACT" }.ownerName)
        val lease = screen.checkOutLease(activity)

        // The stand-in took the amended rent and the checkout.
        assertEquals("LESSOR_APPROVAL", lease.applicationDetails?.applicationStatus)
        assertEquals(90000.0, lease.rentDetails?.totalAmount?.replace(",", "")?.toDouble())
    }
}

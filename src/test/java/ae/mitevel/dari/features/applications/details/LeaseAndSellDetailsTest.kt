package ae.mitevel.dari.features.applications.details

import ae.mitevel.dari.R
import ae.mitevel.dari.activity.AppHarness
import ae.mitevel.dari.core.local.entity.application.LeaseRegistration
import ae.mitevel.dari.core.local.entity.application.SellAndPurchase
import ae.mitevel.dari.core.local.entity.application.TextField
import ae.mitevel.dari.features.applications.details.ApplicationDetailsViewModel.ContractReviewKey
import ae.mitevel.dari.features.myprofile.ProfileScreens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A lease or a sale opened from the applications tab shows the lease-and-sell controller's panels.
 */
@RunWith(RobolectricTestRunner::class)
class LeaseAndSellDetailsTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() = AppHarness.startServer()
    }

    @Test
    fun openingALeaseShowsItsTenantAndRent() {
        // Ahmed's LR-7001: Sara's lease of his unit, waiting for his approval.
        val (activity, details) = DetailsScreens.openDetails("LR-7001")
        assertEquals(LeaseRegistration, details.viewModel.applicationType)
        val (groups, fields) = details.viewModel.groupsAndFields.value!!
        assertTrue(groups.map { it.key }.containsAll(
            listOf(ContractReviewKey.TENANT_INFORMATION.key, ContractReviewKey.RENT_DETAILS.key)
        ))
        fun text(group: ContractReviewKey, key: String) =
            fields.getValue(group.key).filterIsInstance<TextField>().first { it.key == key }.value
        assertEquals("Sara Khalid", text(ContractReviewKey.TENANT_INFORMATION, "tenantName"))
        assertEquals("01-01-2027", text(ContractReviewKey.RENT_DETAILS, "contractStartDate"))
        assertEquals("LR-7001", details.viewModel.applicationNumber)
        // Its headings and labels read as words, not as their resource names.
        assertTrue(DetailsScreens.shownTexts(activity.window.decorView).containsAll(
            listOf("Tenant information", "Tenant name", "Individual", "Lessor details", "Rent details", "Number of installments", "Pets allowed")
        ))
        // Read only: the property card shows no pencil, and rows with no tooltip no info icon.
        assertEquals(null, ProfileScreens.imageView(activity.window.decorView, R.drawable.ic_edit))
        assertEquals(null, ProfileScreens.imageView(activity.window.decorView, R.drawable.ic_info))
        AppHarness.assertReadable(activity)
    }

    @Test
    fun openingASaleShowsItsSellingAndBuyerPanels() {
        // Ahmed's SP-7002, the sale waiting for him as the seller, read from the sale service.
        val (activity, details) = DetailsScreens.openDetails("SP-7002")
        assertEquals(SellAndPurchase, details.viewModel.applicationType)
        val (groups, fields) = details.viewModel.groupsAndFields.value!!
        assertTrue(groups.map { it.key }.containsAll(listOf("Selling_details", "Buyer_details")))
        assertTrue(fields.getValue("Selling_details").any { it.key == "transaction_amount" })
        // The fee its contract acceptance asks (2 % of the price), and the seller's share of the plot he owns.
        fun text(group: String, key: String) = fields.getValue(group).filterIsInstance<TextField>().first { it.key == key }.value
        assertEquals("30,000.00 AED (2% of Sale amount: 1,500,000.00)", text("Selling_details", "transaciton_fee"))
        assertEquals("100% of 100%", text("SELLING_PERCENTAGE", "selling_percentage"))
        assertEquals("SP-7002", details.viewModel.applicationNumber)
        assertTrue(DetailsScreens.shownTexts(activity.window.decorView).containsAll(
            listOf("Selling details", "Transaction fee", "Paid by", "Buyer details", "Buyer 1", "Buying percentage", "Initiated by: John Resident")
        ))
        AppHarness.assertReadable(activity)
    }
}

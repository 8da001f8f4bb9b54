package ae.mitevel.dari.features.applications.details

import ae.mitevel.dari.R
import ae.mitevel.dari.activity.AppHarness
import ae.mitevel.dari.core.local.entity.application.RentPayment
import ae.mitevel.dari.core.local.entity.application.TextField
import ae.mitevel.dari.features.login.LoginScreens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A rent payment opened from the applications tab shows its lease contract, the rent paid in
 * advance and the unit.
 */
@RunWith(RobolectricTestRunner::class)
class RentPaymentDetailsTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() = AppHarness.startServer()
    }

    @Test
    fun openingARentPaymentShowsItsContractRentAndUnit() {
        // Sara's RF-7051: a year of her Musataha's 40,000 annual rent paid in advance on land 5001 (plot C-12).
        val (activity, details) = DetailsScreens.openDetails("RF-7051", LoginScreens::signInWithUnifiedNumber)
        assertEquals(RentPayment, details.viewModel.applicationType)
        val (groups, fields) = details.viewModel.groupsAndFields.value!!
        assertTrue(groups.map { it.key }.containsAll(listOf("CONTRACT_DETAILS_PANEL", "RENT_DETAILS_PANEL", "PROPERTY_DETAILS_PANEL")))
        fun text(panel: String, key: String) =
            fields.getValue(panel).filterIsInstance<TextField>().first { it.key == key }.value
        assertEquals("MUS-9701", text("CONTRACT_DETAILS_PANEL", "CONTRACT_NUMBER_FIELD"))
        assertEquals("Residential", text("CONTRACT_DETAILS_PANEL", "RENT_CONTRACT_TYPE_FIELD"))
        // The rent for the years paid in advance with 5% VAT on it.
        assertEquals("40,000.00 AED", text("RENT_DETAILS_PANEL", "RENT_AMOUNT_FIELD"))
        assertEquals("42,000.00 AED", text("RENT_DETAILS_PANEL", "TOTAL_TO_BE_PAID_FIELD"))
        assertEquals("Abu Dhabi City", text("PROPERTY_DETAILS_PANEL", "MUNICIPALITY"))
        assertEquals("RF-7051", details.viewModel.applicationNumber)
        // The screen draws the panels' rows below the number: the years paid from the contract's paid-until
        // date, and the plot's land area.
        val shown = DetailsScreens.shownTexts(details.viewBinding.fieldsLL)
        assertTrue(shown.toString(), "MUS-9701" in shown)
        assertTrue(shown.toString(), activity.getString(R.string.rent_payment_rent_amount_text, "31/12/2026", "31/12/2027") in shown)
        assertTrue(shown.toString(), "1,200 sq m" in shown)
        AppHarness.assertReadable(activity)
    }
}

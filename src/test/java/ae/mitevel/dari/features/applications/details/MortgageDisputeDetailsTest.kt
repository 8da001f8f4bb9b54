/*
 * Checks that a mortgage and a dispute application, each opened by the unified-number user through
 * DetailsScreens.openDetails, load their own panels into the details view model. Each test reads
 * groupsAndFields, whose first item lists the panels and whose second maps each panel key to its
 * fields. The private text helper picks one text field's value out of that map by panel and key.
 * The mortgage test also checks strings drawn on screen, and both tests end with
 * AppHarness.assertReadable on their activity.
 */
package ae.mitevel.dari.features.applications.details

import ae.mitevel.dari.R
import ae.mitevel.dari.activity.AppHarness
import ae.mitevel.dari.core.local.entity.application.ApplicationField
import ae.mitevel.dari.core.local.entity.application.DRCRegistration
import ae.mitevel.dari.core.local.entity.application.MortgageLand
import ae.mitevel.dari.core.local.entity.application.OwnerShipField
import ae.mitevel.dari.core.local.entity.application.TextField
import ae.mitevel.dari.features.login.LoginScreens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A mortgage and a dispute opened from the applications tab show their own sections.
 */
@RunWith(RobolectricTestRunner::class)
class MortgageDisputeDetailsTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() = AppHarness.startServer()
    }

    /**
     * getValue throws if the panel is absent and first throws if no text field has the key, so
     * either gap fails the test; a field that is present with a null value returns null.
     */
    private fun text(fields: Map<String, List<ApplicationField>>, panel: String, key: String) =
        fields.getValue(panel).filterIsInstance<TextField>().first { it.key == key }.value

    @Test
    fun openingAMortgageShowsItsBankDetailsAndFee() {
        // Sara's MR-7061 on plot 5001: 1,500,000 with Emirates Bank, its maker's details entered.
        val (activity, details) = DetailsScreens.openDetails("MR-7061", LoginScreens::signInWithUnifiedNumber)
        assertEquals(MortgageLand, details.viewModel.applicationType)
        val (groups, fields) = details.viewModel.groupsAndFields.value!!
        // containsAll ignores order and extra panels, so only the presence of these three panels
        // is required.
        assertTrue(groups.map { it.key }.containsAll(listOf("MORTGAGE_DETAILS", "PROPERTY_DETAILS_PANEL", "OWNERS_PANEL")))
        assertEquals("Emirates Bank", text(fields, "MORTGAGE_DETAILS", "MORTGAGE_BANK_NAME"))
        // The amount is compared as it is formatted, with grouping, two decimals and the AED
        // suffix; the fee below follows from it as 1,500,000 × 0.0025 = 3,750.
        assertEquals("1,500,000.00 AED", text(fields, "MORTGAGE_DETAILS", "MORTGAGE_AMOUNT_NUM"))
        assertEquals("MC-7061", text(fields, "MORTGAGE_DETAILS", "CONTRACT_NUM"))
        // The optional registration fee: 0.25 % of the amount.
        assertEquals("3,750.00 AED", text(fields, "REGISTRATION_FEE_PANEL", "TOTAL_REGISTRATION_FEE"))
        assertEquals("Abu Dhabi City", text(fields, "PROPERTY_DETAILS_PANEL", "MUNICIPALITY"))
        // single requires exactly one ownership field in the owners panel.
        assertEquals("Sara Khalid", fields.getValue("OWNERS_PANEL").filterIsInstance<OwnerShipField>().single().ownerName)
        assertEquals("MR-7061", details.viewModel.applicationNumber)
        // These labels are searched across the whole window, not only the fields list, and only
        // among text views that are shown and have some width.
        assertTrue(DetailsScreens.shownTexts(activity.window.decorView).containsAll(
            listOf("Mortgage registration", "Mortgage shares", "The mortgage is shared equally between the owners.", "Community")
        ))
        // the plot's land area, in the unit this screen gives it
        assertTrue(activity.getString(R.string.sr_square_feet, "1,200") in DetailsScreens.shownTexts(details.viewBinding.fieldsLL))
        AppHarness.assertReadable(activity)
    }

    @Test
    fun openingADisputeShowsItsTypeAndParties() {
        // Sara's DRC-7062: an unpaid-rent dispute against Ahmed, waiting for the parties.
        val (activity, details) = DetailsScreens.openDetails("DRC-7062", LoginScreens::signInWithUnifiedNumber)
        assertEquals(DRCRegistration, details.viewModel.applicationType)
        val (groups, fields) = details.viewModel.groupsAndFields.value!!
        assertTrue(groups.map { it.key }.containsAll(listOf("DISPUTE_INFO_PANEL", "PLAINTIFFS_INFO_PANEL", "DEFENDERS_INFO_PANEL")))
        assertEquals("Rental dispute", text(fields, "DISPUTE_INFO_PANEL", "DISPUTE_TYPE"))
        assertEquals("Unpaid rent", text(fields, "DISPUTE_INFO_PANEL", "DISPUTE_SUBJECT"))
        // Each side of the dispute must hold exactly one ownership field, or single fails.
        fun party(panel: String) = fields.getValue(panel).filterIsInstance<OwnerShipField>().single().ownerName
        assertEquals("Sara Khalid", party("PLAINTIFFS_INFO_PANEL"))
        assertEquals("Ahmed Saeed", party("DEFENDERS_INFO_PANEL"))
        assertEquals("DRC-7062", details.viewModel.applicationNumber)
        AppHarness.assertReadable(activity)
    }
}

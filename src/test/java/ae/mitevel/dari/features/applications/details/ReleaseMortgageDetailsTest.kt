package ae.mitevel.dari.features.applications.details

import ae.mitevel.dari.activity.AppHarness
import ae.mitevel.dari.core.local.entity.application.MortgageRelease
import ae.mitevel.dari.core.local.entity.application.PMAFirstPartyField
import ae.mitevel.dari.core.local.entity.application.RelatedFields
import ae.mitevel.dari.core.local.entity.application.TextField
import ae.mitevel.dari.features.applications.details.releasemortgage.ReleaseMortgageDetailsController
import ae.mitevel.dari.features.login.LoginScreens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A mortgage release opened from the applications tab shows its own sections.
 */
@RunWith(RobolectricTestRunner::class)
class ReleaseMortgageDetailsTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() = AppHarness.startServer()
    }

    @Test
    fun openingAReleaseShowsItsMortgageBankAndShares() {
        // Sara's MRL-7071: her 900,000 Emirates Bank mortgage MC-7071 on all shares of plot 5001, at the bank's maker.
        val (activity, details) = DetailsScreens.openDetails("MRL-7071", LoginScreens::signInWithUnifiedNumber)
        assertEquals(MortgageRelease, details.viewModel.applicationType)
        assertTrue(details.viewModel.applicationDetailsController is ReleaseMortgageDetailsController)
        val (groups, fields) = details.viewModel.groupsAndFields.value!!
        assertTrue(groups.map { it.key }.containsAll(listOf("MORTGAGE_DETAILS", "MORTGAGOR_BANK", "OWNERS_PANEL", "MORTGAGE_SHARES_PANEL")))
        fun text(key: String) = fields.getValue("MORTGAGE_DETAILS").filterIsInstance<TextField>().first { it.key == key }.value
        assertEquals("Emirates Bank", text("MORTGAGE_BANK_NAME"))
        assertEquals("900,000.00 AED", text("MORTGAGE_AMOUNT_NUM"))
        assertEquals("MC-7071", text("FIELD_CONTRACT_NUMBER"))
        assertEquals("Emirates Bank", fields.getValue("MORTGAGOR_BANK").filterIsInstance<PMAFirstPartyField>().single().partyName)
        assertEquals("Sara Khalid", fields.getValue("OWNERS_PANEL").filterIsInstance<PMAFirstPartyField>().single().partyName)
        // The mortgage holds all shares, so the owner's whole share is released.
        val share = fields.getValue("MORTGAGE_SHARES_PANEL").filterIsInstance<RelatedFields>().single().fields
        assertEquals("100 %", share.filterIsInstance<TextField>().single().value)
        // Its fee is a Dari fee alone: the fee panel reads no other charge, then the Dari fees with their VAT,
        // the fee before VAT and the VAT, each under its own title.
        val fees = fields.getValue("DARI_FEE_PANEL").filterIsInstance<TextField>()
        assertEquals("Total charges (AED 0.00 each)", fees.first { it.key == "FIELD_TOTAL_CHARGES" }.title)
        assertEquals(listOf("Dari fees" to "367.50 AED", "Dari fee before VAT" to "350.00 AED", "VAT" to "17.50 AED"),
            fees.drop(1).take(3).map { it.title to it.value })
        assertEquals("MRL-7071", details.viewModel.applicationNumber)
        // Its plot reads as plot 5001 reads on the property's own screens.
        AppHarness.waitUntil { DetailsScreens.shownTexts(activity.window.decorView).any { it.startsWith("C-12") } }
        AppHarness.assertReadable(activity)
    }
}

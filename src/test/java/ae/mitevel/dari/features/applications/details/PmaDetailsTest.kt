/*
 * Signs in through signInWithUnifiedNumber, opens application PMA-7063 with
 * DetailsScreens.openDetails and checks what its view model built from it. openDetails answers the
 * activity and the details screen as a pair. The screen's groupsAndFields holds the list of groups
 * and a map from group key to that group's fields, so each check looks up a section by key and
 * narrows it by field class. The test ends on the header text shown in the window and on
 * AppHarness.assertReadable over the activity.
 */
package ae.mitevel.dari.features.applications.details

import ae.mitevel.dari.activity.AppHarness
import ae.mitevel.dari.core.local.entity.application.AddPMA
import ae.mitevel.dari.core.local.entity.application.PMAExpandableFirstPartyField
import ae.mitevel.dari.core.local.entity.application.PMAFirstPartyField
import ae.mitevel.dari.core.local.entity.application.TextField
import ae.mitevel.dari.features.login.LoginScreens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A PMA registration opened from the applications tab shows its property, parties and agreement.
 */
@RunWith(RobolectricTestRunner::class)
class PmaDetailsTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() = AppHarness.startServer()
    }

    @Test
    fun openingAPmaShowsItsPartiesAndAgreement() {
        // Sara's PMA-7063: her unit 901 managed by Reem Developers for a year, waiting for the company.
        val (activity, details) = DetailsScreens.openDetails("PMA-7063", LoginScreens::signInWithUnifiedNumber)
        assertEquals(AddPMA, details.viewModel.applicationType)
        // The value must already be set when openDetails returns, or the !! fails the test; the
        // pair splits into the group list and the field map keyed by group key.
        val (groups, fields) = details.viewModel.groupsAndFields.value!!
        assertTrue(groups.map { it.key }.containsAll(listOf(
            "property_information", "first_party_details", "second_party_details", "agreement_details")))
        // getValue throws when the section key is absent, and single() fails on zero or several
        // expandable fields, so this line also checks that there is exactly one owner group.
        val owners = fields.getValue("first_party_details").filterIsInstance<PMAExpandableFirstPartyField>().single()
        assertEquals("Sara Khalid", owners.partyList.single().partyName)
        assertEquals("Reem Developers", fields.getValue("second_party_details").filterIsInstance<PMAFirstPartyField>().single().partyName)
        val agreement = fields.getValue("agreement_details").filterIsInstance<TextField>()
        assertEquals("01-12-2026", agreement.first { it.key == "startDate" }.value)
        assertEquals("25,000.00 Dhs", agreement.first { it.key == "totalAmount" }.value)
        assertEquals("PMA-7063", details.viewModel.applicationNumber)
        // Its header's title reads as words, not as its key.
        assertTrue("Application details" in DetailsScreens.shownTexts(activity.window.decorView))
        AppHarness.assertReadable(activity)
    }
}

/*
 * Checks that a long lease to Musataha application opened by the unified-number user through
 * DetailsScreens.openDetails loads into the details view model with its contract and insurer
 * panels filled. The test reads the view model's groupsAndFields pair, whose first item lists the
 * panels and whose second maps each panel key to its fields, and checks chosen fields by their
 * keys.
 */
package ae.mitevel.dari.features.applications.details

import ae.mitevel.dari.activity.AppHarness
import ae.mitevel.dari.core.local.entity.application.LongLeaseToMusataha
import ae.mitevel.dari.core.local.entity.application.OwnerField
import ae.mitevel.dari.core.local.entity.application.TextField
import ae.mitevel.dari.features.applications.details.ApplicationDetailsViewModel.ContractReviewKey
import ae.mitevel.dari.features.login.LoginScreens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A long lease to Musataha application opened from the applications tab shows its contract.
 */
@RunWith(RobolectricTestRunner::class)
class LongLeaseToMusatahaDetailsTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() = AppHarness.startServer()
    }

    @Test
    fun openingALongLeaseConversionShowsItsContractAndInsurer() {
        // Sara's LL-7031 opens the long lease controller's details: the Musataha contract and its insurer.
        val (activity, details) = DetailsScreens.openDetails("LL-7031", LoginScreens::signInWithUnifiedNumber)
        assertEquals(LongLeaseToMusataha, details.viewModel.applicationType)
        // The !! relies on openDetails, which returns only after groupsAndFields has a value.
        val (groups, fields) = details.viewModel.groupsAndFields.value!!
        assertTrue(groups.map { it.key }.containsAll(
            listOf(ContractReviewKey.MUSATAHA_CONTRACT_DETAILS.key, ContractReviewKey.INUSRANCE_COMPANY.key)
        ))
        // first throws when no text field has the key, so a missing row fails the test as well as
        // a wrong value.
        val contract = fields.getValue(ContractReviewKey.MUSATAHA_CONTRACT_DETAILS.key).filterIsInstance<TextField>()
        assertEquals("25", contract.first { it.key == "FIELD_CONTRACT_LENGTH" }.value)
        assertEquals("01/01/2026", contract.first { it.key == "contractStartDate" }.value)
        val insurer = fields.getValue(ContractReviewKey.INUSRANCE_COMPANY.key).filterIsInstance<TextField>()
        assertEquals("Gulf Insurance", insurer.first { it.key == "FIELD_INSURANCE_COMPANY_NAME_EN" }.value)
        // single fails on zero or several owner fields, so the initiator panel must hold exactly
        // one.
        assertEquals("Sara Khalid", fields.getValue(ContractReviewKey.INITIATED_BY.key).filterIsInstance<OwnerField>().single().ownerName)
        assertEquals("LL-7031", details.viewModel.applicationNumber)
        AppHarness.assertReadable(activity)
    }
}

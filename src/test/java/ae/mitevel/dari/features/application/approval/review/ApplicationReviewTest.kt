package ae.mitevel.dari.features.application.approval.review

import ae.mitevel.dari.R
import ae.mitevel.dari.activity.AppHarness
import ae.mitevel.dari.core.local.entity.application.MortgageModification
import ae.mitevel.dari.core.local.entity.application.MusatahaRegistration
import ae.mitevel.dari.core.local.entity.application.OwnerShipField
import ae.mitevel.dari.core.local.entity.application.PMAFirstPartyField
import ae.mitevel.dari.core.local.entity.application.TextField
import ae.mitevel.dari.features.application.musataharegistration.MusatahaContractConst.Field
import ae.mitevel.dari.features.application.musataharegistration.MusatahaContractConst.Panel
import ae.mitevel.dari.features.applications.details.DetailsScreens
import ae.mitevel.dari.features.login.LoginScreens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * An application the applications tab routes to its review (not the details screen) shows the
 * fields its type's details controller builds from the stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class ApplicationReviewTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() = AppHarness.startServer()
    }

    /** Signs in as Sara, taps the application [number] on the applications tab and waits for its review's fields, under its [title]. */
    private fun openReview(number: String, title: String): FragmentApplicationReview {
        val activity = DetailsScreens.tapApplication(number, LoginScreens::signInWithUnifiedNumber)
        LoginScreens.waitFor(activity, R.id.fragmentApplicationReview)
        lateinit var review: FragmentApplicationReview
        AppHarness.waitUntil {
            (DetailsScreens.host(activity).childFragmentManager.primaryNavigationFragment as? FragmentApplicationReview)
                ?.also { review = it }?.viewModel?.groupsAndFields?.value != null
        }
        assertEquals(title, review.viewBinding.toolbar.binding.TVTitle.text.toString())
        AppHarness.assertReadable(activity)
        return review
    }

    @Test
    fun openingAMusatahaRegistrationShowsItsMusatehAndContract() {
        // Sara's MU-7041 (under review) opens on its review with the Musataha registration
        // controller's fields: the primary Musateh, the contract and the registration fees the
        // stand-in's breakdown gives (1 % of its 250,000, and 500 + 5% VAT).
        val review = openReview("MU-7041", "Musataha application")
        assertEquals(MusatahaRegistration, review.viewModel.applicationType)
        val (groups, fields) = review.viewModel.groupsAndFields.value!!
        assertTrue(groups.any { it.key == Panel.PRIMARY_MUSATAHA_CONTRACT_DETAILS.key })
        assertEquals(
            "Omar Musateh",
            fields.getValue(Panel.PRIMARY_MUSATEH_DETAILS.key).filterIsInstance<OwnerShipField>().single().ownerName
        )
        assertTrue(fields.getValue(Panel.PRIMARY_MUSATAHA_CONTRACT_DETAILS.key).filterIsInstance<TextField>().any { it.value == "MC-7041" })
        assertTrue(fields.getValue(Panel.PRIMARY_MUSATAHA_CONTRACT_DETAILS.key).filterIsInstance<TextField>().any { it.value == "01/01/2027" })
        val total = fields.getValue(Panel.REGISTRATION_FEES.key).filterIsInstance<TextField>().first { it.key == Field.TOTAL_FEES.key }
        assertTrue(total.value!!.contains("3,025.00"))
        assertEquals("MU-7041", review.viewModel.applicationNumber)
    }

    @Test
    fun openingAMortgageModificationShowsItsOldAndNewTermsAndFees() {
        // Sara's MMD-7072 (at the bank's maker) opens on its review with the modification
        // controller's fields: her Emirates Bank mortgage raised from 1,500,000 to 1,800,000.
        val review = openReview("MMD-7072", "Mortgage modification request")
        assertEquals(MortgageModification, review.viewModel.applicationType)
        val (groups, fields) = review.viewModel.groupsAndFields.value!!
        assertTrue(groups.map { it.key }.containsAll(listOf("OLD_MORTGAGE_DETAILS", "MODIFIED_MORTGAGE_DETAILS", "OWNERS")))
        fun text(panel: String, key: String) =
            fields.getValue(panel).filterIsInstance<TextField>().first { it.key == key }.value
        assertEquals("1,500,000.00 AED", text("OLD_MORTGAGE_DETAILS", "MORTGAGE_AMOUNT_FIELD"))
        assertEquals("1,800,000.00 AED", text("MODIFIED_MORTGAGE_DETAILS", "MORTGAGE_AMOUNT_FIELD"))
        assertEquals("Emirates Bank", fields.getValue("MORTGAGE_BANK").filterIsInstance<PMAFirstPartyField>().single().partyName)
        assertEquals("Sara Khalid", fields.getValue("OWNERS").filterIsInstance<PMAFirstPartyField>().single().partyName)
        // The fee on the 300,000 raise (0.25 %), then the total with the Dari fee of 500 and 5 % VAT.
        assertEquals("750.00 AED", text("REGISTRATION_FEES", "MODIFICATION_FEE_TITLE"))
        assertEquals("1,275.00 AED", text("REGISTRATION_FEES", "TOTAL_PAYMENT"))
        assertEquals("MMD-7072", review.viewModel.applicationNumber)
    }
}

package ae.mitevel.dari.features.contractaccepted

import ae.mitevel.dari.R
import ae.mitevel.dari.activity.AppHarness
import ae.mitevel.dari.features.applications.details.DetailsScreens
import ae.mitevel.dari.features.login.LoginScreens
import android.net.Uri
import android.widget.LinearLayout
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A sale whose contract was accepted (Ahmed's SP-7002): the screen reads the sale from the stand-in, shows
 * its parties and the fee to pay, and leads on to booking the appointment.
 */
@RunWith(RobolectricTestRunner::class)
class ContractAcceptedTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() = AppHarness.startServer()
    }

    @Test
    fun showsTheFeeAndLeadsToBooking() {
        val activity = LoginScreens.openLanding()
        LoginScreens.signInWithEid(activity)
        AppHarness.navController(activity).navigate(
            Uri.parse("dari://www.dari.com/application/accept/contract/SELL_AND_PURCHASE/7002/SP_BOOK_APPOINTMENT")
        )
        LoginScreens.waitFor(activity, R.id.fragmentContractAccepted)
        val screen = (activity.supportFragmentManager.findFragmentById(R.id.navHostContainer) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment as FragmentContractAccepted
        AppHarness.waitUntil { screen.viewModel.paidByInfo.value != null }
        assertEquals("Contract details", screen.viewBinding.toolbar.binding.TVTitle.text.toString())
        assertEquals(screen.viewModel.paidByInfo.value!!.transactionFee, screen.viewBinding.TVTransationFeeValue.text.toString())
        // The sale's property and its fee, 2% of the 1,500,000 price.
        assertEquals("30,000.00 AED", screen.viewBinding.TVTransationFeeValue.text.toString())
        assertEquals("Abu Dhabi City, Al Reem Island", screen.viewBinding.sellPurchace.binding.TVPropertyName.text.toString())
        // The sale's parties, as the stand-in keeps them: Ahmed sells to John.
        assertEquals(listOf("SELLER" to "Ahmed Saeed", "BUYER" to "John Resident"),
            screen.viewModel.data.value!!.partyResponses!!.map { it.partyType to it.name })
        // The screen shows them, one numbered row each (the seller with his share).
        val owners = screen.viewBinding.sellPurchace.binding.LLOwners
        val buyers = screen.viewBinding.sellPurchace.binding.LLBuyers
        AppHarness.waitUntil { owners.childCount > 0 && buyers.childCount > 0 }
        fun shown(rows: LinearLayout) = (0 until rows.childCount).map { rows.getChildAt(it) as TextView }
            .filter { it.isShown && it.width > 0 }.map { it.text.toString() }
        assertEquals(listOf("Seller 1: Ahmed Saeed, 100%"), shown(owners))
        assertEquals(listOf("Buyer 1: John Resident"), shown(buyers))
        // The property's place and type head the card, above the sellers (not under Buyer details).
        val card = DetailsScreens.shownTexts(screen.viewBinding.sellPurchace)
        assertEquals(card.toString(), listOf("Abu Dhabi City, Al Reem Island", "Plot", "Seller"), card.take(3))
        AppHarness.assertReadable(activity)

        LoginScreens.tap(activity, R.id.btnBookAppointment)
        LoginScreens.waitFor(activity, R.id.fragmentAppointmentLocations)
        assertEquals(7002L, AppHarness.navController(activity).currentBackStackEntry!!.arguments!!.getLong("applicationId"))
    }
}

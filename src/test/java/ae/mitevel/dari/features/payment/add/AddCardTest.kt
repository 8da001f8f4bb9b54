/*
 * Drives the add-card flow under Robolectric. Each test signs in through
 * LoginScreens.signInWithEid, delivers the add-card link to the running activity as a new intent,
 * and fills the fields of the AddCardFragment that the nav host shows. The first test submits the
 * form and polls the app's local card table until the stored card appears. The second test only
 * checks how the add button's enabled state follows the expiry month.
 */
package ae.mitevel.dari.features.payment.add

import ae.mitevel.dari.R
import ae.mitevel.dari.activity.AppHarness
import ae.mitevel.dari.core.utils.CoreComponentProvider
import ae.mitevel.dari.features.login.LoginScreens
import android.content.Intent
import android.net.Uri
import androidx.navigation.fragment.NavHostFragment
import androidx.test.platform.app.InstrumentationRegistry
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.time.Year

/** Add a card: the app's link opens the card form; the stand-in keeps the card and the app stores its last digits. */
@RunWith(RobolectricTestRunner::class)
class AddCardTest {

    companion object {
        /**
         * Runs once before any test in the class, so every test talks to the same server that
         * AppHarness starts.
         */
        @BeforeClass
        @JvmStatic
        fun startServer() = AppHarness.startServer()
    }

    /**
     * Reads every card row from the app's local database, with runBlocking waiting for the DAO
     * call; orEmpty turns a null answer into an empty list, so the polling below sees an empty
     * list rather than null.
     */
    private fun cards() = runBlocking {
        (RuntimeEnvironment.getApplication() as CoreComponentProvider).provideCoreComponent()
            .dariDatabase().paymentCardDao().getAllCards().orEmpty()
    }

    @Test
    fun aCardAddedFromItsLinkIsKept() {
        val activity = LoginScreens.openLanding()
        LoginScreens.signInWithEid(activity)
        // The link arrives as the system hands it to the running (single-task) activity.
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(
            activity, Intent(Intent.ACTION_VIEW, Uri.parse("dari://www.dari.com/add_payment_card"))
        )
        LoginScreens.waitFor(activity, R.id.addCardFragment)
        // The form is the nav host's primary navigation fragment; the cast fails at once if the
        // link opened any other screen.
        val form = (activity.supportFragmentManager.findFragmentById(R.id.navHostContainer) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment as AddCardFragment

        form.viewBinding.cardNumberField.text = "4111-1111-1111-1111"
        // Waits until the number field has set its mask after the number was entered, so the
        // expiry and CVV are filled in only after that field has reacted.
        AppHarness.waitUntil { form.viewBinding.cardNumberField.mask != null }
        // The expiry year is the current year plus three, reduced to two digits by % 100 and
        // zero-padded by %02d, so a sum ending in 05 gives 12/05 rather than 12/5.
        form.viewBinding.expiryField.text = "12/%02d".format((Year.now().value + 3) % 100)
        form.viewBinding.cvvField.text = "123"
        AppHarness.assertReadable(activity)
        LoginScreens.tap(activity, R.id.BtnAddCard)

        // The card is stored after the tap rather than during it, so the database is polled before
        // the test asserts exactly one VISA card ending in 1111.
        AppHarness.waitUntil { cards().isNotEmpty() }
        assertEquals(listOf("VISA" to "1111"), cards().map { it.scheme to it.lastFourDigits })
        // The form closes once the card is added, back to the screen the link opened it over.
        LoginScreens.waitFor(activity, R.id.fragmentHome)
    }

    @Test
    fun anExpiryMonthPastTwelveIsRefused() {
        val activity = LoginScreens.openLanding()
        LoginScreens.signInWithEid(activity)
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(
            activity, Intent(Intent.ACTION_VIEW, Uri.parse("dari://www.dari.com/add_payment_card"))
        )
        LoginScreens.waitFor(activity, R.id.addCardFragment)
        val form = (activity.supportFragmentManager.findFragmentById(R.id.navHostContainer) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment as AddCardFragment

        val year = (Year.now().value + 3) % 100
        form.viewBinding.cardNumberField.text = "4111-1111-1111-1111"
        AppHarness.waitUntil { form.viewBinding.cardNumberField.mask != null }
        form.viewBinding.expiryField.text = "12/%02d".format(year)
        form.viewBinding.cvvField.text = "123"
        // Both assertions read isEnabled straight after the text is set, with no waiting, and only
        // the month differs between them, so the button state has to follow the expiry text at
        // once.
        assertTrue(form.viewBinding.BtnAddCard.isEnabled)
        // There is no 13th month: the same card with 13 as its expiry month can't be added.
        form.viewBinding.expiryField.text = "13/%02d".format(year)
        assertFalse(form.viewBinding.BtnAddCard.isEnabled)
    }
}

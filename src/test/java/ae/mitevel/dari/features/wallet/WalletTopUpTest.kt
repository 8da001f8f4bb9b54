/*
 * Runs the wallet screens end to end after signing in: the balance, the history filter, the top-up
 * screen's back arrow, a paid top-up that raises the balance and opens as a transaction from both
 * the history and a link, and an unpaid top-up that ends on the failure screen. topUp drives
 * amount entry up to the payment page and returns that page's address. The test then marks the
 * payment paid or leaves it, and returnFromGateway plays the browser by reading the page's
 * redirect target and passing it to the WebView client. current returns the fragment on screen,
 * which each step casts to the screen it last waited for.
 */
package ae.mitevel.dari.features.wallet

import ae.mitevel.dari.R
import ae.mitevel.dari.activity.AppHarness
import ae.mitevel.dari.activity.MainActivity
import ae.mitevel.dari.commons.views.filter.fragment.FiltersFragment
import ae.mitevel.dari.features.login.LoginScreens
import ae.mitevel.dari.features.myprofile.ProfileScreens
import ae.mitevel.dari.features.transactions.details.TransactionDetailsFragmentArgs
import ae.mitevel.dari.features.wallet.dashboard.WalletDashboardFragment
import ae.mitevel.dari.features.wallet.topup.WalletTopUpFragment
import ae.mitevel.dari.features.wallet.topup.success.WalletTopUpSuccessFragment
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.webkit.WebView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.test.platform.app.InstrumentationRegistry
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.URL

/**
 * Wallet balance, top-up and history against the stand-in: an incorrect amount is refused, a paid
 * card payment on the gateway page credits the wallet and opens as a transaction, an unpaid one (the
 * gateway's default) fails.
 */
@RunWith(RobolectricTestRunner::class)
class WalletTopUpTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() = AppHarness.startServer()
    }

    /**
     * The nav host's primary navigation fragment is the screen on top; the !! fails the test if
     * there is none.
     */
    private fun current(activity: MainActivity): Fragment =
        (activity.supportFragmentManager.findFragmentById(R.id.navHostContainer) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment!!

    /**
     * Signs in through the ID flow, then opens the wallet by deep link instead of tapping through
     * the home screen.
     */
    private fun openWallet(): MainActivity {
        val activity = LoginScreens.openLanding()
        LoginScreens.signInWithEid(activity)
        AppHarness.navController(activity).navigate(Uri.parse("dari://www.dari.com/wallet_flow"))
        LoginScreens.waitFor(activity, R.id.walletDashboardFragment)
        return activity
    }

    /**
     * Valid only while the dashboard is on top; on any other screen the cast throws.
     */
    private fun balance(activity: MainActivity) =
        (current(activity) as WalletDashboardFragment).viewBinding.walletBalanceLayout.TVBalance.text.toString()

    /** Enters an amount on the top-up screen and goes on to the card page; returns its gateway address. */
    private fun topUp(activity: MainActivity, amount: String): String {
        (current(activity) as WalletDashboardFragment).viewBinding.walletBalanceLayout.btnTopUpWallet.performClick()
        LoginScreens.waitFor(activity, R.id.walletTopUpFragment)
        val topUp = current(activity) as WalletTopUpFragment
        // Typing 0 first and waiting for the button to turn off shows the amount check runs; the
        // next wait shows the given amount passes it.
        topUp.viewBinding.ETTopUpAmount.text = "0"
        AppHarness.waitUntil { !topUp.viewBinding.BtnTopUp.isEnabled }
        topUp.viewBinding.ETTopUpAmount.text = amount
        AppHarness.waitUntil { topUp.viewBinding.BtnTopUp.isEnabled }
        AppHarness.assertReadable(activity)
        topUp.viewBinding.BtnTopUp.performClick()
        LoginScreens.waitFor(activity, R.id.fragmentAdPay)
        val webView = activity.findViewById<WebView>(R.id.webView)
        // The WebView's shadow records the last address loaded, so polling until it is set yields
        // the payment page the app opened.
        AppHarness.waitUntil { shadowOf(webView).lastLoadedUrl != null }
        return shadowOf(webView).lastLoadedUrl
    }

    /** Plays the browser: opens the gateway page and follows it back to the app's return address. */
    private fun returnFromGateway(activity: MainActivity, page: String) {
        // Redirects are turned off so the Location header can be read from the payment page's
        // reply; with no such header the result is null.
        val back = (URL(page).openConnection() as HttpURLConnection)
            .apply { instanceFollowRedirects = false }.getHeaderField("Location")
        val webView = activity.findViewById<WebView>(R.id.webView)
        // Feeds that address to the app's WebViewClient as the start of a page load, without a
        // real page being loaded.
        shadowOf(webView).webViewClient.onPageStarted(webView, back, null)
    }

    /**
     * Collects each TextView's text under a view depth first, in child order; other views add
     * nothing and a null view gives an empty list.
     */
    private fun texts(view: View?): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The details name the top-up's category in words, not "null", and read well. */
    private fun assertCategoryInWords(activity: MainActivity) {
        val shown = texts(activity.findViewById(R.id.fieldsLL))
        // The collected texts are the failure message, so a failing run shows what the details
        // screen did show.
        assertTrue(shown.toString(), shown.any { it.startsWith("Category") && it.endsWith("Wallet top up") })
        AppHarness.assertReadable(activity)
    }

    @Test
    fun aPaidTopUpCreditsTheWalletAndAnUnpaidOneFails() {
        val activity = openWallet()
        // The signed-in wallet starts at 5,000.00; the top-up of 150 later must bring it to
        // 5,150.00.
        AppHarness.waitUntil { balance(activity) == "AED 5,000.00" }
        AppHarness.assertReadable(activity)

        // The history's filter offers the payment methods in words.
        val dashboard = current(activity) as WalletDashboardFragment
        // The filter button is tapped only once the view model holds filters and the button is
        // enabled.
        AppHarness.waitUntil { dashboard.viewModel.filters.isNotEmpty() && dashboard.viewBinding.transactionFiltersBtn.isEnabled }
        dashboard.viewBinding.transactionFiltersBtn.performClick()
        LoginScreens.waitFor(activity, R.id.filtersFragment)
        // Waiting for the view makes viewBinding readable before RVFilters is taken from it.
        AppHarness.waitUntil { (current(activity) as? FiltersFragment)?.view != null }
        val filters = (current(activity) as FiltersFragment).viewBinding.RVFilters
        // Card and Wallet must both show as filter texts before the filter screen is left.
        AppHarness.waitUntil { texts(filters).containsAll(listOf("Card", "Wallet")) }
        AppHarness.navController(activity).popBackStack()
        LoginScreens.waitFor(activity, R.id.walletDashboardFragment)

        // The top-up screen's back arrow leads back to the wallet.
        (current(activity) as WalletDashboardFragment).viewBinding.walletBalanceLayout.btnTopUpWallet.performClick()
        LoginScreens.waitFor(activity, R.id.walletTopUpFragment)
        AppHarness.waitUntil { (current(activity) as WalletTopUpFragment).view != null }
        // ProfileScreens.imageView picks the toolbar image that shows the back-arrow drawable;
        // touching it must return to the dashboard.
        AppHarness.touch(ProfileScreens.imageView((current(activity) as WalletTopUpFragment).viewBinding.toolbar, R.drawable.ic_arrow_back)!!)
        LoginScreens.waitFor(activity, R.id.walletDashboardFragment)

        val page = topUp(activity, "150")
        // The payment id is taken from the page address's paymentId query parameter and marked
        // paid before the return, so the app finds it paid when it comes back.
        AppHarness.markPaid(Uri.parse(page).getQueryParameter("paymentId")!!.toLong())
        returnFromGateway(activity, page)
        LoginScreens.waitFor(activity, R.id.walletTopUpSuccessFragment)
        val success = current(activity) as WalletTopUpSuccessFragment
        // The amount is shown with the currency and two decimals: 150 reads as AED 150.00.
        AppHarness.waitUntil { success.viewBinding.TVAmount.text.toString() == "AED 150.00" }
        AppHarness.assertReadable(activity)
        success.viewBinding.BtnDone.performClick()
        LoginScreens.waitFor(activity, R.id.walletDashboardFragment)
        // 5,000.00 plus 150.00 gives 5,150.00 once the dashboard reloads.
        AppHarness.waitUntil { balance(activity) == "AED 5,150.00" }

        // The paid top-up heads the history; tapping it opens its transaction details.
        val history = (current(activity) as WalletDashboardFragment).viewBinding.transactionsRV
        AppHarness.waitUntil { history.childCount > 0 }
        AppHarness.assertReadable(activity)
        // The first child is the top row of the history, the paid top-up.
        history.getChildAt(0).performClick()
        LoginScreens.waitFor(activity, R.id.transactionDetailsFragment)
        // The amount reads its kind, currency and number apart.
        AppHarness.waitUntil { texts(activity.findViewById(R.id.fieldsLL)).any { "Wallet top up AED 150.00" in it } }
        assertCategoryInWords(activity)
        // The transaction id comes from the details screen's navigation arguments and builds the
        // link used below.
        val id = TransactionDetailsFragmentArgs.fromBundle(AppHarness.navController(activity).currentBackStackEntry!!.arguments!!).transaction!!.id
        AppHarness.navController(activity).popBackStack()
        LoginScreens.waitFor(activity, R.id.walletDashboardFragment)

        // Its link (as a push notification carries it) opens the same details from the stored row.
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(
            activity, Intent(Intent.ACTION_VIEW, Uri.parse("https://www.app.example/en/user/transactions/$id"))
        )
        // The link is delivered as a new intent to the running activity rather than a fresh
        // launch, and must still reach the details screen.
        LoginScreens.waitFor(activity, R.id.transactionDetailsFragment)
        // Here only the amount is required to appear, not the top-up prefix.
        AppHarness.waitUntil { texts(activity.findViewById(R.id.fieldsLL)).any { "AED 150.00" in it } }
        assertCategoryInWords(activity)
        AppHarness.navController(activity).popBackStack()
        LoginScreens.waitFor(activity, R.id.walletDashboardFragment)

        // The 70 top-up is never marked paid, so the return leads to the failure screen.
        returnFromGateway(activity, topUp(activity, "70"))
        LoginScreens.waitFor(activity, R.id.walletTopUpFailureFragment)
        assertEquals("Top-up failed", activity.findViewById<TextView>(R.id.failureTitle)!!.text.toString())
        AppHarness.assertReadable(activity)
        // popBackStack returning false shows the top-up screen is no longer on the back stack, so
        // Back cannot return to the amount entry.
        assertFalse(AppHarness.navController(activity).popBackStack(R.id.walletTopUpFragment, false))
    }
}

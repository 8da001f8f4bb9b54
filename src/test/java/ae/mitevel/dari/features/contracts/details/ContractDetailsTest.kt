/*
 * Opens lease contracts from My contracts and checks what their details screen shows by reading
 * the text laid out in the details container. One test opens an active contract and then an
 * expired one, takes the text colour of each status word, and requires the two colours to differ.
 * The other test checks one active contract's dates, rent and offered actions. Every opening
 * starts from the list, so the colour test goes back and waits for the list between the two
 * contracts.
 */
package ae.mitevel.dari.features.contracts.details

import ae.mitevel.dari.R
import ae.mitevel.dari.activity.AppHarness
import ae.mitevel.dari.features.contracts.ContractScreens
import ae.mitevel.dari.features.login.LoginScreens
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.allViews
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Contract details from My contracts against the stand-in: tapping a lease contract opens its
 * details, drawn from the stand-in's final contract (number, dates, rent) with the actions its
 * status allows.
 */
@RunWith(RobolectricTestRunner::class)
class ContractDetailsTest {

    /**
     * Started once for the class, so both tests run against the same server.
     */
    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() = AppHarness.startServer()
    }

    /**
     * Collects every TextView's text depth first, in child order, so joined results follow the
     * view tree's order. Views that are neither a TextView nor a ViewGroup add nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Returns the colour of the first TextView whose text equals text exactly, or null while none
     * does, which the wait before each read relies on.
     */
    private fun colourOf(view: View, text: String): Int? =
        view.allViews.filterIsInstance<TextView>().firstOrNull { it.text.toString() == text }?.currentTextColor

    @Test
    fun anActiveAndAnExpiredContractShowTheirStatusInColoursOfTheirOwn() {
        val activity = ContractScreens.openMyContracts()
        // Each reads its status in a word ("Expired", where it once read "Contract status expired").
        val (active, expired) = listOf("LC-2026-0001" to "Active", "LC-2024-0417" to "Expired")
            .map { (number, status) ->
                val details = ContractScreens.openDetails(activity, number)
                // Waits for the exact status word, because the colour is only read once that text
                // is laid out.
                AppHarness.waitUntil { colourOf(details.viewBinding.fieldsLL, status) != null }
                colourOf(details.viewBinding.fieldsLL, status)!!.also {
                    activity.onBackPressedDispatcher.onBackPressed()
                    LoginScreens.waitFor(activity, R.id.myContractsListFragment)
                }
            }
        assertNotEquals("the status of an active and an expired contract", active, expired)
    }

    @Test
    fun tappingALeaseContractOpensItsDetails() {
        val activity = ContractScreens.openMyContracts()
        val details = ContractScreens.openDetails(activity, "LC-2026-0001")
        // Joining with the default separator is enough here, because only the presence of the
        // number is checked.
        AppHarness.waitUntil { "LC-2026-0001" in texts(details.viewBinding.fieldsLL).joinToString() }
        val shown = texts(details.viewBinding.fieldsLL).joinToString("|")
        assertTrue(shown, "01-01-2026" in shown)
        assertTrue(shown, "85,000.00" in shown)
        // An active lease the user owns can be renewed and modified.
        assertTrue(shown, activity.getString(R.string.node_renew_contract) in shown)
        assertTrue(shown, activity.getString(R.string.node_modify_contract) in shown)
        // Close must not appear as a whole field. Splitting on the separator compares complete
        // texts, so a longer text that merely contains the word does not count.
        assertFalse(shown, activity.getString(R.string.close) in shown.split("|"))
        AppHarness.assertReadable(activity)
    }
}

package ae.mitevel.dari.features.contracts

import ae.mitevel.dari.R
import ae.mitevel.dari.activity.AppHarness
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * My contracts from More against the stand-in: the lease tab lists the signed-in user's two lease
 * contracts (active and expired) once the user is loaded.
 */
@RunWith(RobolectricTestRunner::class)
class MyContractsTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() = AppHarness.startServer()
    }

    @Test
    fun moreOpensMyContractsWithTheLeaseContracts() {
        val activity = ContractScreens.openMyContracts()
        // Each row is labelled with its contract number.
        val rows = (ContractScreens.current(activity) as FragmentContracts).viewBinding.RVContracts
        AppHarness.waitUntil { rows.findViewHolderForAdapterPosition(0) != null }
        assertEquals("Contract number: LC-2026-0001",
            rows.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.TVContractID)!!.text.toString())
    }
}

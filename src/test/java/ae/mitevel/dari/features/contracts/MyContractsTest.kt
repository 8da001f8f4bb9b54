package ae.mitevel.dari.features.contracts

import ae.mitevel.dari.activity.AppHarness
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
        ContractScreens.openMyContracts()
    }
}

/*
 * Implements WalletRepo on top of the Room database and WalletDataSource. Reading the wallet
 * combines a local flow, a remote balance fetch and a save step through resultFlow. Top-ups skip
 * local storage and map the network response into an AdPayInitPayment.
 */
package ae.mitevel.dari.core.repos

import ae.mitevel.dari.core.local.database.DariDatabase
import ae.mitevel.dari.core.local.entity.AdPayInitPayment
import ae.mitevel.dari.core.local.entity.Wallet
import ae.mitevel.dari.core.remote.datasource.WalletDataSource
import ae.mitevel.dari.core.utils.networkOnlyLiveData
import ae.mitevel.dari.core.utils.resultFlow
import androidx.lifecycle.LiveData
import androidx.room.withTransaction
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull

class WalletRepoImpl @Inject constructor(
    private val database: DariDatabase,
    private val remote: WalletDataSource
) : WalletRepo {
    private val walletDao = database.walletDao()


    override fun getUserWallet() = resultFlow(
        {
            // Null emissions are dropped, so the local side emits only when a wallet row exists.
            walletDao.getUserWallet().filterNotNull()
        },
        {
            remote.getWalletBalance()
        },
        { balance ->
            database.withTransaction {
                walletDao.deleteAllWallets()
                // A missing balance is stored as 0.0, so the table always ends up holding exactly
                // one row.
                walletDao.insertWallet(Wallet(0, balance.result ?: 0.0))
            }
        }
    )

    override fun topUpWallet(
        amount: Float,
        successRedirectionUrl: String,
        failureRedirectionUrl: String
    ) = networkOnlyLiveData(
        {
            remote.topUpWallet(amount, successRedirectionUrl, failureRedirectionUrl)
        },
        {
            it.result!!.run {
                // Takes the redirect URL from the nested adPayPurchaseResponse, alongside the
                // top-level status, message and error code.
                AdPayInitPayment(status, responseMessage, errorCode, adPayPurchaseResponse.paymentRedirectionUrl)
            }
        }
    )
}

package ae.mitevel.dari.core.repos

import ae.mitevel.dari.core.local.entity.AdPayInitPayment
import ae.mitevel.dari.core.local.entity.Wallet
import androidx.lifecycle.CoroutineLiveData
import kotlinx.coroutines.flow.Flow

interface WalletRepo {
    fun getUserWallet(): Flow<Resource<Wallet?>>

    /**
     * The two URLs are passed unchanged to the remote top-up call.
     */
    fun topUpWallet(
        amount: Float,
        successRedirectionUrl: String,
        failureRedirectionUrl: String
    ): CoroutineLiveData<Resource<AdPayInitPayment>>
}

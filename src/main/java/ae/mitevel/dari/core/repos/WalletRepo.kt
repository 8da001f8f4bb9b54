/*
 * Declares the wallet repository: a balance stream and a top-up call that returns payment
 * initiation data.
 */
package ae.mitevel.dari.core.repos
import androidx.lifecycle.LiveData
import kotlinx.coroutines.flow.Flow
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.local.entity.Wallet
import ae.mitevel.dari.core.local.entity.AdPayInitPayment



interface WalletRepo {
    fun getUserWallet(): Flow<Result<List<Wallet>>>
    /**
     * The two URLs are passed along for redirection after a payment succeeds or fails.
     */
    fun topUpWallet(
        amount: Float,
        successRedirectionUrl: String,
        failureRedirectionUrl: String
    ): LiveData<Result<AdPayInitPayment>>
}

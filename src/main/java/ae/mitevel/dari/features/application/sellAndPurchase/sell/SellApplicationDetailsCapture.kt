/*
 * A pass-through mapping function that stores each successful SellApplicationDetails on the shared
 * SellController as a side effect. It returns the same Result unchanged.
 */
package ae.mitevel.dari.features.application.sellAndPurchase.sell

import ae.mitevel.dari.core.local.entity.SellApplicationDetails
import ae.mitevel.dari.core.remote.Result
import androidx.arch.core.util.Function

internal class SellApplicationDetailsCapture(private val controller: SellController) :
    Function<Result<SellApplicationDetails>, Result<SellApplicationDetails>> {

    override fun apply(result: Result<SellApplicationDetails>): Result<SellApplicationDetails> {
        if (result is Result.Success) {
            // Loading and error results leave the previously stored details untouched.
            controller.sellApplicationDetails = result.data
        }

        return result
    }

}

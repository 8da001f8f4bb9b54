/*
 * Copies the showValuationFee flag from a successful application-creation confirmation onto the
 * SellController and returns the Result unchanged; other Result states leave the flag as it was.
 */
package ae.mitevel.dari.features.application.sellAndPurchase.sell

import ae.mitevel.dari.core.local.entity.application.ApplicationCreationConfirmation
import ae.mitevel.dari.core.remote.Result

import androidx.arch.core.util.Function

internal class ShowValuationFeeMapper(private val controller: SellController) :
    Function<Result<ApplicationCreationConfirmation>, Result<ApplicationCreationConfirmation>> {
    override fun apply(input: Result<ApplicationCreationConfirmation>): Result<ApplicationCreationConfirmation> {
        if (input is Result.Success) {
            controller.showValuationFee = input.data.showValuationFee
        }
        return input
    }
}

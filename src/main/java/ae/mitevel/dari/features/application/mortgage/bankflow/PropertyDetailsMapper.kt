package ae.mitevel.dari.features.application.mortgage.bankflow

import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.PropertyDetailsResponse

import androidx.arch.core.util.Function

/**
 * Stores the [PropertyDetailsResponse] of a successful result in
 * [MortgageBankController.property] and passes the result on unchanged.
 */
internal class PropertyDetailsMapper(
    private val controller: MortgageBankController
) : Function<Result<*>, Result<*>> {
    /**
     * Only success results touch property; other results keep the old value and pass through
     * unchanged.
     */
    override fun apply(input: Result<*>): Result<*> {
        if (input is Result.Success<*>) {
            // A success carrying null data clears property.
            controller.property = input.data as PropertyDetailsResponse?
        }
        return input
    }
}

/*
 * Records the property details from a successful Result on the shared SellController and returns
 * the same Result, so it can act as a pass-through mapping step.
 */
package ae.mitevel.dari.features.application.sellAndPurchase.sell

import ae.mitevel.dari.core.remote.response.SellApplicationResponseParty
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.PropertyDetailsResponse

import androidx.arch.core.util.Function

internal class PropertyDetailsMapper(private val controller: SellController) :
    Function<Result<Pair<PropertyDetailsResponse, List<SellApplicationResponseParty>>>, Result<Pair<PropertyDetailsResponse, List<SellApplicationResponseParty>>>> {
    override fun apply(propertyDetails: Result<Pair<PropertyDetailsResponse, List<SellApplicationResponseParty>>>): Result<Pair<PropertyDetailsResponse, List<SellApplicationResponseParty>>> {
        if (propertyDetails is Result.Success) {
            // Only the first element of the pair is kept; the party list stays in the Result for
            // whoever reads it next.
            controller.property = propertyDetails.data.first
        }
        return propertyDetails
    }
}

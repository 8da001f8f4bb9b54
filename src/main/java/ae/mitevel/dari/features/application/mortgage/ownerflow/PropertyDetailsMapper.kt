package ae.mitevel.dari.features.application.mortgage.ownerflow

import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.PropertyDetailsResponse

import androidx.arch.core.util.Function

internal class PropertyDetailsMapper(private val controller: MortgageOwnerController) :
    Function<Result<*>, Result<*>> {
    override fun apply(result: Result<*>): Result<*> {
        // Only a success sets property; if the data is not nested pairs, the casts throw
        // ClassCastException.
        if (result is Result.Success) {
            // The property details sit in the first element of the nested first pair.
            controller.property = ((result.data as Pair<*, *>).first as Pair<*, *>).first as PropertyDetailsResponse
        }
        return result
    }
}

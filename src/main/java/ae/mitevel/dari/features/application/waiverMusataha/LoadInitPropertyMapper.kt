/*
 * Passes every result through unchanged. A Success is expected to carry a Pair whose first element
 * is a PropertyDetailsResponse.
 */
package ae.mitevel.dari.features.application.waiverMusataha

import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.PropertyDetailsResponse

import androidx.arch.core.util.Function

class LoadInitPropertyMapper(
    private val controller: WaiverMusatahaController,
) : Function<Result<*>, Result<*>> {
    override fun apply(input: Result<*>): Result<*> {
        if (input is Result.Success) {
            with(controller) {
                // On Success, the first element of the pair becomes the controller's property.
                // Loading and other results leave the property as it was.
                property =
                    (input.data as Pair<PropertyDetailsResponse, *>).first
            }
        }
        return input
    }
}

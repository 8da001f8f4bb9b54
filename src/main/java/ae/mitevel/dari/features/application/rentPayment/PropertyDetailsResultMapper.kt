/*
 * Casts untyped input to a nullable property-details Result; null passes, and a value that is not
 * a Result throws.
 */
package ae.mitevel.dari.features.application.rentPayment

import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.PropertyDetailsResponse

import androidx.arch.core.util.Function

internal class PropertyDetailsResultMapper : Function<Any?, Any?> {
    override fun apply(input: Any?): Any? =
        input as Result<PropertyDetailsResponse>?
}

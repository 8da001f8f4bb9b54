package ae.mitevel.dari.features.application.longleasemusataha

import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.PropertyDetailsResponse

import androidx.arch.core.util.Function

// Tap-on-read mapper: caches the property details on the host controller,
// then forwards the result unchanged.
internal class PropertyDetailsMapper(
    private val host: LongLeaseToMusatahaController,
) : Function<Result<PropertyDetailsResponse>, Result<PropertyDetailsResponse>> {

    override fun apply(
        result: Result<PropertyDetailsResponse>,
    ): Result<PropertyDetailsResponse> {
        // Only Success overwrites host.property; other results keep the last cached value. The
        // same result instance is returned.
        if (result is Result.Success) host.property = result.data
        return result
    }
}

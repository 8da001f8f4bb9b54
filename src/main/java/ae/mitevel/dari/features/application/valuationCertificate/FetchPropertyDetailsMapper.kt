/*
 * Maps the property-details result by recording it on the controller, while passing the same
 * result object onward.
 */
package ae.mitevel.dari.features.application.valuationCertificate

import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.PropertyDetailsResponse
import ae.mitevel.dari.core.utils.toPropertyEntity

import androidx.arch.core.util.Function

class FetchPropertyDetailsMapper(private val controller: ValuationCertificateApplicationController) :
    Function<Any?, Any?> {
    override fun apply(input: Any?): Any {
        // A non-Result input throws ClassCastException.
        return (input as Result<*>).apply {
            // Only a success updates propertyDetailsResponse and selectedProperty; other results
            // pass through unchanged.
            if (this is Result.Success<*>) {
                controller.propertyDetailsResponse = data as PropertyDetailsResponse
                controller.selectedProperty = data.toPropertyEntity()
            }
        }
    }
}

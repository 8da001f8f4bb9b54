/*
 * Stores the valuation reason lookups on the controller when the lookup request succeeds.
 */
package ae.mitevel.dari.features.application.valuationCertificate

import ae.mitevel.dari.core.local.entity.lookup.ValuationReason
import ae.mitevel.dari.core.remote.Result

internal class FetchLookupsCallback(
    private val controller: ValuationCertificateApplicationController
) : Function1<Result<out List<ValuationReason>>, Unit> {
    override fun invoke(result: Result<out List<ValuationReason>>) {
        // Any non-success result leaves the previously stored reasonLookups untouched.
        if (result is Result.Success<*>) {
            @Suppress("UNCHECKED_CAST")
            controller.reasonLookups = result.data as List<ValuationReason>
        }
    }
}

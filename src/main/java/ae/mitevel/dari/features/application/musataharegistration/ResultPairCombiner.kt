/*
 * Merges the details result and the permissions result into one Result through the and operator.
 */
package ae.mitevel.dari.features.application.musataharegistration

import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.and
import ae.mitevel.dari.core.remote.response.RemoteResponse
import ae.mitevel.dari.core.remote.response.musataharegistration.MusatahaApplicationDetails
import ae.mitevel.dari.core.remote.response.musataharegistration.MusatahaPermissionResponse

internal class ResultPairCombiner {
    /**
     * The casts to Result<Any> are unchecked because generic types are erased, and they give both
     * results one type for and.
     */
    operator fun invoke(
        first: Result<MusatahaApplicationDetails?>,
        second: Result<RemoteResponse<List<MusatahaPermissionResponse>>>,
    ) = (first as Result<Any>) and (second as Result<Any>)
}

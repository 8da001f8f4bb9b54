/*
 * Asks impl.remote for registration checkout of the application id read from impl.applicationRepo.
 */
package ae.mitevel.dari.core.repos.leasing

import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.RemoteResponse

suspend fun registrationCheckout(impl: LeasingRepoImpl): Result<RemoteResponse<Any>> =
    impl.remote.registrationCheckout(impl.applicationRepo.applicationId)

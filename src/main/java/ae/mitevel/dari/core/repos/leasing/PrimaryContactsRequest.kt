/*
 * Forwards the primary-contact lookup to impl.remote with all four identifiers as given, nulls
 * included; getPrimaryContacts(response) later maps the returned list to contacts.
 */
package ae.mitevel.dari.core.repos.leasing

import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.PrimaryContactResponse
import ae.mitevel.dari.core.remote.response.RemoteResponse

suspend fun getPrimaryContacts(
    impl: LeasingRepoImpl,
    applicationId: Long?,
    licenseNumber: String?,
    emirateId: String?,
    unifiedNumber: String?
): Result<RemoteResponse<List<PrimaryContactResponse>>> =
    impl.remote.getPrimaryContacts(applicationId, licenseNumber, emirateId, unifiedNumber)

/*
 * Requests the documents required for a license number from the remote source, returning the
 * result unconverted; toRequiredDocuments maps it to local entities.
 */
package ae.mitevel.dari.core.repos

import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.RemoteResponse
import ae.mitevel.dari.core.remote.response.document.RequiredDocument

suspend fun CompanyRepoImp.fetchRequiredDocuments(licenseNumber: String): Result<RemoteResponse<List<RequiredDocument>>> {
    return remote.getRequiredDocuments(licenseNumber)
}

/*
 * Fetches the legal form lookup from the remote source without touching the local cache;
 * storeLegalForms persists it separately.
 */
package ae.mitevel.dari.core.repos

import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.RemoteResponse
import ae.mitevel.dari.core.remote.response.company.LegalFormLookUpResponse

suspend fun CompanyRepoImp.fetchLegalFormLookUp(): Result<RemoteResponse<LegalFormLookUpResponse>> {
    return remote.listLegalFormsLookUp()
}

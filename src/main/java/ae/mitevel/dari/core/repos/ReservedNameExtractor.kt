/*
 * Pulls the English business name out of a reserved-name response, returning an empty string when
 * the result, business or name is absent.
 */
package ae.mitevel.dari.core.repos

import ae.mitevel.dari.core.remote.response.RemoteResponse
import ae.mitevel.dari.core.remote.response.company.CompanyReservedNameResponse

internal class ReservedNameExtractor {
    suspend operator fun invoke(response: RemoteResponse<CompanyReservedNameResponse>): String {
        return response.result?.business?.name?.nameEN ?: ""
    }
}

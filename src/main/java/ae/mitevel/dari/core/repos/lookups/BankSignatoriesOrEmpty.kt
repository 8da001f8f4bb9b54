/*
 * Unwraps a bank signatory lookup response, returning an empty list whenever its result is null.
 */
package ae.mitevel.dari.core.repos.lookups

import ae.mitevel.dari.core.remote.response.RemoteResponse
import ae.mitevel.dari.core.remote.response.lookups.BankSignatoryLookup

internal fun bankSignatoriesOrEmpty(response: RemoteResponse<List<BankSignatoryLookup>>): List<BankSignatoryLookup> {
    return response.result ?: emptyList()
}

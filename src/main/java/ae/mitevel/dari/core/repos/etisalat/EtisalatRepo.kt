/*
 * Declares one operation that submits an Etisalat service selection and returns the lead response
 * as a flow of results.
 */
package ae.mitevel.dari.core.repos.etisalat

import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.request.etisalat.EtisalatRequest
import ae.mitevel.dari.core.remote.response.etisalat.EtisalatLeadResponse
import kotlinx.coroutines.flow.Flow

interface EtisalatRepo {
    fun selectService(request: EtisalatRequest): Flow<Result<EtisalatLeadResponse>>
}

/*
 * Implements EtisalatRepo by passing networkOnlyFlow two lambdas. The first calls the data source
 * with the request. The second maps the returned response to the emitted lead response.
 */
package ae.mitevel.dari.core.repos.etisalat

import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.datasource.EtisalatDataSource
import ae.mitevel.dari.core.remote.request.etisalat.EtisalatRequest
import ae.mitevel.dari.core.remote.response.etisalat.EtisalatLeadResponse
import ae.mitevel.dari.core.utils.networkOnlyFlow
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class EtisalatRepoImpl @Inject constructor(
    private val etisalatDataSource: EtisalatDataSource
): EtisalatRepo {

    override fun selectService(request: EtisalatRequest): Flow<Result<EtisalatLeadResponse>> {
        return networkOnlyFlow(
            { etisalatDataSource.selectService(request) },
            { it.result!! }
        )
    }
}

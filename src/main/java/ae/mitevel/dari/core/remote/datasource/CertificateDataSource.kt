/*
 * Fetches valuation certificate data and submits valuation details through CertificateService,
 * running every call inside getResult inherited from BaseDataSource, which also receives the Moshi
 * instance and the token expiration flow. Submitting first turns a map of form inputs, keyed by
 * Field keys, into a SubmitValuationDetailsRequest.
 */
package ae.mitevel.dari.core.remote.datasource

import ae.mitevel.dari.core.local.entity.SingleEvent
import ae.mitevel.dari.core.remote.request.valuationCertificate.SubmitValuationDetailsRequest
import ae.mitevel.dari.core.remote.response.valuationCertificate.Field
import ae.mitevel.dari.core.remote.service.CertificateService
import ae.mitevel.dari.core.utils.getSingle
import com.squareup.moshi.Moshi
import kotlinx.coroutines.flow.MutableStateFlow

class CertificateDataSource(
    private val service: CertificateService,
    moshi: Moshi,
    tokenExpirationFlow: MutableStateFlow<SingleEvent<Long>>
) : BaseDataSource(moshi, tokenExpirationFlow) {

    suspend fun getValuationCertificateApplication(applicationId: Long) =
        getResult { service.getValuationCertificateApplication(applicationId) }

    suspend fun getValuationReasons() =
        getResult { service.getValuationReasons() }

    suspend fun submitValuationDetails(applicationId: Long, inputFields: Map<String, Any?>) = getResult {
        val request = SubmitValuationDetailsRequest(
            applicationId = applicationId,
            maintenanceCost = inputFields.getSingle<String>(Field.MAINTENANCE_COST.key)
                .takeIf { !it.isNullOrEmpty() }?.toDouble(),
            sellingPrice = inputFields.getSingle<String>(Field.SELL_PRICE.key)
                .takeIf { !it.isNullOrEmpty() }?.toDouble(),
            servicesCharges = inputFields.getSingle<String>(Field.SERVICE_CHARGE.key)
                .takeIf { !it.isNullOrEmpty() }?.toDouble(),
            valuationRemarks = inputFields.getSingle<String>(Field.EVALUATION_REMARK.key)
                .takeIf { !it.isNullOrEmpty() },
            valuationDescription = inputFields.getSingle<String>(Field.EVALUATION_DESCRIPTION.key)
                .takeIf { !it.isNullOrEmpty() },
            valuationPurposeId = inputFields.getSingle<String>(Field.EVALUATION_REASON.key)?.toLong()
        )
        service.submitValuationDetails(request)
    }
}

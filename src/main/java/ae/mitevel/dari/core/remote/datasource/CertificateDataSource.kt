package ae.mitevel.dari.core.remote.datasource

import ae.mitevel.dari.core.local.entity.SingleEvent
import ae.mitevel.dari.core.remote.request.valuationCertificate.SubmitValuationDetailsRequest
import ae.mitevel.dari.core.remote.response.valuationCertificate.ValuationCertificateConst.Field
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

    suspend fun submitValuationDetails(applicationId: Long, inputFields: InputFieldMap) = getResult {
        // The request is built inside the getResult block, so any parse error is raised within
        // that call rather than before it.
        val request = SubmitValuationDetailsRequest(
            applicationId = applicationId,
            maintenanceCharge = getSingle<String>(Field.MAINTENANCE_COST.key, inputFields)
                .takeIf { !it.isNullOrEmpty() }?.toDouble(),
            recommendedPrice = getSingle<String>(Field.SELL_PRICE.key, inputFields)
                .takeIf { !it.isNullOrEmpty() }?.toDouble(),
            serviceCharge = getSingle<String>(Field.SERVICE_CHARGE.key, inputFields)
                .takeIf { !it.isNullOrEmpty() }?.toDouble(),
            remark = getSingle<String>(Field.EVALUATION_DESCRIPTION.key, inputFields)
                .takeIf { !it.isNullOrEmpty() },
            description = getSingle<String>(Field.EVALUATION_REMARK.key, inputFields)
                .takeIf { !it.isNullOrEmpty() },
            reasonForValuationRequest = getSingle<String>(Field.EVALUATION_REASON.key, inputFields)?.toLong()
        )
        service.submitValuationDetails(request)
    }
}

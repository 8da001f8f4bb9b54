/*
 * Wraps each ServiceListService call in getResult from BaseDataSource, so every remote call here
 * goes through the same result handling, which is set up with the Moshi instance and
 * token-expiration flow given to the base class. The two application-validation calls first build
 * an ApplicationValidateRequest through the shared companion builder, which decides from the
 * application type and the multi-unit flag which plot fields to fill. The .NET pre-validation call
 * builds a string map instead. Apart from the service, the class holds no state, so calls need no
 * order.
 */
package ae.mitevel.dari.core.remote.datasource

import ae.mitevel.dari.core.local.entity.SingleEvent
import ae.mitevel.dari.core.local.entity.application.MortgageModification
import ae.mitevel.dari.core.remote.request.ApplicationTypeKey
import ae.mitevel.dari.core.remote.request.ApplicationValidateRequest
import ae.mitevel.dari.core.remote.service.ServiceListService
import com.squareup.moshi.Moshi
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Only apiServices is kept as a field; moshi and tokenExpirationFlow are handed straight to
 * BaseDataSource.
 */
class ServiceListDataSource(
    private val apiServices: ServiceListService,
    moshi:Moshi,
    tokenExpirationFlow: MutableStateFlow<SingleEvent<Long>>
) : BaseDataSource(moshi,tokenExpirationFlow) {

    /**
     * Both lookups pass their id through unchanged, so a null propertyID reaches getServiceList as
     * null.
     */
    suspend fun getHomeServices(carouselID:Long) = getResult{apiServices.getHomeServices(carouselID)}
    suspend fun getServiceList(propertyID:Long?) = getResult{apiServices.getServiceList(propertyID)}

    suspend fun postValidateApplication(
        applicationType: String?,
        plotIds: List<Long>?,
        contractId:Long?,
        applicationId: Long?
    ) =
        getResult {
            // Post-validation always passes true for isMultiUnit, so the request carries the whole
            // plotIds list and no single plotId, with pmaType, involvedParties and
            // applicationNumber left null.
            val request = getApplicationValidateRequest(
                applicationType,
                plotIds, contractId, applicationId,true, null, null, null
            )
            apiServices.postValidateApplication(request)
        }


    suspend fun preValidateApplication(
        applicationType: String?,
        plotIds: List<Long>?,
        contractId: Long?,
        isMultiUnit: Boolean,
        pmaType: String?,
        involvedParties: String?,
        applicationNumber:Long?
    ) = getResult {
        // Here isMultiUnit comes from the caller; for example plotIds [5, 9] with isMultiUnit
        // false gives plotId 5 and plotIds null, while true gives plotId null and plotIds [5, 9].
        val preValidateRequest = getApplicationValidateRequest(
            applicationType,
            plotIds,
            contractId,
            null,
            isMultiUnit,
            pmaType,
            involvedParties,
            applicationNumber
        )
        apiServices.preValidateApplication(preValidateRequest)
    }

    suspend fun preValidateDotNet(
        applicationType: String?,
        professionId:Long?,
        elmsProjectId:Long?,
        elmsPropertyId:Long?

    ) = getResult {
        // A null id is left out of the map rather than sent with a null value, but applicationType
        // is put even when null; source is always set to "ONLINE".
        val map = HashMap<String, String?>()
        map["applicationType"] = applicationType
        professionId?.let {
            map["professionId"] = it.toString()
        }
        elmsProjectId?.let {
            map["ProjectId"] = it.toString()
        }
        elmsPropertyId?.let {
            map["plotId"] = it.toString()
        }
        map["source"] = "ONLINE"
        apiServices.preValidateDotNet(map)
    }

    companion object {
        // Multi-unit requests carry the whole plot list; otherwise only the first plot is sent.
        private fun getApplicationValidateRequest(
            applicationType: String?,
            plotIds: List<Long>?,
            contractId: Long?,
            unitId: Long?,
            isMultiUnit: Boolean,
            pmaType: String?,
            involvedParties: String?,
            applicationNumber: Long?
        ): ApplicationValidateRequest {
            return with(ApplicationTypeKey) {
                // Both branches fill plotId and plotIds the same way: with isMultiUnit false and
                // plotIds null, both end up null. A null applicationType is sent as an empty
                // string.
                when (ApplicationTypeKey.getType(applicationType)) {
                    is MortgageModification -> {
                        // For MortgageModification, the pmaType argument is dropped.
                        ApplicationValidateRequest(
                            applicationType.orEmpty(),
                            plotId = if (isMultiUnit || plotIds == null) null else plotIds.firstOrNull(),
                            plotIds = if (isMultiUnit) plotIds else null,
                            involvedParties = involvedParties,
                            contractId = contractId,
                            applicationNumber = applicationNumber
                        )
                    }

                    else -> {
                        // For a non-multi-unit call, an empty plot list gives plotId null,
                        // because firstOrNull finds nothing.
                        ApplicationValidateRequest(
                            applicationType = applicationType.orEmpty(),
                            plotId = if (isMultiUnit || plotIds == null) null else plotIds.firstOrNull(),
                            plotIds = if (isMultiUnit) plotIds else null,
                            pmaType = pmaType,
                            involvedParties = involvedParties,
                            contractId = contractId,
                            applicationNumber = applicationNumber
                        )
                    }
                }
            }
        }
    }
}

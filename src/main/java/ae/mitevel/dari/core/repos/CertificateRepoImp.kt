/*
 * Fetches and caches valuation-certificate data. Application details and submissions go straight
 * to the network, while valuation reasons are read from the local database and refreshed from the
 * remote source. Every ApplicationRepo member is delegated to the injected applicationRepo except
 * application creation, which is overridden to send a property-based request. Submitting details
 * posts to the application id that the delegated repo currently holds.
 */
package ae.mitevel.dari.core.repos

import ae.mitevel.dari.core.local.database.DariDatabase
import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.core.local.entity.lookup.ValuationReason
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.datasource.ApplicationDataSource
import ae.mitevel.dari.core.remote.datasource.CertificateDataSource
import ae.mitevel.dari.core.remote.request.CreateApplicationRequest
import ae.mitevel.dari.core.remote.response.CreateApplicationResponse
import ae.mitevel.dari.core.remote.response.RemoteResponse
import ae.mitevel.dari.core.remote.response.valuationCertificate.ValuationCertificateApplicationDetails
import ae.mitevel.dari.core.repos.application.ApplicationRepo
import ae.mitevel.dari.core.repos.application.getRemoteKey
import ae.mitevel.dari.core.utils.networkOnlyFlow
import ae.mitevel.dari.core.utils.networkOnlySuspend
import ae.mitevel.dari.core.utils.resultFlow

import androidx.room.withTransaction

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

/**
 * Delegation through `by applicationRepo` runs each ApplicationRepo member not overridden here on
 * the injected instance, so its state, such as applicationId, is shared with this repo.
 */
internal class CertificateRepoImp @Inject constructor(
    val remote: CertificateDataSource,
    private val applicationRepo: ApplicationRepo,
    private val database: DariDatabase
) : CertificateRepo, ApplicationRepo by applicationRepo {
    private val certificateDao = database.certificateDao()

    override fun getApplicationDetails(applicationID: Long): Flow<Result<RemoteResponse<ValuationCertificateApplicationDetails>>> {
        return networkOnlyFlow(
            { remote.getValuationCertificateApplication(applicationID) },
            { it }
        )
    }

    override fun getValuationReasons(): Flow<Result<List<ValuationReason>>> {
        // The arguments are the DAO reader, the remote fetch, and a block that stores the fetched
        // response.
        return resultFlow(
            certificateDao::getAllValuationReasons,
            { remote.getValuationReasons() },
            { result ->
            // Only active reasons are stored; an empty result leaves the cache untouched
            result.result.orEmpty().filter { it.active == 1 }.takeIf { it.isNotEmpty() }?.map {
                // For example, three remote reasons with active values 1, 0, 1 become two rows,
                // and null names or constants are stored as empty strings.
                ValuationReason(
                    id = it.id,
                    valuationReasonConst = it.valuationReasonConst.orEmpty(),
                    nameAr = it.valuationReasonNameAr.orEmpty(),
                    nameEn = it.valuationReasonNameEn.orEmpty()
                )
            }?.let { reasons ->
                database.withTransaction {
                    // Delete and insert share one transaction, so the table is replaced in a
                    // single step.
                    certificateDao.deleteAllValuationReasons()
                    certificateDao.insertValuationReasons(reasons)
                }
            }
        })
    }

    override suspend fun submitValuationDetails(inputFields: Map<String, Any?>): Result<Any> {
        return networkOnlySuspend(
            {
                // The application id is read from the delegated repo at call time.
                remote.submitValuationDetails(
                    applicationRepo.applicationId, inputFields
                )
            }, { it }
        )
    }

    override suspend fun getCreateApplicationRemoteCall(
        type: ApplicationType,
        source: ApplicationDataSource,
        params: ApplicationRepo.CreateApplicationParams
    ): Result<CreateApplicationResponse> {
        // Only CertificateRepo.CreateApplicationParams supplies propertyId, and any other params
        // type throws instead of building a request.
        return networkOnlySuspend(
            {
                (params as? CertificateRepo.CreateApplicationParams)?.let { valuationCertificateParams ->
                    source.createApplication(
                        CreateApplicationRequest(
                            applicationType = type.getRemoteKey().key,
                            propertyId = valuationCertificateParams.propertyId
                        ), true
                    )
                } ?: throw Exception("params not correct type")
            }, { it.result!! }
        )
    }

}

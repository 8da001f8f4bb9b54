/*
 * Sends each Musataha registration operation to the remote data source through networkOnlySuspend,
 * which takes a call lambda and a lambda that maps the response. Everything from ApplicationRepo
 * is delegated to the injected applicationRepo. The musateh add, update and delete calls read
 * applicationRepo's applicationId, so that id must be set before they run. Most mappers unwrap the
 * response's result with !!, so a missing result throws instead of yielding null.
 */
package ae.mitevel.dari.core.repos.musataharegistration

import ae.mitevel.dari.core.local.database.DariDatabase
import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.core.remote.datasource.ApplicationDataSource
import ae.mitevel.dari.core.remote.datasource.MusatahaRegistrationDataSource
import ae.mitevel.dari.core.remote.request.CreateApplicationRequest
import ae.mitevel.dari.core.repos.application.ApplicationRepo
import ae.mitevel.dari.core.repos.application.getRemoteKey
import ae.mitevel.dari.core.utils.networkOnlySuspend
import javax.inject.Inject

class MusatahaRegistrationRepoImp @Inject constructor(
    private val remote: MusatahaRegistrationDataSource,
    private val applicationRepo: ApplicationRepo,
    database: DariDatabase
) : MusatahaRegistrationRepo, ApplicationRepo by applicationRepo {

    override suspend fun getApplicationDetails(applicationID: Long) = networkOnlySuspend(
        {
            remote.getMusatahaApplication(applicationID)
        },
        {
            // The !! throws a NullPointerException when the response carries no result.
            it.result!!
        }
    )

    override suspend fun getMusatahaPermissions() = networkOnlySuspend(
        {
            remote.getMusatahaPermissions()
        },
        {
            // Unlike the other calls, this returns the whole response rather than its result
            // field.
            it
        }
    )

    override suspend fun calculateFees(applicationId: Long, amount: Double) = networkOnlySuspend(
        {
            remote.calculateMusatahaFees(applicationId, amount)
        },
        {
            it.result!!
        }
    )

    override suspend fun addMusateh(userId: Long?, companyId: Long?, email: String?, mobile: String?) = networkOnlySuspend(
        {
            // The application id comes from the delegated applicationRepo, not from a parameter;
            // userId, companyId, email and mobile pass through even when null.
            remote.addMusateh(applicationRepo.applicationId, userId, companyId, email, mobile)
        },
        {
            it.result!!
        }
    )

    override suspend fun updateMusateh(
        userId: Long?,
        companyId: Long?,
        email: String?,
        mobile: String?
    ) = networkOnlySuspend(
        {
            remote.updateMusateh(applicationRepo.applicationId, userId, companyId, email, mobile)
        },
        {
            it.result!!
        }
    )

    override suspend fun deleteMusateh(userId: Long?, companyId: Long?) = networkOnlySuspend(
        {
            remote.deleteMusateh(applicationRepo.applicationId, userId, companyId)
        },
        {
            it.result!!
        }
    )

    override suspend fun saveContractDetails(
        applicationId: Long,
        amount: Double,
        startDate: String?,
        endDate: String?,
        paidBy: String?,
        permissions: List<Long?>
    ) = networkOnlySuspend(
        {
            // A null startDate is sent as an empty string while endDate and paidBy stay nullable;
            // null entries are dropped from permissions, so [3, null, 7] is sent as [3, 7].
            remote.saveContractDetails(applicationId, amount, startDate.orEmpty(), endDate, paidBy, permissions.filterNotNull())
        },
        {
            it.result!!
        }
    )

    override suspend fun getCreateApplicationRemoteCall(
        type: ApplicationType,
        source: ApplicationDataSource,
        params: ApplicationRepo.CreateApplicationParams
    ) = networkOnlySuspend(
        {
            // Any ApplicationRepo.CreateApplicationParams other than the Musataha subtype fails
            // here with an Exception, since propertyId is read from that subtype.
            val musatahaRegistrationParams = params as? MusatahaRegistrationRepo.CreateApplicationParams
                ?: throw Exception("params not correct type")

            // The application type is sent as its remote key, taken from getRemoteKey().
            val request = CreateApplicationRequest(
                applicationType = type.getRemoteKey().key,
                propertyId = musatahaRegistrationParams.propertyId
            )
            source.createApplication(
                request = request,
                useDotNetApi = true
            )
        },
        {
            it.result!!
        }
    )

}

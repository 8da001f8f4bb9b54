package ae.mitevel.dari.core.remote.datasource

import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.core.repos.application.remoteKey
import okhttp3.ResponseBody
import retrofit2.Response

// The application type's key is mapped once more by the data source before it is sent.
internal suspend fun DocumentsDataSource.downloadMusatahaRegistrationCertificate(
    applicationId: Long,
    applicationType: ApplicationType,
): Response<ResponseBody> = service.downloadMusatahaRegistrationCertificate(
    applicationId,
    getRemoteKey(applicationType.remoteKey)
)

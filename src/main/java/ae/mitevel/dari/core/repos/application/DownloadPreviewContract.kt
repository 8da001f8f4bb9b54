/*
 * Downloads a preview contract for an explicit application id and converts the result into a File
 * at the given path and name. The application type picks the endpoint: lease types use one and PMA
 * types use the other.
 */
package ae.mitevel.dari.core.repos.application

import ae.mitevel.dari.core.local.entity.application.AddPMA
import ae.mitevel.dari.core.local.entity.application.AddSubPMA
import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.core.local.entity.application.LeaseAmendment
import ae.mitevel.dari.core.local.entity.application.LeaseRegistration
import ae.mitevel.dari.core.local.entity.application.LeaseRenewal
import ae.mitevel.dari.core.local.entity.application.PMAAmendment
import ae.mitevel.dari.core.local.entity.application.PMARenewal
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.ext.toResultFile
import java.io.File

internal suspend fun ApplicationRepoImp.downloadPreviewContract(
    applicationType: ApplicationType,
    appId: Long,
    outputPath: String,
    fileName: String,
): Result<File> {

    val result = when (applicationType) {
        LeaseRegistration, LeaseRenewal, LeaseAmendment -> {
            // The appId parameter is used here, not the repository's stored application id.
            documentRemote.downloadPreviewLeaseContractByAppId(appId)
        }

        // All four PMA-related types share the PMA preview endpoint.
        AddPMA, PMARenewal, PMAAmendment, AddSubPMA -> {
            documentRemote.downloadPreviewPmaContractByAppId(appId)
        }

        else -> {
            // Any other type yields an error result without a remote call, and it still goes
            // through toResultFile below.
            Result.error()
        }
    }

    return result.toResultFile(
        filePath = outputPath,
        fileName = fileName,
    )

}

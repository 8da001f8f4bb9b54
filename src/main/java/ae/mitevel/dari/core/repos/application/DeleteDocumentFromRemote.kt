/*
 * Deletes a document of the repository's current application on the remote side, identified by the
 * application type's remote key, the document type and the subtype.
 */
package ae.mitevel.dari.core.repos.application

import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.core.remote.Result

internal suspend fun ApplicationRepoImp.deleteDocumentFromRemote(
    applicationType: ApplicationType,
    documentType: String,
    documentSubtype: String
): Result<Any> {

    // Unlike checkout, the whole remote key object is passed, not its key string.
    val remoteKey = applicationType.getRemoteKey()
    // Only the part before the first "§" is sent as the document type
    val docType = documentType.split("§")[0]
    return documentRemote.deleteDocument(
        applicationId = this._applicationId,
        workflowKey = remoteKey,
        documentType = docType,
        subType = documentSubtype,
    )
}

/*
 * Asks the document remote for the documents an application requires, sending the application
 * type's remote key rather than the type itself.
 */
package ae.mitevel.dari.core.repos.application

import ae.mitevel.dari.core.local.entity.application.ApplicationType

internal suspend fun ApplicationRepoImp.fetchRequiredDocuments(
    applicationId: Long, 
    applicationType: ApplicationType
) = run{
    val applicationType = applicationType.getRemoteKey()
    documentRemote.getRequiredDocuments(applicationId, applicationType)
}

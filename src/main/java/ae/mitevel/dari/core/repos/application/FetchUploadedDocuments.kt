/*
 * Fetches the uploaded documents for the repository's current application id.
 */
package ae.mitevel.dari.core.repos.application

internal suspend fun ApplicationRepoImp.fetchUploadedDocuments() = run {
    documentRemote.getUploadedDocuments(_applicationId)
}

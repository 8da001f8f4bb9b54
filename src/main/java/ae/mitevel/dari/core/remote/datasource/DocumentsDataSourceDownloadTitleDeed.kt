/*
 * Asks the service for the title deed download of one application.
 */
package ae.mitevel.dari.core.remote.datasource

suspend fun DocumentsDataSource.downloadTitleDeed(applicationId: Long) =
    service.downloadTitleDead(applicationId)

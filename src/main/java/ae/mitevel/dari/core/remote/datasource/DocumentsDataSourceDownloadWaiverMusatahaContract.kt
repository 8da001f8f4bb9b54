/*
 * Asks the service for the waiver Musataha contract of one application.
 */
package ae.mitevel.dari.core.remote.datasource

suspend fun DocumentsDataSource.downloadWaiverMusatahaContract(applicationId: Long) =
    service.downloadWaiverMusatahaContract(applicationId)

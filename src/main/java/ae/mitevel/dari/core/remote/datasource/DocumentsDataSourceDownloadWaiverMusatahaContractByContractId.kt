/*
 * Fetches a waiver Musataha contract by document id instead of application id.
 */
package ae.mitevel.dari.core.remote.datasource

suspend fun DocumentsDataSource.downloadWaiverMusatahaContractByContractId(documentId: Long) =
    service.downloadWaiverMusatahaContractByContractId(documentId)

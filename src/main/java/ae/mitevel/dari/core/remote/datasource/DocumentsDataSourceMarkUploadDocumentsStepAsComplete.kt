/*
 * Marks the upload-documents step of an application's workflow as complete by building one
 * MarkUploadDocumentsStepCompleteRequest and running the service call inside getResult. The
 * request takes only the key string of the workflow key. The application type goes through
 * getRemoteKey, the same translation used for required documents.
 */
package ae.mitevel.dari.core.remote.datasource

import ae.mitevel.dari.core.remote.request.ApplicationTypeKey
import ae.mitevel.dari.core.remote.request.ApplicationWorkflowKey
import ae.mitevel.dari.core.remote.request.MarkUploadDocumentsStepCompleteRequest
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.RemoteResponse

/**
 * docTypes is an untyped List<*> and is forwarded as is.
 */
suspend fun DocumentsDataSource.markUploadDocumentsStepAsComplete(
    applicationId: Long,
    docTypes: List<*>,
    stepKey: String,
    workFlowKey: ApplicationWorkflowKey,
    applicationTypeKey: ApplicationTypeKey
): Result<RemoteResponse<Any>> = getResult {
    // The request arguments are positional, so they must stay in the constructor's order: id, doc
    // types, step, workflow key, remote type key.
    service.markUploadDocumentsStepAsComplete(
        MarkUploadDocumentsStepCompleteRequest(
            applicationId,
            docTypes,
            stepKey,
            workFlowKey.key,
            getRemoteKey(applicationTypeKey)
        )
    )
}

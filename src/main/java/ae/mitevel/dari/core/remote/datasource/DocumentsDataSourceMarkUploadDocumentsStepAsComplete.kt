package ae.mitevel.dari.core.remote.datasource

import ae.mitevel.dari.core.remote.request.ApplicationTypeKey
import ae.mitevel.dari.core.remote.request.ApplicationWorkflowKey
import ae.mitevel.dari.core.remote.request.MarkUploadDocumentsStepCompleteRequest
import retrofit2.Response

/**
 * docTypes is an untyped List<*> and is forwarded as is; the response body is left unparsed.
 */
suspend fun DocumentsDataSource.markUploadDocumentsStepAsComplete(
    applicationId: Long,
    docTypes: List<*>,
    stepKey: String,
    workFlowKey: ApplicationWorkflowKey,
    applicationTypeKey: ApplicationTypeKey
): Response<Any> {
    // Both keys go out in wire form: workFlowKey.key and getRemoteKey(applicationTypeKey).
    return service.markUploadDocumentsStepAsComplete(
        MarkUploadDocumentsStepCompleteRequest(
            applicationId,
            docTypes,
            stepKey,
            workFlowKey.key,
            getRemoteKey(applicationTypeKey)
        )
    )
}

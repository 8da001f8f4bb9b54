/*
 * Loads a workflow's steps from the remote service and, at an uploaded-documents point, adds the
 * documents already uploaded for the application. A non-empty loadDocumentsSteps skips the step
 * request and only fetches documents for a listed step key. A failed document fetch becomes a null
 * list, and only a failed step request returns an error.
 */
package ae.mitevel.dari.core.repos.application

import ae.mitevel.dari.core.local.entity.application.ApplicationWorkflow
import ae.mitevel.dari.core.local.entity.application.ProfessionalWorkflow
import ae.mitevel.dari.core.remote.Result

internal suspend fun ApplicationRepoImp.loadApplicationSteps(
    workflow: ApplicationWorkflow,
    lastStepKey: String?
): Result<ApplicationRepoImp.StepsAndDocuments> {
    // Steps are never requested in this branch, so the result carries only documents or nothing.
    if (loadDocumentsSteps.isNotEmpty()) {
        // An id of -1 means the application has no id yet, so there is nothing uploaded to fetch.
        return if (lastStepKey in loadDocumentsSteps && _applicationId != -1L) {
            val uploadedDocsResult =
                if (workflow == ProfessionalWorkflow) documentRemote.getUploadedProfessionalDocuments(
                    _applicationId
                ) else documentRemote.getUploadedDocuments(_applicationId)
            Result.success(
                ApplicationRepoImp.StepsAndDocuments(
                    null,
                    (uploadedDocsResult as? Result.Success)?.data?.result,
                    null
                )
            )
        } else {
            Result.success(ApplicationRepoImp.StepsAndDocuments(null))
        }
    }

    val remoteKey = workflow.getRemoteKey()
    val allStepsResult = remote.getApplicationSteps(remoteKey, lastStepKey)
    if (allStepsResult !is Result.Success) {
        // An Error result is passed on as a copy, and any other non-success becomes a generic
        // error.
        return if (allStepsResult is Result.Error) allStepsResult.copy() else Result.error()
    }
    val allSteps = allStepsResult.data.result
    val groups = allSteps?.groups ?: emptyList()

    // The filtered list feeds only the first-step check below; the returned StepsAndDocuments
    // still holds the unfiltered allSteps.
    val steps = allSteps?.steps?.filter { step -> step.key !in offlineRemovedSteps } ?: emptyList()

    // Locate the uploaded-documents panel among the groups, then fall back to the step keys
    var uploadedDocumentsIndex = -1
    var uploadedDocumentsGroupIndex = -1

    for (i in groups.indices){
        if (uploadedDocumentsPanels.contains(groups[i].key)){
            uploadedDocumentsIndex = i
            uploadedDocumentsGroupIndex = i
            break
        }
    }
    if (uploadedDocumentsIndex < 0){
        for (i in uploadedDocumentsSteps.indices){
            if (uploadedDocumentsSteps[i] == lastStepKey){
                uploadedDocumentsIndex = i
                break
            }
        }
    }
    if (uploadedDocumentsIndex < 0 && lastStepKey == null){
        // A fresh start with a null key counts only if the first remaining step is an
        // uploaded-documents step.
        uploadedDocumentsIndex = if (steps.firstOrNull()?.key in uploadedDocumentsSteps) 0 else -1
    }
    if (uploadedDocumentsIndex >= 0){
        if (_applicationId == -1L){
            return Result.success(ApplicationRepoImp.StepsAndDocuments(allSteps))
        }
        val uploadedDocsResult = when(workflow){
            ProfessionalWorkflow ->{
                documentRemote.getUploadedProfessionalDocuments(_applicationId)
            }
            else -> {
                documentRemote.getUploadedDocuments(_applicationId)
            }
        }
        // A group key is set only when a group matched; a step-key match leaves the group index at
        // -1, so getOrNull gives null.
        return Result.success(ApplicationRepoImp.StepsAndDocuments(allSteps, (uploadedDocsResult as? Result.Success)?.data?.result, groups.getOrNull(uploadedDocumentsGroupIndex)?.key))
    } else
    return Result.success(ApplicationRepoImp.StepsAndDocuments(allSteps))
}

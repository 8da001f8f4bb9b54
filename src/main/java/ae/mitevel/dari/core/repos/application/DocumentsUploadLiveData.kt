/*
 * Uploads a batch of application documents in parallel and exposes the outcome as LiveData,
 * starting when an observer attaches. Each document becomes an IO async task on one supervisor
 * scope, and a single collector coroutine awaits them all. It then posts the first error, or
 * optionally marks a workflow step complete before posting the distinct string results. The
 * uploading flag stops overlapping batches, and losing observers cancels the tasks so that a later
 * activation with a Loading value restarts the batch.
 */
package ae.mitevel.dari.core.repos.application

import ae.mitevel.dari.core.remote.datasource.markUploadDocumentsStepAsComplete as markStepComplete
import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.core.local.entity.application.ApplicationWorkflow
import ae.mitevel.dari.core.local.entity.application.UploadDocumentRequest
import ae.mitevel.dari.core.local.entity.application.UploadProfessionDocumentRequest
import ae.mitevel.dari.core.remote.Result

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

import java.util.concurrent.CancellationException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class DocumentsUploadLiveData(
    private val applicationType: ApplicationType,
    private val workflow: ApplicationWorkflow,
    private val documents: List<UploadDocumentRequest>,
    private val repo: ApplicationRepoImp,
    private val stepKeyToMarkAsCompleted: String?
) : MediatorLiveData<Result<List<String>>>() {

    /**
     * Guards upload against reentry. It is set before any task starts and cleared on normal
     * completion, on a failed launch, on an empty batch, or on cancellation through onInactive and
     * removeObserver.
     */
    private var uploading: Boolean = false
    /**
     * A SupervisorJob keeps one failed task from cancelling its siblings, and cancelChildren stops
     * a batch while leaving the scope usable for the next upload.
     */
    private val job = SupervisorJob()
    private val scope: CoroutineScope = CoroutineScope(job)

    override fun observe(
        owner: LifecycleOwner,
        observer: Observer<in Result<List<String>>>
    ) {
        super.observe(owner, observer)
        // The value is unset on first use, so onActive does not start the upload and it starts
        // here; a second call returns early on the flag.
        upload()
    }

    override fun observeForever(observer: Observer<in Result<List<String>>>) {
        super.observeForever(observer)
        upload()
    }

    override fun onInactive() {
        // Cancelling the shared job's children stops every pending upload and the collector coroutine.
        job.cancelChildren()
        uploading = false
        super.onInactive()
    }

    override fun onActive() {
        super.onActive()
        // A Loading value here means a batch was cancelled before it finished, so the batch
        // restarts and every document is uploaded again.
        if (value is Result.Loading) upload()
    }

    override fun removeObserver(observer: Observer<in Result<List<String>>>) {
        super.removeObserver(observer)
        // This cancels the batch even when other observers are still registered.
        job.cancelChildren()
        uploading = false
    }

    @Suppress("TooGenericExceptionCaught")
    fun upload() {
        if (uploading) return
        uploading = true
        postValue(Result.Loading)

        val applicationTypeKey = applicationType.getRemoteKey()
        val workflowKey = workflow.getRemoteKey()

        // Each upload yields the uploaded document's result on success, the error on failure, or null
        val uploadDeferred = documents.mapTo(mutableListOf()) { document ->
            if (document is UploadProfessionDocumentRequest) {
                scope.async(Dispatchers.IO) {
                    return@async try {
                        // Only a failure is kept, so a successful professional upload yields null
                        // and never reaches the posted list or the docTypes sent to the step call.
                        repo.documentRemote.uploadProfessionalDocument(document).takeIf { it is Result.Error }
                    } catch (ex: CancellationException) {
                        null
                    }
                }
            } else scope.async(Dispatchers.IO) {
                return@async try {
                    when (
                        val upload = repo.documentRemote.uploadDocument(
                            applicationId = repo._applicationId,
                            applicationType = applicationTypeKey,
                            docType = document.docType,
                            docSubType = document.docSubType.orEmpty(),
                            docPath = document.docPath,
                            addedBy = document.userId,
                            ownerId = document.ownerId,
                            companyId = document.companyId
                        )
                    ) {
                        is Result.Success -> upload.data.result
                        is Result.Error -> upload
                        else -> null
                    }
                } catch (ex: CancellationException) {
                    null
                }
            }
        }

        runCatching {
            if (uploadDeferred.isEmpty()) {
                postValue(Result.success(emptyList()))
            } else {
                scope.launch {
                    // Nulls are dropped, and toSet removes duplicates while keeping first-seen
                    // order, so the results "A", null, "A" become ["A"].
                    val completed = uploadDeferred.awaitAll().filterNotNull().toSet().toList()
                    // Only the first error in that order is posted, and the step is never marked
                    // complete once any upload failed.
                    val hasError = completed.firstOrNull { it is Result.Error }
                    if (hasError is Result.Error) {
                        postValue(hasError)
                        return@launch
                    }
                    stepKeyToMarkAsCompleted?.let {
                        // The whole completed list is sent as docTypes, while the posted list
                        // keeps only its String entries.
                        val result = repo.documentRemote.markStepComplete(
                            applicationId = repo._applicationId,
                            docTypes = completed,
                            stepKey = stepKeyToMarkAsCompleted,
                            workFlowKey = workflowKey,
                            applicationTypeKey = applicationTypeKey
                        )
                        postValue(
                            when (result) {
                                is Result.Success -> Result.success(completed.filterIsInstance<String>())
                                is Result.Error -> result.copy()
                                else -> Result.error()
                            }
                        )
                    } ?: postValue(Result.success(completed.filterIsInstance<String>()))

                }.invokeOnCompletion { if (it == null) uploading = false }
            }
        }.onFailure {
            // This is reached only if launching the collector throws.
            postValue(Result.error(it))
            uploading = false
        }
        // The flag is cleared once the uploads finish, or at once when there is nothing to upload.
        if (uploadDeferred.isEmpty()) uploading = false
    }
}

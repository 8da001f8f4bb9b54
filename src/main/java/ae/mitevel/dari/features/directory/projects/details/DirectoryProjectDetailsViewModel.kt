/*
 * Exposes one project's details as LiveData and runs document downloads for the details screen.
 * Project details come from the directory repo through a map that reports the details analytics
 * event once. Events posted to _event reach event, where a DownloadDocument starts a download. Its
 * Loading, Success and Error results update state, and success also emits an OpenPDF event
 * carrying the downloaded file.
 */
package ae.mitevel.dari.features.directory.projects.details

import ae.mitevel.dari.commons.analytic.manager.directory.DirectoryAnalytics
import ae.mitevel.dari.commons.ui.extensions.toSingleMediatorLiveData
import ae.mitevel.dari.commons.ui.livedata.SingleLiveData
import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.core.local.entity.project.Project
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.repos.DocumentsRepo
import ae.mitevel.dari.core.repos.directory.DirectoryRepo
import ae.mitevel.dari.core.utils.data
import ae.mitevel.dari.core.utils.flowOF
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import java.util.concurrent.atomic.AtomicInteger

class DirectoryProjectDetailsViewModel(
    repo: DirectoryRepo,
    val documentRepo: DocumentsRepo,
    val directoryAnalytics: DirectoryAnalytics,
    val projectId: Long,
    val resourcesLoader: ResourcesLoader
) : ViewModel() {
    /**
     * getAndIncrement returns zero only on its first call, so the first mapped value reports and
     * every later one just raises the counter.
     */
    private val isAnalyticsSent = AtomicInteger(0)

    // Analytics are reported for the first emission only
    val projectDetails =
        repo.getProjectById(id = projectId).data().map {
            if (isAnalyticsSent.getAndIncrement() == 0)
                directoryAnalytics.projectDetails(it)
            it
        }

    /**
     * Null until projectDetails has a value, or when that value holds no project.
     */
    val _projectDetails: Project?
        get() {
            return projectDetails.value?.project
        }

    @JvmField val _event = SingleLiveData<DirectoryProjectDetailsEvent>()
    val event = _event.toSingleMediatorLiveData(onEvent = { event, handler ->
        when (event) {
            is DirectoryProjectDetailsEvent.DownloadDocument -> {
                val request =
                    flowOF {
                        documentRepo.downloadDocument(
                            event.url, event.outputPath, event.documentName
                        )
                    }.asLiveData()
                handler.addSource(request) {
                    if (it !is Result.Loading)
                        // Detaching on the first Success or Error stops further results being
                        // handled, while Loading keeps the source attached so the final result
                        // still arrives.
                        handler.removeSource(request)
                    when (it) {
                        is Result.Success -> {
                            // On success the mediator emits OpenPDF with the downloaded file, then
                            // state reports the success.
                            handler.value =
                                (DirectoryProjectDetailsEvent.OpenPDF(file = it.data))
                            _state.value = (DirectoryProjectDetailsViewState.DownloadingSuccess)
                        }
                        is Result.Error -> _state.value =
                            (DirectoryProjectDetailsViewState.DownloadingFail(error = it.errorMessage))
                        Result.Loading -> _state.value =
                            (DirectoryProjectDetailsViewState.DownloadingDocument)
                    }
                }
            }
            else -> {
                // Other event types are not handled here; true is returned only for
                // DownloadDocument.
                return@toSingleMediatorLiveData false
            }
        }
        return@toSingleMediatorLiveData true
    })

    private val _state = SingleLiveData<DirectoryProjectDetailsViewState>()
    val state = _state
}

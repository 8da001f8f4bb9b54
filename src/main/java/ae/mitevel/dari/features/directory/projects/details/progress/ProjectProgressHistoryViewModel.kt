/*
 * Backs a project's progress-history screen: the UI sends actions through pushAction, which emits
 * them on a shared flow that init splits into one collector per action type. Download collectors
 * set a loading flag in the view state, fetch files through DocumentsRepo, clear the flag and
 * report the outcome as an effect. Dismiss just forwards an effect. Reports are read from
 * DirectoryRepo as a separate flow.
 */
package ae.mitevel.dari.features.directory.projects.details.progress

import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.repos.DocumentsRepo
import ae.mitevel.dari.core.repos.directory.DirectoryRepo
import ae.mitevel.dari.core.utils.CustomMutableSharedFlow
import ae.mitevel.dari.core.utils.SharedFlowAsMutable
import ae.mitevel.dari.core.utils.getMIMETypeFromFileExtension
import ae.mitevel.dari.core.utils.statInWithIntValueAndTimeOut
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.io.File
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ProjectProgressHistoryViewModel(
    repo: DirectoryRepo,
    projectId: Long,
    projectName: String,
    private val docRepo: DocumentsRepo,

    ) : ViewModel() {
    /**
     * Assigned just before each emit, so it holds the last effect passed to pushEffect.
     */
    var lastEmittedEffect: ProjectProgressHistoryEffect? = null
    private val _effects: SharedFlowAsMutable<ProjectProgressHistoryEffect> = CustomMutableSharedFlow(0)
    val effects = _effects
    /**
     * Emits in a new coroutine, so action handlers push effects without suspending on the emit.
     */
    private val pushEffect: (ProjectProgressHistoryEffect) -> Unit = { effect ->
        viewModelScope.launch {
            lastEmittedEffect = effect
            _effects.emit(effect)
        }
    }

    private val _actionsFlow = CustomMutableSharedFlow<ProjectProgressHistoryAction>()
    val pushAction: (ProjectProgressHistoryAction) -> Unit = { action: ProjectProgressHistoryAction ->
        viewModelScope.launch {
            _actionsFlow.emit(action)
        }
    }

    private val _viewState = MutableStateFlow(ProjectProgressHistoryViewState(projectName = projectName))
    val viewState: Flow<ProjectProgressHistoryViewState> = _viewState


    val reports = repo.listProjectReports(projectId, viewModelScope).statInWithIntValueAndTimeOut(viewModelScope)

    init {
        // Each action type has its own collector, so a running download does not hold up Dismiss,
        // while a second action of the same type waits for the first to finish.
        _actionsFlow.filterIsInstance<ProjectProgressHistoryAction.Dismiss>().onEach { pushEffect(ProjectProgressHistoryEffect.Dismiss) }.launchIn(viewModelScope)

        _actionsFlow.filterIsInstance<ProjectProgressHistoryAction.DownloadReport>().onEach { action ->
            _viewState.update { it.copy(isDownloadingReport = true) }
            // Takes the text after the last slash, e.g. "a/b/report.pdf" gives "report.pdf"; with
            // no slash the whole URL is used.
            val fileName = action.url.substringAfterLast('/', action.url)
            val result = docRepo.downloadDocument(action.url, action.cachePath, fileName)
            _viewState.update { it.copy(isDownloadingReport = false) }
            // On failure docPath is empty and error is set; on success error is null. The MIME
            // type is always PDF.
            pushEffect(
                ProjectProgressHistoryEffect.ReportDownloaded(
                    docName = fileName,
                    docPath = (result as? Result.Success)?.data?.absolutePath ?: "",
                    mimeType = "application/pdf",
                    error = (result as? Result.Error)
                )
            )
        }.launchIn(viewModelScope)

        _actionsFlow.filterIsInstance<ProjectProgressHistoryAction.DownloadImages>().onEach { action ->
            _viewState.update { it.copy(isDownloadingImages = true) }
            // One async per URL, so images download concurrently; awaitAll waits for every one. An
            // empty list yields totalImages 0 and the JPEG fallback.
            val deffers = action.imagesUrls.map {
                viewModelScope.async {
                    docRepo.downloadDocument(it, action.cachePath, it.substringAfterLast('/', it))
                }
            }

            val result = deffers.awaitAll()
            _viewState.update { it.copy(isDownloadingImages = false) }
            // Results that are neither Success nor Error count toward totalImages but go in
            // neither list.
            val successes = result.filterIsInstance<Result.Success<*>>()
            val errors = result.filterIsInstance<Result.Error>()
            // The first success's extension sets one MIME type for all images, and only the first
            // error is reported.
            pushEffect(
                ProjectProgressHistoryEffect.ImagesDownloaded(
                    docsNames = successes.map { (it.data as File).name },
                    docPaths = successes.map { (it.data as File).absolutePath },
                    mimeType = successes.firstOrNull()?.data?.let { getMIMETypeFromFileExtension((it as File).name) } ?: "image/jpeg",
                    totalImages = result.size,
                    error = errors.firstOrNull(),
                )
            )
        }.launchIn(viewModelScope)
    }

    /**
     * Routed through the action flow, so it takes the same path as a Dismiss sent by the UI.
     */
    fun dismiss() {
        pushAction.invoke(ProjectProgressHistoryAction.Dismiss)
    }
}

/*
 * Loads a project's service charges once from the local store and exposes them as a state flow of
 * groups. User actions go through `pushAction` into a shared flow, which collectors started in
 * `init` consume. Those collectors update the download flag in the view state and emit one-shot
 * effects through `pushEffect`.
 */
package ae.mitevel.dari.features.directory.projects.details.servicecharge

import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.repos.DocumentsRepo
import ae.mitevel.dari.core.repos.directory.DirectoryRepo
import ae.mitevel.dari.core.utils.CustomMutableSharedFlow
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ChargesHistoryViewModel(
    repo: DirectoryRepo,
    projectId: Long,
    projectName: String,
    private val docRepo: DocumentsRepo
) : ViewModel() {
    private val _effects = CustomMutableSharedFlow<ChargesHistoryEffect>(0)
    val effects = _effects
    /**
     * Set inside the launched coroutine just before emitting, so it also holds the effect
     * currently being delivered.
     */
    var lastEmittedEffect: ChargesHistoryEffect? = null
    private val pushEffect: (ChargesHistoryEffect) -> Unit = {
        viewModelScope.launch {
            lastEmittedEffect = it
            _effects.emit(it)
        }
    }

    private val _actionsFlow = CustomMutableSharedFlow<ChargesHistoryAction>()
    val pushAction: (ChargesHistoryAction) -> Unit = {
        viewModelScope.launch { _actionsFlow.emit(it) }
    }
    private val _viewState = MutableStateFlow(ChargesHistoryViewState(projectName))
    val viewState = _viewState as Flow<ChargesHistoryViewState>

    // Service charges, newest first, grouped by their group id
    val charges = flow {
        // Read once when first collected; a null project is dropped by `filterNotNull`, so
        // `charges` then keeps its initial empty list.
        emit(repo.getProjectDetailsByIdLocally(projectId))
    }.filterNotNull()
        .map { it.serviceCharges.sortedByDescending { e -> e.endDate }.groupBy { e -> e.groupId }.values.toList() }
        .stateIn(viewModelScope, SharingStarted.Lazily, emptyList())

    fun dismiss() = pushAction(ChargesHistoryAction.Dismiss)

    init {
        _actionsFlow.filterIsInstance<ChargesHistoryAction.Dismiss>().onEach { pushEffect(ChargesHistoryEffect.Dismiss) }.launchIn(viewModelScope)
        // `onEach` awaits each download before taking the next action, so report downloads run one
        // at a time.
        _actionsFlow.filterIsInstance<ChargesHistoryAction.DownloadReport>().onEach {
            _viewState.update { state -> state.copy(isDownloadingReport = true) }
            // "a/b/r.pdf" gives "r.pdf"; a URL with no slash is used whole.
            val fileName = it.url.substringAfterLast('/', it.url)
            val result = docRepo.downloadDocument(
                url = it.url,
                outputPath = it.cachePath,
                documentName = fileName,
            )
            _viewState.update { state -> state.copy(isDownloadingReport = false) }
            // On failure the path becomes an empty string and the `Result.Error` is passed along;
            // the MIME type is always PDF.
            pushEffect(
                ChargesHistoryEffect.ReportDownloaded(
                    fileName,
                    (result as? Result.Success)?.data?.let { file -> file.absolutePath }.orEmpty(),
                    "application/pdf",
                    result as? Result.Error
                )
            )
        }.launchIn(viewModelScope)
    }
}

/*
 * Data-free singleton states for the professions list, with paging reported through separate start
 * and finish objects rather than a flag.
 */
package ae.mitevel.dari.features.directory.professions

sealed class DirectoryProfessionsViewState {
    object SuccessResult: DirectoryProfessionsViewState()
    object EmptyResult: DirectoryProfessionsViewState()
    object Loading: DirectoryProfessionsViewState()
    object LoadingMoreStarted: DirectoryProfessionsViewState()
    object LoadingMoreFinished: DirectoryProfessionsViewState()
}

/*
 * The three states the details screen can be in; Failure carries the repository's Result.Error.
 */
package ae.mitevel.dari.features.directory.professions.details

import ae.mitevel.dari.core.remote.Result

sealed class DirectoryProfessionDetailsViewState {
    data object Loading : DirectoryProfessionDetailsViewState()
    data object Success : DirectoryProfessionDetailsViewState()
    data class Failure(val error: Result.Error) : DirectoryProfessionDetailsViewState()
}

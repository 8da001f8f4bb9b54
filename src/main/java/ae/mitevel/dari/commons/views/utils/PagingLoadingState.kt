/*
 * Snapshot of a paged load's status flags, plus the error result when one is present.
 */
package ae.mitevel.dari.commons.views.utils

import ae.mitevel.dari.core.remote.Result

data class PagingLoadingState(
    val isSuccess: Boolean,
    val isEmpty: Boolean,
    val isLoading: Boolean,
    val showRetry: Boolean,
    val error: Result.Error?
)

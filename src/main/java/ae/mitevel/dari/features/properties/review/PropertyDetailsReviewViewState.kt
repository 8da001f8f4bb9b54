/*
 * Screen states the review view model sets: Loading while a request runs, Loaded on success, and
 * Error carrying the failed Result.
 */
package ae.mitevel.dari.features.properties.review

import ae.mitevel.dari.core.remote.Result

sealed class PropertyDetailsReviewViewState {
    object Loading : PropertyDetailsReviewViewState()
    object Loaded : PropertyDetailsReviewViewState()
    data class Error(val error: Result.Error) : PropertyDetailsReviewViewState()
}

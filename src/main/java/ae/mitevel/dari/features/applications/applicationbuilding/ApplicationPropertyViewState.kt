/*
 * Screen states: Loading, SuccessResult after units arrive, or Failure carrying the repository's
 * Result.Error.
 */
package ae.mitevel.dari.features.applications.applicationbuilding

import ae.mitevel.dari.core.remote.Result

sealed class ApplicationPropertyViewState {
    data class Failure(val error: Result.Error): ApplicationPropertyViewState()
    object SuccessResult: ApplicationPropertyViewState()
    object Loading: ApplicationPropertyViewState()
}

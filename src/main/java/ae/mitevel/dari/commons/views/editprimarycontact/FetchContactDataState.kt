/*
 * Stages of the contact update request shown on the screen: not started, in progress, succeeded,
 * or failed with the repository's Result.Error attached.
 */
package ae.mitevel.dari.commons.views.editprimarycontact

import ae.mitevel.dari.core.remote.Result

sealed class FetchContactDataState {
    data object NotFetched : FetchContactDataState()
    data object FetchingContactDataState : FetchContactDataState()
    data object FetchingContactDataStateSuccess : FetchContactDataState()
    data class FetchingContactDataStateFailed(val error: Result.Error) :
        FetchContactDataState()
}

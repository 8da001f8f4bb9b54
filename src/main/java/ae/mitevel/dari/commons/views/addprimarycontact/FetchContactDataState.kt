/*
 * States of the contact lookup: NotFetched, then in progress, then either success or a failure
 * that carries the repository's Result.Error.
 */
package ae.mitevel.dari.commons.views.addprimarycontact

import ae.mitevel.dari.core.remote.Result

sealed class FetchContactDataState {
    object NotFetched : FetchContactDataState()
    object FetchingContactDataState : FetchContactDataState()
    object FetchingContactDataStateSuccess : FetchContactDataState()
    data class FetchingContactDataStateFailed(val error: Result.Error) : FetchContactDataState()
}

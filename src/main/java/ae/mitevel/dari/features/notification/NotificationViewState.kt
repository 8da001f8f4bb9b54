/*
 * Loading outcomes that the fragment observes. A failure keeps the original Result.Error so it can
 * be shown.
 */
package ae.mitevel.dari.features.notification

import ae.mitevel.dari.commons.ui.base.BaseViewState
import ae.mitevel.dari.core.remote.Result

sealed class NotificationViewState : BaseViewState {
    data class LoadingFailure(val error: Result.Error) : NotificationViewState()
    object Loading :NotificationViewState()
    object Loaded : NotificationViewState()
}

/*
 * Drives the notifications list from NotificationRepo. Callers write events into _event. The
 * derived event stream handles LoadNotifications by attaching the repo's notification source, and
 * it maps each Result emission to a view state. On success it also publishes the list. State and
 * data are separate streams, so a failure leaves the last loaded list in place.
 */
package ae.mitevel.dari.features.notification

import ae.mitevel.dari.commons.ui.extensions.toSingleMediatorLiveData
import ae.mitevel.dari.commons.ui.livedata.SingleLiveData
import ae.mitevel.dari.core.local.entity.Notification
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.repos.notifications.NotificationRepo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class NotificationViewModel(private val notificationRepo: NotificationRepo) : ViewModel() {
    private val _notificationData = MutableLiveData<List<NotificationItem>>()
    /**
     * Exposed as MutableLiveData, so outside code can also write to it.
     */
    val notificationData: MutableLiveData<List<NotificationItem>> = _notificationData

    private val _state = SingleLiveData<NotificationViewState>()
    val state: SingleLiveData<NotificationViewState> = _state

    @JvmField
    val _event = SingleLiveData<NotificationEvent>()
    // The repo builds a new LiveData on every read, so the attached one is kept to remove it later.
    private var notificationsSource: LiveData<Result<List<Notification>>>? = null

    /**
     * The lambda returns true once LoadNotifications is handled and false for any other event.
     */
    val event = _event.toSingleMediatorLiveData { event, data ->
        when (event) {
            NotificationEvent.LoadNotifications -> {
                // Each LoadNotifications attaches the repo source to data, replacing the one
                // attached by an earlier load.
                notificationsSource?.let { data.removeSource(it) }
                val source = notificationRepo.notifications.also { notificationsSource = it }
                data.addSource(source) {
                    when (it) {
                        is Result.Error -> {
                            _state.value = NotificationViewState.LoadingFailure(it)
                        }
                        is Result.Loading -> {
                            _state.value = NotificationViewState.Loading

                        }
                        is Result.Success -> {
                            _state.value = NotificationViewState.Loaded

                            // Only Success changes the list. Error and Loading update state alone.
                            _notificationData.value = it.data
                        }
                    }

                }
            }
            else -> {
                return@toSingleMediatorLiveData false
            }
        }
        true
    }

}

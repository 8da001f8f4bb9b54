package ae.mitevel.dari.core.repos.notifications

import androidx.lifecycle.LiveData

/**
 * Notification stream exposed as LiveData for callers to observe.
 */
interface NotificationRepo {
    val notifications: LiveData<*>
}

/*
 * Declares a read-only, observable stream of notification lists, each wrapped in a Result.
 */
package ae.mitevel.dari.core.repos.notifications

import ae.mitevel.dari.core.local.entity.Notification
import ae.mitevel.dari.core.remote.Result
import androidx.lifecycle.LiveData

interface NotificationRepo {
    val notifications: LiveData<Result<List<Notification>>>
}

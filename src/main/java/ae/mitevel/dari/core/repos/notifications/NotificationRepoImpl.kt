/*
 * Builds the notification LiveData by handing resultLiveData three steps: a local source backed by
 * the DAO, a remote fetch from NotificationsDataSource, and a save step that turns each response
 * item into a Notification row and inserts the rows through the DAO.
 */
package ae.mitevel.dari.core.repos.notifications

import ae.mitevel.dari.core.local.dao.NotificationDao
import ae.mitevel.dari.core.local.entity.Notification
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.datasource.NotificationsDataSource
import ae.mitevel.dari.core.utils.resultLiveData

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

import javax.inject.Inject

class NotificationRepoImpl @Inject constructor(
    private val remote: NotificationsDataSource,
    private val local: NotificationDao
) : NotificationRepo {

    /**
     * A custom getter, so every read calls resultLiveData again and returns a new LiveData.
     */
    override val notifications: LiveData<Result<List<Notification>>>
        get() = resultLiveData(
            {
                // Forwards each list the DAO's LiveData emits; postValue may be called from any
                // thread.
                MediatorLiveData<List<Notification>>().apply {
                    addSource(local.getAllNotificationsLiveData()) {
                        postValue(it)
                    }
                }
            },
            { remote.getNotifications() },
            { notificationsResponse ->
                local.insertAll(ArrayList(
                    notificationsResponse.map { it.notification }.map {
                        // The correction type is split into its key and value, and each row is
                        // stamped with the time it was built.
                        Notification(it.image, it.type, it.notificationId, it.corelationId, it.description, it.correctionType.key, it.correctionType.value, System.currentTimeMillis())
                    }
                ))
            })
}

/*
 * Caches notifications. It can replace-insert a batch, clear the table, and observe the table as
 * LiveData sorted by channelId, highest first.
 */
package ae.mitevel.dari.core.local.dao

import ae.mitevel.dari.core.local.entity.Notification
import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface NotificationDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(notifications : ArrayList<Notification>)

    @Query("DELETE FROM notifications")
    suspend fun deleteAllNotifications()

    /**
     * Emits the whole sorted list again whenever the notifications table changes.
     */
    @Query("SELECT * FROM notifications ORDER BY channelId DESC")
    fun getAllNotificationsLiveData():LiveData<List<Notification>>

}

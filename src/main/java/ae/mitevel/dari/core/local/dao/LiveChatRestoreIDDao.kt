/*
 * Deletes all rows of ChatRestoreIDs from a coroutine; WHERE 1 matches every row.
 */
package ae.mitevel.dari.core.local.dao

import androidx.room.Dao
import androidx.room.Query

@Dao
interface LiveChatRestoreIDDao {
    @Query("DELETE FROM ChatRestoreIDs WHERE 1")
    suspend fun deleteAllIDs()

}

/*
 * Room DAO for permissions: an insert that ignores stored keys, LiveData of all rows and a full
 * delete.
 */
package ae.mitevel.dari.core.local.dao.lookup

import ae.mitevel.dari.core.local.entity.lookup.*
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.lifecycle.LiveData

@Dao
interface PermissionsDao {
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertPermissions(response: List<Permission>)

    /**
     * The LiveData runs the query again after each change to permission.
     */
    @Query("SELECT * FROM permission")
    fun getAllPermissionsLiveData(): LiveData<List<Permission>>

    @Query("DELETE FROM permission")
    suspend fun deleteAllPermissions()
}

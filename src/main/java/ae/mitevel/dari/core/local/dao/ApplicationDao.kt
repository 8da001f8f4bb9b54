/*
 * Room access for the application table: a paged listing filtered by a LIKE pattern on id, a live
 * count of rows whose id ends in a given status, single and full deletes, and bulk
 * replace-inserts.
 */
package ae.mitevel.dari.core.local.dao

import ae.mitevel.dari.core.local.entity.applicationmanager.ApplicationEntity
import androidx.lifecycle.LiveData
import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

@Dao
interface ApplicationDao {

    /**
     * source is a LIKE pattern, so pass a wildcard such as "%" to match every id.
     */
    @Transaction
    @Query("SELECT * FROM application WHERE id LIKE :source")
    fun listApplications(classHash: Int, source: String): PagingSource<Int, ApplicationEntity>

    /**
     * Matches ids of the form anything;status. For example, status DONE matches 12;DONE but not
     * 12;DONE2. The LiveData emits again whenever the table changes.
     */
    @Query("SELECT count(id) FROM application WHERE id LIKE '%;' || :status")
    fun getApplicationsByProgressStatusCount(status: String): LiveData<Int>

    @Query("DELETE FROM application WHERE id = :id")
    suspend fun deleteApplicationByID(id: Long)

    /**
     * WHERE 1 is always true, so every row is deleted.
     */
    @Query("DELETE FROM application WHERE 1")
    suspend fun deleteAllApplications()

    /**
     * REPLACE removes any row with a conflicting key before inserting, so re-fetched applications
     * overwrite stored ones.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(application: List<ApplicationEntity>)
}

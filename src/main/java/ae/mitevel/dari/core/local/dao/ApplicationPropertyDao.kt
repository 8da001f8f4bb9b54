/*
 * Room access for ApplicationProperty rows keyed by application number. It offers a bulk
 * replace-insert, a paged listing ordered by title, and a live list filtered by status with the
 * newest approval first. It also deletes one unit or the whole table.
 */
package ae.mitevel.dari.core.local.dao

import ae.mitevel.dari.core.local.entity.ApplicationProperty
import androidx.lifecycle.LiveData
import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

@Dao
interface ApplicationPropertyDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(pagingKeyList : List<ApplicationProperty>)

    /**
     * appNo is a LIKE pattern, so any % or _ in it acts as a wildcard.
     */
    @Transaction
    @Query("SELECT * FROM ApplicationProperty WHERE applicationNo LIKE :appNo ORDER BY title ASC")
    fun listUnitsForApplication(limit: Int, appNo: String): PagingSource<Int, ApplicationProperty>

    /**
     * A numeric appNo has no wildcard characters, so this LIKE matches only rows whose number text
     * is the same.
     */
    @Query("SELECT * FROM ApplicationProperty WHERE applicationNo LIKE :appNo AND status = :status ORDER BY approvedDate DESC")
    fun getUnitsForApplication(appNo: Long, status : String): LiveData<List<ApplicationProperty>>

    /**
     * A row is deleted only when both the application number and the propertyName pattern match;
     * id may carry wildcards.
     */
    @Query("DELETE FROM ApplicationProperty WHERE applicationNo LIKE :appNo AND propertyName LIKE :id")
    suspend fun deleteUnitForApplication(appNo: Long, id: String)

    /**
     * WHERE 1 clears the whole table.
     */
    @Query("DELETE FROM ApplicationProperty WHERE 1")
    suspend fun deleteAll()

}

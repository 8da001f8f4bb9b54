/*
 * Room access for employee rows: bulk replace-insert, a paged listing matched on either
 * registration number, a Flow of the whole table, and a full delete.
 */
package ae.mitevel.dari.core.local.dao

import ae.mitevel.dari.core.local.entity.employee.EmployeeEntity
import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow

@Dao
interface EmployeeDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(employees: List<EmployeeEntity>)


    /**
     * A row matches when either registrationNo or uaePassRegistrationNo fits the pattern; results
     * are ordered by registrationNo.
     */
    @Transaction
    @Query("SELECT * FROM employee WHERE registrationNo LIKE :registrationNo OR uaePassRegistrationNo LIKE :registrationNo  ORDER BY registrationNo ASC")
    fun listEmployees(classHash: Int, source: String): PagingSource<Int, EmployeeEntity>


    /**
     * The Flow emits the full list again after each change to the employee table.
     */
    @Query("SELECT * FROM employee")
    fun listAllEmployees(): Flow<List<EmployeeEntity>>

    @Query("DELETE FROM employee WHERE 1")
    suspend fun deleteAllEmployees()
}

/*
 * Room DAO for countries: an insert that keeps stored rows, a Flow of the table and a full delete.
 */
package ae.mitevel.dari.core.local.dao.lookup

import ae.mitevel.dari.core.local.entity.lookup.*
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface CountryDao {
    /**
     * Countries with a stored key are skipped.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertAll(products: List<Country>)

    @Query("SELECT * FROM country")
    fun getAll(): Flow<List<Country>>

    @Query("DELETE FROM country")
    suspend fun deleteAll()
}

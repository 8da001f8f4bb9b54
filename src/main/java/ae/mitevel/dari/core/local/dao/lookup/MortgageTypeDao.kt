/*
 * Room DAO for mortgage types: an insert that keeps stored rows, a Flow of all rows and a full
 * delete.
 */
package ae.mitevel.dari.core.local.dao.lookup

import ae.mitevel.dari.core.local.entity.lookup.*
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface MortgageTypeDao {
    /**
     * Types with an existing key are skipped, not updated.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertAll(products: List<MortgageType>)

    @Query("SELECT * FROM mortgage_type")
    fun getAll(): Flow<List<MortgageType>>

    @Query("DELETE FROM mortgage_type")
    suspend fun deleteAll()
}

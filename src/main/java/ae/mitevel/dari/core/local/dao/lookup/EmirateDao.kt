/*
 * Room DAO that stores emirates and exposes every row as a Flow.
 */
package ae.mitevel.dari.core.local.dao.lookup

import ae.mitevel.dari.core.local.entity.lookup.*
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface EmirateDao {
    /**
     * Emirates whose key already exists are left unchanged.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertAll(products: ArrayList<Emirate>)

    @Query("SELECT * FROM emirate")
    fun getAll(): Flow<List<Emirate>>
}

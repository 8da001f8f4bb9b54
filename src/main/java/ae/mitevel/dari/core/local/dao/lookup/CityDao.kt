/*
 * Room DAO that stores cities and streams all of them as a Flow.
 */
package ae.mitevel.dari.core.local.dao.lookup

import ae.mitevel.dari.core.local.entity.lookup.*
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface CityDao {
    /**
     * Cities whose key is already stored are kept unchanged.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertAll(products: ArrayList<City>)

    @Query("SELECT * FROM city")
    fun getAll(): Flow<List<City>>
}

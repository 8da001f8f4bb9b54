package ae.mitevel.dari.core.local.dao

import ae.mitevel.dari.core.local.entity.home.CarouselEntity
import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface CarouselDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(headers: ArrayList<CarouselEntity>)

    @Query("DELETE FROM CarouselImage")
    suspend fun deleteAllHomeHeaders()

    /**
     * Only rows whose type matches 'carousel', ordered by position. SQLite LIKE ignores ASCII
     * case.
     */
    @Query("SELECT * FROM CarouselImage WHERE type LIKE 'carousel' ORDER BY position")
    fun getAllHomeHeadersLiveData(): LiveData<List<CarouselEntity>>
}

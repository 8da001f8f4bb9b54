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

    @Query("DELETE FROM carousel")
    suspend fun deleteAllHomeHeaders()

    /**
     * Every row, of every carousel type; the home screen orders them by their order field.
     */
    @Query("SELECT * FROM carousel")
    fun getAllHomeHeadersLiveData(): LiveData<List<CarouselEntity>>
}

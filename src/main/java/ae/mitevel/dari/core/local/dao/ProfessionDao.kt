package ae.mitevel.dari.core.local.dao

import ae.mitevel.dari.core.local.entity.Profession
import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface ProfessionDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(professions: List<Profession>)

    @Query("DELETE FROM profession WHERE 1")
    suspend fun deleteProfessions()

    /**
     * name is a LIKE pattern. Results are in alphabetical order.
     */
    @Query("SELECT * FROM profession WHERE professionName LIKE :name ORDER BY professionName ASC")
    fun lisProfessions(limit: Int, name: String): PagingSource<Int, Profession>

}

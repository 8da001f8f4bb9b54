/*
 * Stores intro pages and serves them as LiveData in position order.
 */
package ae.mitevel.dari.core.local.dao

import ae.mitevel.dari.core.local.entity.IntroPage
import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface IntroPagesDao {
    /**
     * This insert is not suspend, so callers must run it off the main thread. REPLACE overwrites
     * pages that have the same key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertPages(list: List<IntroPage>)

    @Query("DELETE FROM intro_page")
    suspend fun deleteAllPages()

    @Query("SELECT * FROM intro_page ORDER BY position")
    fun loadAllPagesLiveData(): LiveData<List<IntroPage>>
}

/*
 * Exposes all configs rows as LiveData with the highest id first, emitting again whenever the
 * table changes.
 */
package ae.mitevel.dari.core.local.dao

import ae.mitevel.dari.core.local.entity.ConfigsEntity
import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query

@Dao
interface ConfigsDao {

    @Query("SELECT * FROM configs ORDER BY id DESC")
    fun loadConfigsLiveData(): LiveData<List<ConfigsEntity>>

}

/*
 * Room DAO for the service table: inserts that keep existing rows, a Flow of services with their
 * sub-service lists, lookups by id and a full delete.
 */
package ae.mitevel.dari.core.local.dao

import ae.mitevel.dari.core.local.entity.services.Service
import ae.mitevel.dari.core.local.entity.services.ServiceWithSubServiceList
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow

@Dao
interface ServiceDao {

    /**
     * Services whose key is already stored are skipped, not updated.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertAll(services: List<Service>)

    @Transaction @Query("SELECT * FROM service")
    fun getServiceWithSubServiceLiveData(): Flow<List<ServiceWithSubServiceList>>

    /**
     * Returns null when no service has this id.
     */
    @Transaction @Query("SELECT * FROM service WHERE id =:id")
    suspend fun getServiceByID(id :String): Service?

    @Transaction @Query("SELECT * FROM service WHERE id =:id")
    fun getServiceByIDFlow(id :String): Flow<Service?>

    @Query("DELETE FROM service")
    suspend fun deleteAllServices()

}

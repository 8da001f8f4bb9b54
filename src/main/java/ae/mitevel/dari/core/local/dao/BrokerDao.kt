/*
 * Clears every row of the Brokers table from a coroutine.
 */
package ae.mitevel.dari.core.local.dao

import androidx.room.Dao
import androidx.room.Query

@Dao
interface BrokerDao {

    @Query("DELETE FROM Brokers")
    suspend fun deleteAllBrokers()

}

/*
 * Stores saved payment cards. It offers a LiveData list with the latest update first, a one-shot
 * read of all cards, a single-card replace-insert, and deletion by either of two ids.
 */
package ae.mitevel.dari.core.local.dao

import ae.mitevel.dari.core.local.entity.PaymentCard
import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface PaymentCardDao {

    /**
     * Sorted by updateMillis descending, so the most recently updated card comes first; the list
     * emits again on table changes.
     */
    @Query("SELECT * FROM PaymentCards ORDER BY updateMillis DESC")
    fun getLastUpdatedCardsLiveData(): LiveData<List<PaymentCard>?>?

    @Query("SELECT * FROM PaymentCards")
    suspend fun getAllCards(): List<PaymentCard>?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertPaymentCard(card: PaymentCard)

    /**
     * A row is deleted when either id or payAccountID matches cardId.
     */
    @Query("DELETE FROM PaymentCards WHERE id LIKE :cardId OR payAccountID LIKE :cardId")
    suspend fun deletePaymentCard(cardId: String)

}

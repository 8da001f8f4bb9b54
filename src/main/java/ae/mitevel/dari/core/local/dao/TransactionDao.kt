package ae.mitevel.dari.core.local.dao

import ae.mitevel.dari.core.local.entity.*
import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.RoomTrackingLiveData

@Dao
interface TransactionDao {

    @Query("SELECT * FROM transaction_application")
    fun listTransactions(limit: Int, filters: String): PagingSource<Int, TransactionEntity>

    /**
     * Transactions whose key is already stored are skipped; delete them first to get fresh values.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertTransactions(transactions: List<TransactionEntity>)


    /**
     * The LiveData runs the query again whenever transaction_application changes.
     */
    @Query("SELECT * FROM transaction_application WHERE id = :id")
    fun getTransactionByIdLiveData(id: Long): RoomTrackingLiveData<TransactionEntity>

    @Query("DELETE FROM transaction_application")
    suspend fun deleteAllTransactions()

}

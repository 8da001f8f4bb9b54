package ae.mitevel.dari.core.local.dao

import ae.mitevel.dari.core.local.entity.transaction.Transaction
import androidx.lifecycle.LiveData
import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface TransactionDao {

    @Query("SELECT * FROM transaction_application")
    fun listTransactions(classHash: Int, source: String): PagingSource<Int, Transaction>

    /**
     * Transactions whose key is already stored are skipped; delete them first to get fresh values.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertTransactions(transactions: List<Transaction>)


    /**
     * The LiveData runs the query again whenever transaction_application changes.
     */
    @Query("SELECT * FROM transaction_application WHERE id = :id")
    fun getTransactionByIdLiveData(id: Long): LiveData<Transaction?>

    @Query("DELETE FROM transaction_application")
    suspend fun deleteAllTransactions()

}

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

    @Query("SELECT `transaction`.* FROM `transaction` INNER JOIN page_key ON page_key.item_id = `transaction`.id WHERE page_key.source = :source AND page_key.class_hash = :classHash ORDER BY page_key.pageKey, page_key.item_order")
    fun listTransactions(classHash: Int, source: String): PagingSource<Int, Transaction>

    /**
     * A transaction whose key is already stored replaces the stored row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertTransactions(transactions: List<Transaction>)


    /**
     * The LiveData runs the query again whenever the transaction table changes.
     */
    @Query("SELECT * FROM `transaction` WHERE id = :id")
    fun getTransactionByIdLiveData(id: Long): LiveData<Transaction?>

    @Query("DELETE FROM `transaction`")
    suspend fun deleteAllTransactions()

}

/*
 * Room DAO for the wallet table with a replacing insert, a Flow of all wallets and a full delete.
 */
package ae.mitevel.dari.core.local.dao

import ae.mitevel.dari.core.local.entity.Wallet
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow

@Dao
interface WalletDao {

    /**
     * A wallet whose key is already stored replaces the stored row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertWallet(wallet: Wallet)

    @Transaction
    @Query("SELECT * FROM wallet")
    fun getUserWallet(): Flow<List<Wallet>>

    @Query("DELETE FROM wallet")
    suspend fun deleteAllWallets()
}

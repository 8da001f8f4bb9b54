package ae.mitevel.dari.core.local.dao.lookup

import ae.mitevel.dari.core.local.entity.lookup.*
import ae.mitevel.dari.core.local.entity.lookup.BankType
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface MortgageBankDao {
    /**
     * Banks whose key is already stored replace the stored rows.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(products: List<MortgageBank>)

    @Query("SELECT * FROM mortgage_bank")
    fun getAll(): Flow<List<MortgageBank>>

    /**
     * Room binds the enum in its stored form, so it must match how bankType was written on
     * insert.
     */
    @Query("SELECT * FROM mortgage_bank WHERE bankType = :bankType")
    fun getBankBasedOnType(bankType : BankType ): Flow<List<MortgageBank>>

    @Query("DELETE FROM mortgage_bank")
    suspend fun deleteAll()
}

/*
 * Room access for contract rows: bulk replace-insert, a paged listing ordered by registration
 * number, and deletes of all rows or of the rows from one source.
 */
package ae.mitevel.dari.core.local.dao

import ae.mitevel.dari.core.local.entity.contract.ContractEntity
import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

@Dao
interface ContractDao {


    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(contracts: ArrayList<ContractEntity>)

    @Transaction
    @Query("SELECT * FROM contract WHERE registrationNo LIKE :registrationNo ORDER BY registrationNo ASC")
    fun listContracts(classHash: Int, source: String): PagingSource<Int, ContractEntity>

    @Query("DELETE FROM contract WHERE 1")
    suspend fun deleteAllContracts()

    /**
     * source is a LIKE pattern, so passing % removes every row whose source is not null.
     */
    @Query("DELETE FROM contract WHERE source LIKE :source")
    suspend fun deleteAllContractsFromSource(source: String)

}

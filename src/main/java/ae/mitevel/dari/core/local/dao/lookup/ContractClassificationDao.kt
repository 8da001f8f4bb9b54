/*
 * Room DAO for contract classifications that exposes the same full-table read both as a Flow and
 * as LiveData, plus a replacing insert and a full delete.
 */
package ae.mitevel.dari.core.local.dao.lookup

import ae.mitevel.dari.core.local.entity.lookup.*
import ae.mitevel.dari.core.local.entity.ContractClassification
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.lifecycle.LiveData
import kotlinx.coroutines.flow.Flow

@Dao
interface ContractClassificationDao {
    /**
     * Classifications whose key is already stored replace the stored rows.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertContractClassifications(response: ArrayList<ContractClassification>)

    /**
     * The Flow emits again after each change to contract_classification.
     */
    @Query("SELECT * FROM contract_classification")
    fun getAllContractClassificationsFlow(): Flow<List<ContractClassification>>

    /**
     * The LiveData runs the query only while observed, and again after each table change.
     */
    @Query("SELECT * FROM contract_classification")
    fun getAllContractClassificationsLiveData(): LiveData<List<ContractClassification>>

    @Query("DELETE FROM contract_classification")
    suspend fun deleteAllContractClassifications()
}

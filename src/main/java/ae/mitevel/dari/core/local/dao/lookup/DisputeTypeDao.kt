package ae.mitevel.dari.core.local.dao.lookup

import ae.mitevel.dari.core.local.entity.lookup.*
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow

@Dao
interface DisputeTypeDao {

    /**
     * Each dispute table here has a REPLACE insert, an observable read and a full delete. A row
     * whose key is already stored is replaced.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertDisputeUserType(disputeUserTypeEntity: List<DisputeUserType>)

    /**
     * Emits the whole list again after any write to dispute_user_type.
     */
    @Transaction
    @Query("SELECT * FROM dispute_user_type")
    fun getDisputeTypesFlow(): Flow<List<DisputeType>>

    @Transaction
    @Query("DELETE FROM dispute_user_type")
    suspend fun deleteDisputeUserType()

    /**
     * Categories with an existing key replace the stored rows.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertDisputeCategories(disputeCategoryEntity: List<DisputeCategory>)

    @Transaction
    @Query("SELECT * FROM dispute_category")
    fun getDisputeCategoryFlow(): Flow<List<DisputeCategory>>

    @Transaction
    @Query("DELETE FROM dispute_category")
    suspend fun deleteDisputeCategories()

    /**
     * Subjects with an existing key replace the stored rows.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertDisputeSubject(disputeSubjectEntity: List<DisputeSubject>)

    @Transaction
    @Query("SELECT * FROM dispute_subject")
    fun getDisputeSubjectFlow(): Flow<List<DisputeSubject>>

    @Transaction
    @Query("DELETE FROM dispute_subject")
    suspend fun deleteDisputeSubject()

    /**
     * Sectors with an existing key replace the stored rows.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertDisputeSector(disputeSectorEntity: List<DisputeSectorType>)

    @Transaction
    @Query("SELECT * FROM dispute_sector")
    fun getDisputeSectorFlow(): Flow<List<DisputeSectorType>>

    @Transaction
    @Query("DELETE FROM dispute_sector")
    suspend fun deleteDisputeSector()

    /**
     * dispute_type has an insert and a delete here, but no read.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertDisputeTypes(disputeTypeEntity: List<DisputeType>)

    @Transaction
    @Query("DELETE FROM dispute_type")
    suspend fun deleteDisputeTypes()
}

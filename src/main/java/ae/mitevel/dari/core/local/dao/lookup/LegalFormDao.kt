/*
 * Room DAO for legal forms with an insert that skips stored keys, a full read and a table-wide
 * delete.
 */
package ae.mitevel.dari.core.local.dao.lookup

import ae.mitevel.dari.core.local.entity.lookup.*
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface LegalFormDao {
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertLegalForms(response: List<LegalForm>)

    /**
     * Returns a Flow that emits again on every legal_form change.
     */
    @Query("SELECT * FROM legal_form")
    fun getAllLegalFormsLiveData(): Flow<List<LegalForm>>

    @Query("DELETE FROM legal_form")
    suspend fun deleteAllLegalForms()


}

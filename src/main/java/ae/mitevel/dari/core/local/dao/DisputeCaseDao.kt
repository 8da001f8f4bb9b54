/*
 * Room access for dispute cases. They are saved by bulk replace-insert, paged through page_key,
 * and cleared in one delete.
 */
package ae.mitevel.dari.core.local.dao

import ae.mitevel.dari.core.local.entity.drc.DisputeCase
import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

@Dao
interface DisputeCaseDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(cases: List<DisputeCase>)

    /**
     * Returns only cases linked in page_key under this source and classHash, ordered by page and
     * then by position within the page. A case with no matching page_key row is not listed.
     */
    @Transaction
    @Query("SELECT dispute_case.* FROM dispute_case INNER JOIN page_key ON page_key.item_id = dispute_case.caseNumber WHERE page_key.source = :source AND page_key.class_hash = :classHash ORDER BY page_key.pageKey, page_key.item_order")
    fun listCases(classHash: Int, source: String): PagingSource<Int, DisputeCase>

    @Query("DELETE FROM disputeCase WHERE 1")
    suspend fun deleteAll()

}

/*
 * Room access for paging keys. It looks up the key stored for one item, class hash and query, and
 * inserts batches of keys. It deletes keys by class hash and query, by item, or all at once.
 */
package ae.mitevel.dari.core.local.dao

import ae.mitevel.dari.core.local.entity.PageKey
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface PageKeyDao {
    /**
     * Returns null when no row matches all three values.
     */
    @Query("SELECT * FROM pageKey WHERE itemId = :itemId AND classHash = :classHash AND `query` = :key")
    suspend fun getPageKey(itemId: String, classHash: Int, key: String): PageKey?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertKeys(keys: ArrayList<PageKey>)

    @Query("DELETE FROM pageKey WHERE classHash = :classHash AND pageKey.`query` = :key")
    suspend fun deleteKeysByClassHash(classHash: Int, key: String)

    /**
     * Returns the number of rows removed, which is zero when none matched.
     */
    @Query("DELETE FROM page_key WHERE class_hash = :classHash AND item_id = :itemId")
    suspend fun deleteKeysByItemId(classHash: Int, itemId: String): Int

    @Query("DELETE FROM pageKey where 1")
    suspend fun deleteAll()
}

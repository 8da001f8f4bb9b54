/*
 * Room access for property rows: bulk replace-insert, a paged listing sorted by propertyName,
 * lookups by ejariNo, and deletes of all rows or of the rows from one source.
 */
package ae.mitevel.dari.core.local.dao

import ae.mitevel.dari.core.local.entity.property.PropertyEntity
import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

@Dao
interface PropertyDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(properties: List<PropertyEntity>)

    @Transaction
    @Query("SELECT * FROM property WHERE propertyNo LIKE :propertyNo ORDER BY propertyName ASC")
    fun getAllProperties(classHash: Int, source: String): PagingSource<Int, PropertyEntity>

    @Query("DELETE FROM property WHERE 1")
    suspend fun deleteAllProperties()

    /**
     * source is a LIKE pattern, so % removes rows from every source that is not null.
     */
    @Query("DELETE FROM property WHERE source LIKE :source")
    suspend fun deleteAllPropertiesFromSource(source: String)

    /**
     * Returns the first match by propertyName, or null when no ejariNo matches the number.
     */
    @Query("SELECT * FROM property WHERE ejariNo LIKE :id ORDER BY propertyName ASC LIMIT 1")
    suspend fun getPropertyById(id: Long): PropertyEntity?

    @Query("SELECT * FROM property WHERE ejariNo IN (:ids) ORDER BY propertyName ASC")
    suspend fun getAllPropertiesByIds(ids: List<String>): List<PropertyEntity>



}

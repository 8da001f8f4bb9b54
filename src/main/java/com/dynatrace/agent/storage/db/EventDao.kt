/*
 * Declares the Room queries on the events table: inserting a record, reading either size metadata
 * or full rows, and deleting rows by entity, by id list, by age or all at once. Every method is
 * suspend, and EventDao_Impl carries out each query with the SQL given here.
 */
package com.dynatrace.agent.storage.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query

@Dao
interface EventDao {
    @Insert
    suspend fun put(record: EventRecord)

    /**
     * Reads only the four metadata columns and skips the event payload, and returns at most limit
     * rows; with no ORDER BY, which rows fill that limit is left to SQLite.
     */
    @Query("SELECT id, timestamp, isPriorityData, eventSizeBytes FROM events WHERE isPriorityData = :isPriorityData LIMIT :limit")
    suspend fun fetchEventMetadata(isPriorityData: Boolean, limit: Int): List<EventMetadata>

    @Query("SELECT * FROM events WHERE id IN (:recordIds)")
    suspend fun fetchEventRecordByIds(recordIds: ArrayList<Long>): List<EventRecord>

    @Query("SELECT * FROM events")
    suspend fun getAll(): List<EventRecord>

    @Delete
    suspend fun delete(eventRecords: List<EventRecord>)

    @Query("DELETE FROM events")
    suspend fun deleteAll()

    /**
     * Uses an id list rather than entities, so callers that hold only EventMetadata ids can delete
     * without loading full records.
     */
    @Query("DELETE FROM events WHERE id IN (:recordIds)")
    suspend fun deleteById(recordIds: ArrayList<Long>)

    // retentionTime is bound to the first placeholder, now to the second
    @Query("DELETE FROM events WHERE timestamp + :retentionTime < :now")
    suspend fun deleteOutdated(
        now: Long,
        retentionTime: Long,
    )
}

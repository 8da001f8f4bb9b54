/*
 * A suspend interface for storing, reading and deleting event records, shaped like EventDao, with
 * deleteIds and deleteAllBefore for the id-list and age-based deletes.
 */
package com.dynatrace.agent.storage.db

interface EventDatabaseDataSource {
    suspend fun put(record: EventRecord)

    suspend fun fetchEventMetadata(
        isPriorityData: Boolean,
        limit: Int,
    ): List<EventMetadata>

    suspend fun fetchEventRecordByIds(recordIds: ArrayList<Long>): List<EventRecord>

    suspend fun delete(eventRecords: List<EventRecord>)

    suspend fun deleteAll()

    suspend fun deleteIds(recordIds: ArrayList<Long>)

    /**
     * Takes now before retentionTime, the same parameter order as EventDao.deleteOutdated.
     */
    suspend fun deleteAllBefore(
        now: Long,
        retentionTime: Long,
    )
}

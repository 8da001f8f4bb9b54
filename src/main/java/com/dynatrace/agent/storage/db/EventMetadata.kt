/*
 * Holds an event's id, timestamp, priority flag and size, without its payload.
 */
package com.dynatrace.agent.storage.db

data class EventMetadata(
    val id: Long,
    val timestamp: Long,
    val isPriorityData: Boolean,
    val eventSizeBytes: Int,
)

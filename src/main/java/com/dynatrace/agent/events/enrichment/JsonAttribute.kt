package com.dynatrace.agent.events.enrichment

/**
 * Data class representing an attribute in a JSON structure.
 */
data class JsonAttribute(
  val key: String,
  val value: Any
)

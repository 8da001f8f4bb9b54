package com.dynatrace.agent.events.enrichment

/**
 * Interface representing a sanitizer for a single JSON attribute.
 */
fun interface AttributeSanitizer {

  /**
   * Tries to sanitize `attribute` (e.g. normalizing to conform to a specification). Returns
   * the sanitized attribute in case of success and `null` in case the attribute is to be dropped.
   */
  fun sanitize(attribute: JsonAttribute): JsonAttribute?
}

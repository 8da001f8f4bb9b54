/*
 * Drops any attribute whose key exactly matches one of a given set of keys, logging the drop, and
 * passes all others through unchanged.
 */
package com.dynatrace.agent.events.enrichment

import com.dynatrace.android.agent.util.Utility

internal class ForbiddenKeysSanitizer(
  private val forbiddenKeys: Array<String>
) : AttributeSanitizer {
  override fun sanitize(attribute: JsonAttribute): JsonAttribute? {
    val key = attribute.key
    // The match is exact and case-sensitive, so 'Foo' passes when 'foo' is forbidden.
    return if (forbiddenKeys.contains(key)) {
      Utility.devLog("dtxEnrichment",
        "sanitation: key '$key' is among forbidden keys ${forbiddenKeys.toList()} and thus dropped")
      null
    } else {
      attribute
    }
  }
}

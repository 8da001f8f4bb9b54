package com.dynatrace.agent.events.enrichment

import kotlin.comparisons.compareValues

/**
 * Comparator ordering keys alphabetically, with "start_time" and "duration" sorted first.
 */
class TrimFieldsComparator<T> : Comparator<String> {
  override fun compare(a: String, b: String): Int {

    // Put "start_time" and "duration" first
    val aTemp = if (a == "start_time" || a == "duration") "" else a
    val bTemp = if (b == "start_time" || b == "duration") "" else b
    return compareValues(aTemp, bTemp)
  }
}

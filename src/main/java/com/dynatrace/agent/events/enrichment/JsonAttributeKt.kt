/*
 * Runs an attribute through sanitizers in array order, each seeing the previous result, and stops
 * with null once one drops it.
 */
@file:JvmName("JsonAttributeKt")

package com.dynatrace.agent.events.enrichment

fun JsonAttribute.applySanitizers(sanitizers: Array<AttributeSanitizer>): JsonAttribute? {

  var attribute: JsonAttribute? = this
  sanitizers.forEach { sanitizer ->

    attribute = sanitizer.sanitize(attribute ?: return null)
  }
  // An empty sanitizer array returns the receiver unchanged.
  return attribute
}

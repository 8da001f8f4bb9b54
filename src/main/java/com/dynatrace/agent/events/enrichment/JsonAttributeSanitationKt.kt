/*
 * Defines sanitizers that drop reserved characteristic keys, nested JSON objects or arrays, keys
 * over 100 characters and keys in restricted namespaces, and that trim string values over 5000
 * characters. Each returns null to drop, the same attribute to keep, or a trimmed copy, which fits
 * the chain run by applySanitizers, and logs every change it makes.
 */
@file:JvmName("JsonAttributeSanitationKt")

package com.dynatrace.agent.events.enrichment

import com.dynatrace.android.agent.util.Utility
import org.json.JSONArray
import org.json.JSONObject

/**
 * Prefixes that isInRestrictedNamespace matches against either the whole key or its leading
 * dot-separated segment.
 */
val restrictedNamespaces = arrayOf(
  "dt", "os", "geo", "client", "browser", "device", "performance", "time_correction"
)

/**
 * Exact keys dropped by removeCharacteristicAttributes; the comparison is case-sensitive.
 */
val knownCharacteristics = arrayOf(
  "has_error",
  "has_anr",
  "has_crash",
  "has_exception",
  "has_failed_request",
  "has_request",
  "has_navigation",
  "has_user_interaction",
  "is_visibility_change",
  "is_appstart",
  "is_api_reported",

  "is_self_monitoring",
  "is_internal"
)

val removeCharacteristicAttributes = AttributeSanitizer { attribute ->
  val key = attribute.key
  if (knownCharacteristics.contains(key)) {
    Utility.devLog("dtxEnrichment", "sanitation: key '$key' is a reserved characteristic and thus dropped")
    null
  } else {
    attribute
  }
}

/**
 * Only the value's type is checked: org.json objects and arrays are dropped, while every other
 * type, including plain lists or maps, passes.
 */
val removeNestedJsonObjectAndArrays = AttributeSanitizer { attribute ->
  val value = attribute.value
  val key = attribute.key
  if (value is JSONObject || value is JSONArray) {
    Utility.devLog("dtxEnrichment", "sanitation: key '$key' is a nested object or array and thus dropped")
    null
  } else {
    attribute
  }
}

val removeAttributeWithExceedingKeySize = AttributeSanitizer { attribute ->
  val key = attribute.key
  // A key of exactly 100 characters is kept; one of 101 is dropped.
  if (key.length > 100) {
    Utility.devLog("dtxEnrichment",
      "sanitation: dropped a key because it was too long; limit: 100; actual length: ${key.length}; key: '$key'")
    null
  } else {
    attribute
  }
}

val trimTooLongStringValues = AttributeSanitizer { attribute ->
  val key = attribute.key
  val value = attribute.value
  // A 5001-character string becomes its first 5000 characters; non-string values are never
  // trimmed.
  if (value is String && value.length > 5000) {
    Utility.devLog("dtxEnrichment",
      "sanitation: value of key '$key' is too long and thus is trimmed; original length: ${value.length}; ")
    val trimmedValue = value.substring(0, 5000)
    // Builds a new attribute with the same key instead of changing the input.
    JsonAttribute(key, trimmedValue)
  } else {
    return@AttributeSanitizer attribute
  }
}

val removeRestrictedNamespaceAttributes = AttributeSanitizer { attribute ->
  val key = attribute.key
  if (key.isInRestrictedNamespace()) {
    Utility.devLog("dtxEnrichment", "sanitation: key '$key' is in restricted namespace and thus dropped")
    null
  } else {
    attribute
  }
}

fun String.isInRestrictedNamespace(): Boolean {
  for (i in restrictedNamespaces.indices) {
    val namespace = restrictedNamespaces[i]
    // Example: 'dt' and 'dt.app' match, but 'dtx' and 'DT.app' do not, because a dot must follow
    // the prefix and case matters.
    if (this == namespace || startsWith("$namespace.")) {
      return true
    }
  }
  return false
}

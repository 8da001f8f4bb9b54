/*
 * Holds one coordinate pair as latitude and longitude Double values.
 */
package com.dynatrace.agent.events.enrichment

internal data class GeoLocationMetrics(val latitude: Double, val longitude: Double)

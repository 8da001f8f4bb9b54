/*
 * Bundles device, OS and app metrics with optional, nullable geolocation metrics.
 */
package com.dynatrace.agent.events.enrichment

internal data class FormattedBasicMetrics(
    val deviceMetrics: DeviceMetrics,
    val osMetrics: OperatingSystemMetrics,
    val appMetrics: AppMetrics,
    val geoLocationMetrics: GeoLocationMetrics?,
)

/*
 * Holds device readings that change at runtime: screen size, orientation, battery level and
 * optional location.
 */
package com.dynatrace.agent.metrics

import android.location.Location

data class DynamicBasicMetrics(
    val deviceScreenWidth: Int,
    val deviceScreenHeight: Int,
    val deviceOrientation: Int,
    val deviceBatteryLevel: Int,
    val geoLocation: Location?,
)

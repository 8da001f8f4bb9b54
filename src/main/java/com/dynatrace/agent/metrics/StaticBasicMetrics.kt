/*
 * Holds device, OS and app details. Only the root flag and the OS name are required.
 */
package com.dynatrace.agent.metrics

data class StaticBasicMetrics(
    val deviceManufacturer: String?,
    val deviceModelIdentifier: String?,
    val deviceIsRooted: Boolean,
    val osName: String,
    val osVersion: String?,
    val bundle: String?,
    val appVersion: AppVersion?,
)

/*
 * Holds an app version as a numeric code and an optional name.
 */
package com.dynatrace.agent.metrics

data class AppVersion(
    val versionCode: Long,
    val versionName: String?,
)

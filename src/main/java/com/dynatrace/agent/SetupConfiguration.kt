/*
 * Bundles the application id, beacon URL, time source and version for setup.
 */
package com.dynatrace.agent

import com.dynatrace.agent.common.time.TimeProvider

class SetupConfiguration(
    val applicationId: String,
    val beaconUrl: String,
    val timeProvider: TimeProvider,
    val version: String,
)

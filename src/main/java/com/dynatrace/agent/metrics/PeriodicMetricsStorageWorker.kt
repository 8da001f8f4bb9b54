/*
 * Repeatedly samples device, session and network metrics and writes each sample as one model to
 * the metrics repository. Calling start launches a single coroutine in the given scope, which
 * defaults to the IO dispatcher. Each pass of that coroutine refreshes the basic provider, reads
 * the static, dynamic and session values and the network type, stores them, and then waits for the
 * interval, five seconds by default. The saved job stops later start calls from launching a second
 * loop.
 */
package com.dynatrace.agent.metrics

import com.dynatrace.agent.storage.preference.MetricsDataModel
import com.dynatrace.agent.storage.preference.MetricsRepository
import kotlin.coroutines.coroutineContext
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

internal class PeriodicMetricsStorageWorker(
    private val aggregatedMetricsProviders: AggregatedMetricsProviders,
    private val metricsRepository: MetricsRepository,
    private val interval: Duration = 5.toDuration(DurationUnit.SECONDS),
    private val coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.IO),
) {
    /**
     * Set on the first start and never cleared, so start launches the loop at most once for each
     * instance.
     */
    private var job: Job? = null

    private suspend fun run() {
        // Checked on every pass, so cancelling the coroutine ends the loop here or at the delay.
        while (coroutineContext.isActive) {
            val basicMetricsProvider = aggregatedMetricsProviders.basicMetrics
            val networkMetricsProvider = aggregatedMetricsProviders.networkMetrics

            // Runs before the reads on every pass, so each sample is taken after the provider has
            // been invalidated.
            basicMetricsProvider.invalidateMetrics()

            val staticMetrics = basicMetricsProvider.obtainStaticBasicMetrics()
            val dynamicMetrics = basicMetricsProvider.obtainDynamicBasicMetrics()
            val sessionInformationMetrics = basicMetricsProvider.sessionForInternalEvent

            val networkType = networkMetricsProvider.obtainNetworkType()

            val metricsDataModel =
                MetricsDataModel(
                    deviceScreenWidth = dynamicMetrics.deviceScreenWidth,
                    deviceScreenHeight = dynamicMetrics.deviceScreenHeight,
                    deviceOrientation = dynamicMetrics.deviceOrientation,
                    deviceBatteryLevel = dynamicMetrics.deviceBatteryLevel,
                    geoLocationLatitude = dynamicMetrics.geoLocation?.latitude,
                    geoLocationLongitude = dynamicMetrics.geoLocation?.longitude,
                    deviceManufacturer = staticMetrics.deviceManufacturer,
                    deviceModelIdentifier = staticMetrics.deviceModelIdentifier,
                    deviceIsRooted = staticMetrics.deviceIsRooted,
                    osName = staticMetrics.osName,
                    osVersion = staticMetrics.osVersion,
                    bundle = staticMetrics.bundle,
                    appVersion = staticMetrics.appVersion,
                    sessionInstanceID = sessionInformationMetrics.instanceId,
                    sessionId = sessionInformationMetrics.sessionId,
                    networkType = networkType.name,
                )

            metricsRepository.setMetrics(metricsDataModel)
            // The wait comes after the write, so the first sample is stored as soon as the loop
            // starts.
            delay(interval)
        }
    }

    fun start() {
        if (job == null) {
            job =
                coroutineScope.launch {
                    run()
                }
        }
    }
}

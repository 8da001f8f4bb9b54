/*
 * Bundles the basic and network metrics providers so they can be passed around together.
 */
package com.dynatrace.agent.metrics

class AggregatedMetricsProviders(
    val basicMetrics: BasicMetricsProvider,
    val networkMetrics: NetworkMetricsProvider,
)

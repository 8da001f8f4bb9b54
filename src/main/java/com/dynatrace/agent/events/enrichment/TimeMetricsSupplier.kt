/*
 * Emits a time metric's start time and duration as two attributes.
 */
package com.dynatrace.agent.events.enrichment

internal class TimeMetricsSupplier(
    private val metrics: TimeMetrics,
) : AttributeSupplier {

    override fun supply():List<Pair<String, Any>> {
        return buildList {
            addAttribute(
                key = "start_time",
                value = metrics.startTime,
            )
            // The duration is truncated to whole milliseconds, so 1.9 ms becomes 1.
            addAttribute(
                key = "duration",
                value = metrics.duration.inWholeMilliseconds,
            )
        }
    }
}

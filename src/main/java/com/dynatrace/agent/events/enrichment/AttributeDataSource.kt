/*
 * Data holder grouping application id, agent version, metrics providers and the API-reported flag,
 * so instances compare by value.
 */
package com.dynatrace.agent.events.enrichment

import com.dynatrace.agent.metrics.AggregatedMetricsProviders

data class AttributeDataSource(
  val applicationId: String,
  val agentVersion: String,
  val aggregatedMetricsProviders: AggregatedMetricsProviders,
  val isApiReported: Boolean
)

/*
 * Reports the current network type as one attribute, asking the provider on each supply call and
 * turning each NetworkType into a fixed lowercase label.
 */
package com.dynatrace.agent.events.enrichment

import com.dynatrace.agent.common.connectivity.NetworkType
import com.dynatrace.agent.metrics.NetworkMetricsProvider

internal class NetworkMetricsSupplier(
    private val networkMetricsProvider: NetworkMetricsProvider,
) : AttributeSupplier {

    override fun supply():List<Pair<String, Any>> {
        return buildList {
            addAttributeIfValueNotNull(
                key = "network.connection.type",
                value = networkMetricsProvider.obtainNetworkType().getStringRepresentation()
            )
        }
    }
}

/**
 * The when is exhaustive over NetworkType, so a new constant without a label fails to compile.
 */
fun NetworkType.getStringRepresentation(): String =
    when(this) {
        NetworkType.WIFI -> "wifi"
        NetworkType.CELLULAR -> "cell"
        NetworkType.ETHERNET -> "wired"
        NetworkType.OTHER -> "unknown"
        NetworkType.NONE -> "unavailable"
    }

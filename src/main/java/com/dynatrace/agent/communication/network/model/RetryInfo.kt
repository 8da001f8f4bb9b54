/*
 * Holds a retry count and an optional reason; both request factories send them as the rc and rr
 * query parameters.
 */
package com.dynatrace.agent.communication.network.model

data class RetryInfo(val count: Int, val reason: String?)

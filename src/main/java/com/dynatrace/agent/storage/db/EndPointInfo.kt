/*
 * Pairs an application id with a URL as one immutable value.
 */
package com.dynatrace.agent.storage.db

data class EndPointInfo(val applicationId: String, val url: String)

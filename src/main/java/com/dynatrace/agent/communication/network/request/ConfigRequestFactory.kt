/*
 * Builds the body-less GET request that fetches configuration. The endpoint URL is parsed, then
 * given the shared base parameters with the stored config revision. Retry count, reason and server
 * id are added only when present, and buildWithQueryChecksum then seals the finished query.
 */
package com.dynatrace.agent.communication.network.request

import com.dynatrace.agent.communication.network.datasource.ConfigRequest
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Request

internal class ConfigRequestFactory(
    private val version: String,
) {
    fun createRequest(request: ConfigRequest): Request {
        val endPointInfo = request.endPointInfo
        val url =
            endPointInfo.url.toHttpUrl().newBuilder().apply {
                addBaseQueryParameters(endPointInfo, version, request.serverData.config.revision)
                request.retryInfo?.let {
                    addQueryParameter("rc", it.count.toString())
                    it.reason?.let { reason -> addQueryParameter("rr", reason) }
                }
                request.serverId?.let {
                    addQueryParameter("si", it.toInt().toString())
                }
            }.buildWithQueryChecksum()

        return Request.Builder()
            .method("GET", null)
            .url(url)
            .build()
    }
}

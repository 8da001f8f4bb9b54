/*
 * Turns a DataRequest into a POST whose JSON string body is either gzipped or sent as plain UTF-8
 * bytes. Those final bytes feed both the request body and the bc checksum parameter. The URL gets
 * the base parameters shared with config requests plus event parameters and is sealed with
 * buildWithQueryChecksum. useCompression, true by default, fixes the encoding for every request an
 * instance builds.
 */
package com.dynatrace.agent.communication.network.request

import com.dynatrace.agent.communication.network.datasource.DataRequest
import java.io.BufferedWriter
import java.io.ByteArrayOutputStream
import java.io.OutputStreamWriter
import java.util.zip.CRC32
import java.util.zip.GZIPOutputStream
import okhttp3.Headers
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

internal class DataRequestFactory(
    private val version: String,
    private val timestampProvider: () -> Long,
    private val useCompression: Boolean = true,
) {
    fun createRequest(request: DataRequest): Request {
        val body = request.body
        // The Triple keeps bytes, media type and compression together, so the bc and co parameters
        // describe exactly the bytes sent.
        val (bytes, mediaType, compression) = if (useCompression) {
            // use closes the writer chain, which flushes and finishes the gzip stream before
            // toByteArray reads it; reading inside the block would give incomplete data.
            ByteArrayOutputStream().also { stream ->
                BufferedWriter(OutputStreamWriter(GZIPOutputStream(stream), Charsets.UTF_8)).use {
                    it.write(body)
                }
            }.toByteArray().let { gzipped ->
                Triple(
                    gzipped,
                    "application/octet-stream".toMediaType(),
                    Compression.GZIP,
                )
            }
        } else {
            body.toByteArray(Charsets.UTF_8).let { bytes ->
                Triple(
                    bytes,
                    "application/json;charset=UTF-8".toMediaType(),
                    Compression.UNCOMPRESSED
                )
            }

        }

        val headers = Headers.Builder().add("accept-encoding", "gzip").build()

        val requestBody = bytes.toRequestBody(mediaType, 0, bytes.size)

        val endPointInfo = request.endPointInfo
        val url = endPointInfo.url.toHttpUrl().newBuilder().apply {
            addBaseQueryParameters(endPointInfo, version, request.serverData.config.revision)
            addQueryParameter("cy", "event")
            if (request.isPriority) {
                addQueryParameter("pr", "high")
            }
            // checksum of the payload bytes as sent
            addQueryParameter(
                "bc",
                CRC32().also { it.update(bytes) }.value.toString(),
            )
            // co is added only for compressed payloads, so its absence marks plain UTF-8 JSON.
            if (compression != Compression.UNCOMPRESSED) {
                addQueryParameter("co", compression.description)
            }
            // timestampProvider is called once per createRequest, when the URL is built.
            addQueryParameter("st", timestampProvider().toString())
            request.retryInfo?.let {
                addQueryParameter("rc", it.count.toString())
                it.reason?.let { reason -> addQueryParameter("rr", reason) }
            }
            request.serverId?.let {
                addQueryParameter("si", it.toInt().toString())
            }
        }.buildWithQueryChecksum()

        return Request.Builder()
            .method("POST", requestBody)
            .headers(headers)
            .url(url)
            .build()
    }
}

/*
 * Returns every response unchanged and, for unsuccessful ones, builds an event from the URL,
 * method, status code and error body. It sends that event to CleverTap unless the URL contains the
 * token endpoint checked below. Any failure while building the event is logged rather than thrown.
 */
package ae.mitevel.dari.core.remote.interceptors

import com.clevertap.android.sdk.CleverTapAPI

import java.io.IOException

import javax.inject.Inject

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.asResponseBody

import okio.Buffer

import timber.log.Timber

class ErrorHandlerInterceptor @Inject constructor(
    clevertapAPI: CleverTapAPI?
) : Interceptor {

    private val clevertapAPI = clevertapAPI

    override fun intercept(chain: Interceptor.Chain): Response {
        val realRequest = chain.request()
        val response = chain.proceed(realRequest)

        if (!response.isSuccessful) {
            // Read the error body
            val responseBody = response.body!!
            val source = responseBody.source()
            // Buffers the whole error body in memory. The text is then read from a clone, so the
            // original bytes stay in the buffer for whoever consumes the returned response.
            source.request(Long.MAX_VALUE)
            val buffer = source.buffer
            val responseBodyString = buffer.clone().asResponseBody(responseBody.contentType(), buffer.size).string()

            val urlString = realRequest.url.toString()
            if (!urlString.contains("https://api.portal.example/authentication-service/oauth/token")) {
                try {
                    var requestBodyString: String
                    try {
                        // Writes the request body into a fresh buffer to obtain its text. An
                        // IOException falls back to a placeholder instead of abandoning the
                        // report.
                        val requestBuilder = realRequest.newBuilder().build()
                        val requestBodyBuffer = Buffer()
                        val requestBody = requestBuilder.body
                        requestBodyString = if (requestBody != null) {
                            requestBody.writeTo(requestBodyBuffer)
                            requestBodyBuffer.readUtf8()
                        } else {
                            "No request body"
                        }
                    } catch (e: IOException) {
                        requestBodyString = "Failed to read request body"
                    }

                    val eventParams = HashMap<String, Any>()
                    val httpMethod = realRequest.method
                    eventParams["url"] = urlString
                    eventParams["method"] = httpMethod
                    eventParams["status_code"] = response.code
                    eventParams["error_body"] = responseBodyString

                    // Only POST requests record the body, and only its character count; e.g. a
                    // body of {"a":1} records 7.
                    if (httpMethod == "POST") {
                        eventParams["request_body_length"] = requestBodyString.length
                    }
                    Timber.d("UAE_PASS $eventParams")
                    clevertapAPI?.pushEvent("API_ERROR_EVENT", eventParams)
                } catch (e: Exception) {
                    Timber.e("Failed to log error to CleverTap", e)
                }
            }
        }

        return response
    }
}

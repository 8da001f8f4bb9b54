/*
 * Outcome of handling a server response: success with an update, an unexpected error, a retry with
 * a reason and an optional update, or throttling with a delay.
 */
package com.dynatrace.agent.communication.network.response

import com.dynatrace.agent.communication.api.ServerDataUpdate
import kotlin.time.Duration

internal sealed class ResponseResult {
    data class Success(val serverDataUpdate: ServerDataUpdate) : ResponseResult()

    data object UnexpectedError : ResponseResult()

    data class Retry(val retryReason: String, val serverDataUpdate: ServerDataUpdate?) :
        ResponseResult()

    data class TooManyRequests(val delay: Duration) : ResponseResult()
}

/*
 * Turns Retrofit calls and HTTP failures into Result values. getResult and getResultRaw run the
 * suspend call, wrap a usable body as Success and send anything else to getErrorResult, which
 * reads the JSON error body with Moshi. Missing connectivity, HTTP errors and any other throwable
 * are caught and returned as Result.Error.
 */
@file:JvmName("GetResultBaseKt")

package ae.mitevel.dari.core.remote

import ae.mitevel.dari.core.remote.interceptors.NoConnectivityException
import ae.mitevel.dari.core.remote.response.BaseErrorResponse
import ae.mitevel.dari.core.remote.response.ErrorResponse
import com.squareup.moshi.Moshi
import retrofit2.HttpException
import retrofit2.Response

@Suppress("TooGenericExceptionCaught")
fun getErrorResult(e: HttpException, moshi: Moshi): Result.Error {
    // The HTTP status is used only when the body gives no parsable error; a parsed error carries
    // its own code instead.
    val code = e.code().toLong()
    return try {
        val errorBody = e.response()?.errorBody()?.string()
        if (errorBody != null) {
            // Tries the error nested in a BaseErrorResponse first, then the whole body as a bare
            // ErrorResponse.
            val baseError = moshi.adapter(BaseErrorResponse::class.java).lenient().fromJson(errorBody)?.error
            val error = baseError
                ?: moshi.adapter(ErrorResponse::class.java).lenient().fromJson(errorBody)

            if (error != null) {
                // A non-numeric code such as "E12" gives -1, and moreInfo takes the first non-null
                // detail in the order listed.
                Result.error(
                    code = error.code?.toLongOrNull() ?: -1,
                    message = error.description ?: error.message,
                    moreInfo = error.MoreInfo?.date
                        ?: error.MoreInfo?.errorData
                        ?: error.MoreInfo?.maxAmount?.toString()
                        ?: error.MoreInfo?.notAllowedActivities?.joinToString(",")
                        ?: error.MoreInfo?.minimumDurationLimit?.toString()
                )
            } else {
                Result.error(throwable = e, code = code)
            }
        } else {
            Result.error(throwable = e, code = code)
        }
    } catch (exception: Throwable) {
        // Reading or parsing the body may throw, and the status code is still kept.
        Result.error(throwable = exception, code = code)
    }
}

@Suppress("TooGenericExceptionCaught")
internal suspend fun <T : Any> getResult(
    moshi: Moshi,
    function: suspend () -> Response<out T?>
): Result<T> = try {
    val response = function.invoke()
    val body = response.body()
    // A null body, for example from a 204 reply, goes to getErrorResult, which finds no error body
    // and keeps the status code.
    if (body != null) {
        Result.success(body)
    } else getErrorResult(HttpException(response), moshi)
} catch (e: NoConnectivityException) {
    // Fixed error code used to signal missing connectivity
    Result.error(throwable = e, code = 938465)
} catch (e: HttpException) {
    getErrorResult(e, moshi)
} catch (e: Throwable) {
    Result.error(throwable = e)
}

@Suppress("TooGenericExceptionCaught")
internal suspend fun getResultRaw(
    moshi: Moshi,
    function: suspend () -> Response<out Map<*, *>>,
    parser: (Int, String?) -> Any?
): Result<Any> = try {
    val response = function.invoke()
    val code = response.raw().code
    val errorBody = response.body()?.toString()
    // The parser gets the raw status code and the body map's toString form, and a null return
    // takes the error path.
    val result = parser.invoke(code, errorBody)
    if (result != null) {
        Result.success(result)
    } else getErrorResult(HttpException(response), moshi)
} catch (e: NoConnectivityException) {
    // Fixed error code used to signal missing connectivity
    Result.error(throwable = e, code = 938465)
} catch (e: HttpException) {
    getErrorResult(e, moshi)
} catch (e: Throwable) {
    Result.error(throwable = e)
}

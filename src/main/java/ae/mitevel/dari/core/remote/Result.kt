/*
 * Models a request's state as Success with data, Error with code, cause, message and extra detail,
 * or Loading.
 */
package ae.mitevel.dari.core.remote

sealed class Result<out T> {
    data class Success<out T>(val data: T) : Result<T>()

    data class Error(
        val errorCode: Long = -1,
        val errorCause: Throwable? = null,
        val errorMessage: String? = null,
        val moreInfo: String? = null,
    ) : Result<Nothing>() {
        companion object
    }

    object Loading : Result<Nothing>()
    companion object {
        fun <T> success(data: T) = Success(data)
        /**
         * Maps the short parameter names onto Error's fields, and an omitted code stays -1 as in
         * Error's own default.
         */
        fun error(
            throwable: Throwable? = null,
            message: String? = null,
            code: Long = -1,
            moreInfo: String? = null
        ) =
            Error(
                errorCause = throwable,
                errorMessage = message,
                errorCode = code,
                moreInfo = moreInfo
            )
    }
}

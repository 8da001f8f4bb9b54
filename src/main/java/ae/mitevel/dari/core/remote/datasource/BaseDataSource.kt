package ae.mitevel.dari.core.remote.datasource

import ae.mitevel.dari.core.local.entity.SingleEvent
import ae.mitevel.dari.core.remote.Result
import com.squareup.moshi.Moshi
import kotlinx.coroutines.flow.MutableStateFlow
import retrofit2.Response
import ae.mitevel.dari.core.remote.getResult as getRemoteResult
import ae.mitevel.dari.core.remote.getResultRaw as getRemoteResultRaw

/**
 * Wraps each service call into a Result, reading error bodies with the given Moshi. The token
 * expiration flow is the one the auth data source publishes a failed refresh to.
 */
abstract class BaseDataSource(
    private val moshi: Moshi,
    private val tokenExpirationFlow: MutableStateFlow<SingleEvent<Long>>
) {

    internal suspend fun <T : Any> getResult(call: suspend () -> Response<out T?>): Result<T> =
        getRemoteResult(moshi, call)

    protected suspend fun getResultRaw(
        call: suspend () -> Response<out Map<*, *>>,
        parser: (Int, String?) -> Any?
    ): Result<Any> = getRemoteResultRaw(moshi, call, parser)
}

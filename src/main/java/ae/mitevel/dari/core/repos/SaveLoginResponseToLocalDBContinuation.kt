/*
 * Holds the suspended state of saveLoginResponseToLocalDB so that the call can resume after an
 * inner suspension. On resume, it stores the result, sets the sign bit of label and re-enters the
 * save with itself as the continuation.
 */
package ae.mitevel.dari.core.repos

import ae.mitevel.dari.core.remote.response.TokenResponse

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class SaveLoginResponseToLocalDBContinuation(
    private val impl: LoginRepoImpl,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var repo: LoginRepoImpl? = null
    var response: TokenResponse? = null
    var text: String? = null
    var flag: Boolean = false

    /**
     * Records which suspension point to continue from.
     */
    var label: Int = 0

    var result: Any? = null
    override fun invokeSuspend(result: Result<Any?>): Any? = run {
        this.result = result
        // Sign bit tells the state machine it is being resumed
        label = label or Int.MIN_VALUE
        // The return value goes straight back to the coroutine machinery, so a suspension marker
        // keeps the coroutine suspended.
        impl.saveLoginResponseToLocalDB(null, false, null, this)
    }

}

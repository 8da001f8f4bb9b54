/*
 * Suspending function object that forwards the stored email to impl.remote.nonUAEResendOTP and
 * returns its Result.
 */
package ae.mitevel.dari.core.repos

import ae.mitevel.dari.core.remote.Result

class NonUAEResendOTPRemoteCall(private val impl: LoginRepoImpl, private val email: String) : suspend () -> Result<Any?> {
    override suspend fun invoke() = impl.remote.nonUAEResendOTP(email)
}

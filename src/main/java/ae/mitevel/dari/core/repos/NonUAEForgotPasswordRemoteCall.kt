/*
 * Suspending function object that passes the stored email to impl.remote.nonUAEForgotPassword and
 * returns its Result.
 */
package ae.mitevel.dari.core.repos

import ae.mitevel.dari.core.remote.Result

class NonUAEForgotPasswordRemoteCall(private val impl: LoginRepoImpl,private val email: String) : suspend () -> Result<Any?> {
    override suspend fun invoke() = impl.remote.nonUAEForgotPassword(email)
}

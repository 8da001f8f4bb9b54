/*
 * Suspending function object that sends the stored email and password, in that order, to
 * impl.remote.nonUAEResetPassword.
 */
package ae.mitevel.dari.core.repos

import ae.mitevel.dari.core.remote.Result

class NonUAEResetPasswordRemoteCall(private val impl: LoginRepoImpl, private val email: String, private val password: String) : suspend () -> Result<Any?> {
    override suspend fun invoke() = impl.remote.nonUAEResetPassword(email, password)
}

/*
 * Suspending function object that calls impl.remote.nonUAELogin with the password first and the
 * email second.
 */
package ae.mitevel.dari.core.repos

import ae.mitevel.dari.core.remote.Result

class NonUAELoginRemoteCall(private val impl: LoginRepoImpl, private val password: String,private val email: String) : suspend () -> Result<Any?> {
    override suspend fun invoke() = impl.remote.nonUAELogin(password, email)
}

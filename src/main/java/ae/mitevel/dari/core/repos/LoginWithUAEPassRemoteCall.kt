/*
 * Suspending function object that sends the stored UAE PASS token and mobile number to
 * impl.remote.loginWithUAEPass.
 */
package ae.mitevel.dari.core.repos

import ae.mitevel.dari.core.remote.Result

/**
 * mobileNumber may be null and is forwarded as is.
 */
class LoginWithUAEPassRemoteCall(private val impl: LoginRepoImpl, private val uaePassAuthToken: String, private val
mobileNumber: String?,) : suspend () -> Result<Any?> {
    override suspend fun invoke() = impl.remote.loginWithUAEPass(uaePassAuthToken,mobileNumber)
}

/*
 * Deferred request that generates an OTP, sending the unified number under the key unifiedNumber
 * with the mobile number.
 */
package ae.mitevel.dari.core.repos

internal class SendOTPUnifiedNumberRequestLambda(private val impl: LoginRepoImpl, private val unifiedNumber: String, private val mobileNumber: String) {
    suspend fun invoke() = impl.remote.generateOTPMOI(Pair("unifiedNumber", unifiedNumber), mobileNumber)
}

/*
 * Deferred request that generates an OTP, sending the Emirates ID under the key emiratesID with
 * the mobile number.
 */
package ae.mitevel.dari.core.repos

internal class SendOTPEIDRequestLambda(private val impl: LoginRepoImpl, private val eid: String, private val mobileNumber: String) {
    suspend fun invoke() = impl.remote.generateOTPMOI(Pair("emiratesID", eid), mobileNumber)
}

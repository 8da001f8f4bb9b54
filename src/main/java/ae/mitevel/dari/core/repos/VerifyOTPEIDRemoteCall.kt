/*
 * Holds the inputs for an Emirates ID OTP verification and sends them through the repository's
 * verifyOTPMOI call when invoked.
 */
package ae.mitevel.dari.core.repos

import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.TokenResponse
import kotlin.Pair

class VerifyOTPEIDRemoteCall(
    private val repo: LoginRepoImpl,
    private val eid: String,
    private val mobileNumber: String,
    private val pinId: String,
    private val otp: String,
) {
    suspend operator fun invoke(): Result<TokenResponse> {
        // The ID is sent as the key–value pair ("emiratesID", eid). The unified-number call uses
        // the same endpoint with a different key.
        return repo.remote.verifyOTPMOI(
            Pair("emiratesID", eid),
            mobileTest = mobileNumber,
            pinId = pinId,
            otp = otp,
        )
    }
}

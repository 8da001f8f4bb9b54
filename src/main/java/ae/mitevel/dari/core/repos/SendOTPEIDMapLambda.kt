/*
 * Maps an OTP response to a local OTP entity, keeping only the pin ID and the mobile number.
 */
package ae.mitevel.dari.core.repos

import ae.mitevel.dari.core.local.entity.otp.OTP
import ae.mitevel.dari.core.remote.response.OTPResponse

internal class SendOTPEIDMapLambda{
    suspend fun invoke(result: OTPResponse) = OTP(pinId = result.pinId, mobileNumber = result.mobileNumber)
}

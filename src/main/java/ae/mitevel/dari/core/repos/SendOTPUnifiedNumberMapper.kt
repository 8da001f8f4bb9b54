/*
 * Converts an OTPResponse into a local OTP built from its pinId and mobileNumber.
 */
package ae.mitevel.dari.core.repos

import ae.mitevel.dari.core.local.entity.otp.OTP
import ae.mitevel.dari.core.remote.response.OTPResponse

fun OTPResponse.toOTP() = OTP(pinId, mobileNumber)

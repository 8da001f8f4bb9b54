/*
 * One-off actions for the UAE PASS sign-in screen. Data subclasses carry the URL, URI, auth
 * string, OTP details or error code their handler needs. The objects carry nothing.
 */
package ae.mitevel.dari.features.login.uaepass

import ae.mitevel.dari.core.local.entity.error.ErrorCode

import android.net.Uri

sealed class UAEPassEvent {
    data class LoadUrl(val url: String): UAEPassEvent()
    data class OpenUri(val uri: Uri): UAEPassEvent()
    data class LoginWithAuth(val auth: String): UAEPassEvent()
    data class GetPhoneNumber(val auth: String): UAEPassEvent()
    object GetGuestToken: UAEPassEvent()
    /**
     * Only unifiedNumber may be null; pinId and phoneNumber must always be supplied.
     */
    data class OpenOTPScreen(val pinId: String, val phoneNumber: String, val unifiedNumber: String?): UAEPassEvent()
    object OpenHomeScreen: UAEPassEvent()
    object Dismiss: UAEPassEvent()
    data class OpenUAEPassErrorScreen(val errorCode: ErrorCode): UAEPassEvent()
}

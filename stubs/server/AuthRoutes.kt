// Stands in for the backend's authentication-service as the app's sign-in calls it (AuthService,
// LoginService, OTPService, UserService): guest and refresh tokens, OTP by Emirates ID or unified
// number, e-mail and password login with OTP, forgot/reset password, e-mail verification with
// create-password, the UAE PASS code exchange and the user profile.
package server

import server.Store.Companion.GUEST

private const val PATH = "authentication-service/api/v1/user/"

// Error codes the app acts on (core/local/entity/error/ErrorCode.kt, features/login/otp).
private const val EMAIL_ALREADY_VERIFIED = "838378"
private const val EMAIL_LINK_EXPIRED = "838379"
private const val PASSWORD_LINK_EXPIRED = "838380"
private const val UAE_PASS_CANT_FETCH_PROFILE = "838303"
private const val OTP_SESSION_ENDED = "838466"

fun authRoutes(store: Store): List<Route> = AuthRoutes(store).let {
    listOf(
        Route("POST", "authentication-service/oauth/token", it::token),
        Route("POST", PATH + "moi/otp", it::sendOtp),
        Route("POST", PATH + "moi/otp/resend/{pinId}", it::resendOtp),
        Route("POST", PATH + "moi/verify/otp", it::verifyOtp),
        Route("POST", PATH + "non-uae/login", it::emailLogin),
        Route("POST", PATH + "non-uae/resend-otp", it::emailResendOtp),
        Route("POST", PATH + "non-uae/verify-otp", it::emailVerifyOtp),
        Route("POST", PATH + "non-uae/forgot-password", it::forgotPassword),
        Route("POST", PATH + "non-uae/verify-link", it::verifyResetLink),
        Route("POST", PATH + "non-uae/reset-password", it::resetPassword),
        Route("POST", PATH + "non-uae/verify-email", it::verifyEmail),
        Route("POST", PATH + "non-uae/create-password", it::createPassword),
        Route("POST", PATH + "uae-pass/login", it::uaePassLogin),
        Route("GET", PATH + "profile", it::profile),
        Route("PUT", PATH + "profile", it::updateProfile),
    )
}

private class AuthRoutes(val store: Store) {

    private fun done(message: String) = Json.reply(mapOf("result" to message))

    private fun sessionEnded() = Json.error(400, OTP_SESSION_ENDED, "The code has expired, start again")

    /** The OTPResponse of a new pin for the user (the stand-in sends no SMS: the code is the seed's). */
    private fun otpSent(user: Map<String, Any?>) =
        Json.reply(mapOf("pinId" to store.openPin(user["userId"] as Long), "mobileNumber" to user["mobileNumber"]))

    /** Basic client credentials; client_credentials gives a guest token, refresh_token a new user token. */
    fun token(call: Call): Reply {
        // Only the Basic scheme is checked here: any client id and secret are accepted without
        // being decoded or compared, whereas an OAuth 2.0 token endpoint authenticates the client
        // before it issues a token.
        if (call.header("Authorization")?.startsWith("Basic ") != true) {
            return Json.error(401, "401", "Client authentication failed")
        }
        val form = call.form()
        return when (form["grant_type"]) {
            "client_credentials" -> Json.reply(store.issueToken(GUEST))
            "refresh_token" -> store.takeRefreshToken(form["refresh_token"])
                ?.let { Json.reply(store.issueToken(it)) }
                ?: Json.error(401, "401", "Invalid refresh token")
            else -> Json.error(400, "400", "Unsupported grant type")
        }
    }

    /** The body names the user by Emirates ID or unified number, under whatever key; dashes don't count. */
    fun sendOtp(call: Call) = store.signedIn(call) {
        val values = call.jsonObject().filterKeys { it != "mobileForTest" }.values.map { "$it".filter(Char::isDigit) }
        val user = store.users.find { user ->
            val login = store.login(user)
            values.any { it.isNotEmpty() && (it == login["eid"] || it == login["unifiedNumber"]) }
        } ?: return@signedIn Json.error(404, "838302", "No user is registered with this number")
        otpSent(user)
    }

    fun resendOtp(call: Call) = store.signedIn(call) {
        val pinId = call.params.getValue("pinId")
        if (store.pinUser(pinId) == null) sessionEnded()
        else Json.reply(mapOf("pinId" to pinId))
    }

    fun verifyOtp(call: Call) = store.signedIn(call) {
        val body = call.jsonObject()
        checkOtp(body["pinId"] as String?, body["otp"] as String?)
    }

    private fun checkOtp(pinId: String?, otp: String?): Reply {
        val userId = store.pinUser(pinId) ?: return sessionEnded()
        if (otp != store.otp) return Json.error(400, "838465", "The code is not valid")
        store.closePin(pinId!!)
        return Json.reply(store.issueToken(userId))
    }

    fun emailLogin(call: Call) = store.signedIn(call) {
        val body = call.jsonObject()
        val user = store.userByEmail(body["email"] as String?)
        val login = user?.let(store::login)
        when {
            login == null || login["verified"] != true || login["password"] != body["password"] ->
                Json.error(400, "838311", "Wrong e-mail or password")
            else -> otpSent(user)
        }
    }

    fun emailResendOtp(call: Call) = store.signedIn(call) {
        val user = store.userByEmail(call.jsonObject()["email"] as String?)
        val pinId = user?.let { store.pinOf(it["userId"] as Long) }
        if (pinId == null) sessionEnded()
        else Json.reply(mapOf("pinId" to pinId))
    }

    fun emailVerifyOtp(call: Call) = store.signedIn(call) {
        val body = call.jsonObject()
        val user = store.userByEmail(body["email"] as String?)
        checkOtp(user?.let { store.pinOf(it["userId"] as Long) }, body["otp"] as String?)
    }

    /** Marks a reset link as sent; verify-link and reset-password accept it until it is used. */
    fun forgotPassword(call: Call) = store.signedIn(call) {
        val login = store.userByEmail(call.jsonObject()["email"] as String?)?.let(store::login)
        if (login == null || login["verified"] != true) Json.error(404, "838312", "No account uses this e-mail")
        else {
            login["resetLink"] = true
            done("A reset link was sent")
        }
    }

    fun verifyResetLink(call: Call) = store.signedIn(call) {
        val login = store.userByEmail(call.jsonObject()["email"] as String?)?.let(store::login)
        if (login?.get("resetLink") != true) Json.error(400, PASSWORD_LINK_EXPIRED, "The link has expired")
        else done("The link is valid")
    }

    fun resetPassword(call: Call) = store.signedIn(call) {
        val body = call.jsonObject()
        val login = store.userByEmail(body["email"] as String?)?.let(store::login)
        if (login?.get("resetLink") != true) Json.error(400, PASSWORD_LINK_EXPIRED, "The link has expired")
        else {
            login["password"] = body["password"]
            login["resetLink"] = false
            done("The password was changed")
        }
    }

    fun verifyEmail(call: Call) = store.signedIn(call) {
        val login = store.userByEmail(call.query["username"])?.let(store::login)
        when {
            login == null -> Json.error(400, EMAIL_LINK_EXPIRED, "The link has expired")
            login["verified"] == true -> Json.error(400, EMAIL_ALREADY_VERIFIED, "The e-mail is already verified")
            else -> done("The e-mail is verified")
        }
    }

    fun createPassword(call: Call) = store.signedIn(call) {
        val body = call.jsonObject()
        val login = store.userByEmail(body["email"] as String?)?.let(store::login)
        when {
            login == null -> Json.error(400, EMAIL_LINK_EXPIRED, "The link has expired")
            login["verified"] == true -> Json.error(400, EMAIL_ALREADY_VERIFIED, "The e-mail is already verified")
            else -> {
                login["password"] = body["password"]
                login["verified"] = true
                done("The account is activated")
            }
        }
    }

    /** Exchanges the code that the UAE PASS authorize page (PageRoutes) gave for a user token. */
    fun uaePassLogin(call: Call) = store.signedIn(call) {
        store.takeUaePassCode(call.jsonObject()["authToken"] as String?)
            ?.let { Json.reply(store.issueToken(it)) }
            ?: Json.error(400, UAE_PASS_CANT_FETCH_PROFILE, "The UAE PASS profile could not be fetched")
    }

    fun profile(call: Call) = store.signedInUser(call) { Json.reply(store.profile(it)) }

    /** Any fields but the id and sign-in details; the reply is the updated profile. */
    fun updateProfile(call: Call) = store.signedInUser(call) { user ->
        user.putAll(call.jsonObject() - "userId" - "login")
        Json.reply(store.profile(user))
    }
}

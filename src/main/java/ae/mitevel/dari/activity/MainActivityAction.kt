/*
 * Inputs the main activity sends for handling: new intents, bottom navigation taps, completed
 * referral setup and expired tokens. Most of them carry the login state so the handler can decide
 * what to do from it.
 */
package ae.mitevel.dari.activity

import android.app.Activity
import android.content.Intent

import org.json.JSONObject

sealed class MainActivityAction {
    data class NewIntent(val intent: Intent?, val activity: Activity, val isLoggedIn: Boolean) : MainActivityAction()

    data class NavigationItemSelected(
        val itemId: Int,
        val isLoggedIn: Boolean
    ) : MainActivityAction()

    data class ReferralInitFinished(
        val baseUrl: String,
        val data: JSONObject?,
        val isLoggedIn: Boolean,
        val isSuccess: Boolean
    ) : MainActivityAction()

    /**
     * This carries only the error code, which OpenExpirationScreen can pass on unchanged.
     */
    data class TokenExpired(
        val errorCode: Long
    ) : MainActivityAction()
}

/*
 * Callback contract receiving a nullable referral code, JSON params and DeepLinkError together.
 */
package ae.mitevel.dari.deepLinkPushNotification.deeplink

import org.json.JSONObject

interface DeepLinkReferralInitListener {
    fun onReferralInitFinish(referralCode: String?, params: JSONObject?, error: DeepLinkError?)
}

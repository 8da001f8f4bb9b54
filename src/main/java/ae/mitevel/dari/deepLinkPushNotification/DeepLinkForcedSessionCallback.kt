/*
 * Adapts Branch's init callback for the view model. onInitFinished passes on the base URL stored
 * at construction and the referring parameters as received. It converts a BranchError into a
 * DeepLinkError only when Branch reports one, and passes null otherwise.
 */
package ae.mitevel.dari.deepLinkPushNotification

import ae.mitevel.dari.activity.MainActivityViewModel
import ae.mitevel.dari.deepLinkPushNotification.deeplink.DeepLinkError
import ae.mitevel.dari.deepLinkPushNotification.deeplink.DeepLinkReferralInitListener

import io.branch.referral.Branch
import io.branch.referral.BranchError

import org.json.JSONObject

// Forwards the Branch session result, with any error, to the view model
class DeepLinkForcedSessionCallback(model: MainActivityViewModel, url: String) :
        Branch.BranchReferralInitListener {
    /**
     * The view model is held only through its DeepLinkReferralInitListener side, since
     * onReferralInitFinish is the one call made.
     */
    val listener: DeepLinkReferralInitListener = model
    val baseUrl: String = url
    override fun onInitFinished(referringParams: JSONObject?, error: BranchError?) {
        listener.onReferralInitFinish(
            baseUrl,
            referringParams,
            error?.let {
                // Keeps just the error code and message from Branch's error.
                DeepLinkError(
                    it.errorCode,
                    it.message
                )
            })
    }

}

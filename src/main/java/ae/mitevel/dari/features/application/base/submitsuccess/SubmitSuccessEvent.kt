/*
 * Events a submit-success screen emits; its fragment handles the referral and clipboard events
 * itself and passes GoToMainScreen to subclasses.
 */
package ae.mitevel.dari.features.application.base.submitsuccess

sealed class SubmitSuccessEvent {
    data class OpenShoryReferralLink(val isEnglish : Boolean): SubmitSuccessEvent()
    data class OpenEtisalatReferralView(val isEnglish : Boolean, val userIsCompany : Boolean) :
        SubmitSuccessEvent()
    object GoToMainScreen: SubmitSuccessEvent()
    data class CopyTextToClipboard(val text:String): SubmitSuccessEvent()
}

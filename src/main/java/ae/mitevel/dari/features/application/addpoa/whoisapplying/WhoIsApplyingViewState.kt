/*
 * Whether the screen's submit action is allowed, as set by validate.
 */
package ae.mitevel.dari.features.application.addpoa.whoisapplying

sealed class WhoIsApplyingViewState {
    object CanSubmit : WhoIsApplyingViewState()
    object CanNotSubmit : WhoIsApplyingViewState()
}

/*
 * One-shot signals from the who-is-applying screen: close it, or start adding a POA for the chosen
 * initiator.
 */
package ae.mitevel.dari.features.application.addpoa.whoisapplying

import ae.mitevel.dari.core.local.entity.poa.POAInitiatorType

sealed class WhoIsApplyingViewEvent {
    object Dismiss : WhoIsApplyingViewEvent()
    data class StartPOAAddingService(
        val initiator: POAInitiatorType
    ) : WhoIsApplyingViewEvent()
}

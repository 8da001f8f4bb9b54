/*
 * Navigation directions with one action, which starts the add-POA flow. The application id
 * defaults to -1 and the initiator to OWNER.
 */
package ae.mitevel.dari.features.application.addpoa.whoisapplying

import ae.mitevel.dari.core.local.entity.poa.POAInitiatorType

import androidx.navigation.NavDirections

class WhoIsApplyingFragmentDirections private constructor() {
    companion object {
        fun actionStartAddPoaFlow(
            applicationId: Long = -1,
            initiator: POAInitiatorType = POAInitiatorType.OWNER,
        ): NavDirections = ActionStartAddPoaFlow(applicationId, initiator)
    }
}

/*
 * Describes the navigation action that opens the add-POA flow with an application id and the
 * initiator type. Navigation reads actionId for the destination and arguments for the Bundle it
 * passes on.
 */
package ae.mitevel.dari.features.application.addpoa.whoisapplying

import ae.mitevel.dari.R
import ae.mitevel.dari.core.local.entity.poa.POAInitiatorType

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import java.io.Serializable

data class ActionStartAddPoaFlow(
    val applicationId: Long = -1,
    val initiator: POAInitiatorType = POAInitiatorType.OWNER,
) : NavDirections {
    override val actionId: Int get() = R.id.action_start_add_poa_flow

    override val arguments: Bundle get() {
        val result = Bundle()
        result.putLong("applicationId", this.applicationId)
        // The initiator is stored as Parcelable if its type implements that, otherwise as
        // Serializable; if it is neither, the Bundle holds only applicationId.
        when {
            Parcelable::class.java.isAssignableFrom(POAInitiatorType::class.java) -> {
                result.putParcelable("initiator", this.initiator as Parcelable)
            }
            Serializable::class.java.isAssignableFrom(POAInitiatorType::class.java) -> {
                result.putSerializable("initiator", this.initiator as Serializable)
            }
        }
        return result
    }
}

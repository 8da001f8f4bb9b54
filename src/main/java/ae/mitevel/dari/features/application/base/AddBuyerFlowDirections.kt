/*
 * Builds the navigation action that opens the add-buyer flow destination. OpenAddBuyer holds a
 * step key, an application id, optional buyer data and an owner id, and writes them into a Bundle
 * under matching keys whenever navigation reads its arguments. The companion factory builds the
 * same object with the same -1 and null defaults.
 */
package ae.mitevel.dari.features.application.base

import ae.mitevel.dari.core.local.entity.application.PartyData
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable

class AddBuyerFlowDirections {
    data class OpenAddBuyer(val stepKey: String, val applicationId: Long =-1 ,val buyerData: PartyData? = null,
        val ownerId : Long = -1L
    ) : NavDirections {
        override val actionId: Int = R.id.addBuyerFlowFragment
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putLong("applicationId", applicationId)
                result.putString("stepKey", stepKey)
                // PartyData's class is checked at runtime to pick Parcelable or Serializable
                // storage; if it is neither, buyerData is left out of the Bundle.
                if (Parcelable::class.java.isAssignableFrom(PartyData::class.java)) {
                    result.putParcelable("buyerData", this.buyerData as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(PartyData::class.java)) {
                    result.putSerializable("buyerData", this.buyerData as Serializable?)
                }
                result.putLong("ownerId",this.ownerId)
                return result
            }
    }

    companion object {
        fun openAddBuyer(
            stepKey: String,
            applicationId: Long = -1,
            buyerData: PartyData? = null,
            ownerId: Long = -1L
        ): NavDirections = OpenAddBuyer(stepKey, applicationId, buyerData, ownerId)
    }
}

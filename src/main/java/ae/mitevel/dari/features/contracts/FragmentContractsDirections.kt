/*
 * Builds the navigation action from the contracts list to the contract details screen. It packs
 * the contract id, workflow type and review flag into a Bundle under fixed keys, which the
 * destination must read back under the same names.
 */
package ae.mitevel.dari.features.contracts

import ae.mitevel.dari.core.remote.request.ApplicationTypeKey
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable

class FragmentContractsDirections {
    data class FromListToDetails(val contractId: Long, val applicationWorkFlowType: ApplicationTypeKey, val isReview: Boolean = false) : NavDirections {
        override val actionId: Int = R.id.fromListToDetails

        override val arguments: Bundle


            get() {
            val result = Bundle()
            result.putLong("contractId", this.contractId)
            // The branch depends only on the declared type ApplicationTypeKey, so every call takes
            // the same one. A type that is neither Parcelable nor Serializable fails when
            // arguments is read during navigation, not when the action is built.
            if (Parcelable::class.java.isAssignableFrom(ApplicationTypeKey::class.java)) {
                result.putParcelable("applicationWorkFlowType", this.applicationWorkFlowType as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ApplicationTypeKey::class.java)) {
                result.putSerializable("applicationWorkFlowType", this.applicationWorkFlowType as Serializable)
            } else {
                throw UnsupportedOperationException(ApplicationTypeKey::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            result.putBoolean("isReview", this.isReview)
            return result
        }
    }

    companion object {
        fun fromListToDetails(contractId: Long, applicationWorkFlowType: ApplicationTypeKey, isReview: Boolean = false): NavDirections =
            FromListToDetails(contractId, applicationWorkFlowType, isReview)
    }
}

/*
 * Builds the navigation action that opens the application property screen and packs its arguments
 * into a Bundle. The keys are "applicationType", "applicationId", "contractId" and "building". The
 * ids default to -1L and building defaults to null. The companion factory is the only way to get
 * an instance, because the outer constructor is private.
 */
package ae.mitevel.dari.features.applications.applicationbuilding

import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.core.local.entity.application.ApplicationUnitData

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import java.io.Serializable

class ApplicationPropertyFlowDirections private constructor() {
    data class ToApplicationProperty(
        val applicationType: ApplicationType,
        val applicationId: Long = -1L,
        val contractId: Long = -1L,
        val building: ApplicationUnitData? = null,
    ) : NavDirections {
        override val actionId = R.id.action_global_toApplicationProperty

        /**
         * The Bundle is rebuilt on every read. Each object type is checked by reflection to choose
         * putParcelable or putSerializable.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // If ApplicationType is neither Parcelable nor Serializable, reading arguments
                // throws UnsupportedOperationException instead of returning a Bundle.
                if (Parcelable::class.java.isAssignableFrom(ApplicationType::class.java)) {
                    result.putParcelable("applicationType", this.applicationType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ApplicationType::class.java)) {
                    result.putSerializable("applicationType", this.applicationType as Serializable)
                } else {
                    throw UnsupportedOperationException(ApplicationType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                result.putLong("applicationId", this.applicationId)
                result.putLong("contractId", this.contractId)
                // building may be null and is stored as null. If ApplicationUnitData matches
                // neither interface, the "building" key is left out without any error.
                if (Parcelable::class.java.isAssignableFrom(ApplicationUnitData::class.java)) {
                    result.putParcelable("building", this.building as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(ApplicationUnitData::class.java)) {
                    result.putSerializable("building", this.building as Serializable?)
                }
                return result
            }
    }

    companion object {
        fun toApplicationProperty(
            applicationType: ApplicationType,
            applicationId: Long =-1L,
            contractId: Long =-1L,
            building: ApplicationUnitData? = null,
        ): NavDirections = ToApplicationProperty(applicationType, applicationId, contractId, building)
    }
}

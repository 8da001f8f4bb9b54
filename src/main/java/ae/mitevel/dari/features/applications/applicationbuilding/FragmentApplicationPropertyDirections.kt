/*
 * Describes the navigation from the application building screen to unit details as a NavDirections
 * value. The companion factory wraps its parameters in ActionApplicationBuildingToUnitDetails. Its
 * actionId names the navigation action, and its arguments getter packs the four fields into a
 * Bundle. The Bundle keys and the -1L and null defaults match what
 * FragmentApplicationPropertyArgs.fromBundle reads on the receiving side.
 */
package ae.mitevel.dari.features.applications.applicationbuilding

import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.core.local.entity.application.ApplicationUnitData

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

class FragmentApplicationPropertyDirections private constructor() {
    data class ActionApplicationBuildingToUnitDetails(
        val applicationType: ApplicationType,
        val applicationId: Long = -1L,
        val contractId: Long = -1L,
        val building: ApplicationUnitData? = null
    ) : NavDirections {
        override val actionId: Int = R.id.action_applicationBuilding_to_unitDetails

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                // A new Bundle is built each time the property is read, so edits to one returned
                // Bundle do not show up in later reads.
                val result = Bundle()
                // Parcelable is checked before Serializable, so a type that is both is stored with
                // putParcelable. applicationType is non-null here, and a type that is neither
                // throws.
                if (Parcelable::class.java.isAssignableFrom(ApplicationType::class.java)) {
                    result.putParcelable("applicationType", this.applicationType as Parcelable)
                } else if (java.io.Serializable::class.java.isAssignableFrom(ApplicationType::class.java)) {
                    result.putSerializable("applicationType", this.applicationType as
                            java.io.Serializable)
                } else {
                    throw UnsupportedOperationException(ApplicationType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                result.putLong("applicationId", this.applicationId)
                result.putLong("contractId", this.contractId)
                // building may be null and is then stored as a null entry under its key. If
                // ApplicationUnitData were neither Parcelable nor Serializable, the key would
                // simply be left out, and fromBundle reads a missing key as null.
                if (Parcelable::class.java.isAssignableFrom(ApplicationUnitData::class.java)) {
                    result.putParcelable("building", this.building as Parcelable?)
                } else if (java.io.Serializable::class.java.isAssignableFrom(ApplicationUnitData::class.java)) {
                    result.putSerializable("building", this.building as java.io.Serializable?)
                }
                return result
            }
    }

    companion object {
        fun actionApplicationBuildingToUnitDetails(
            applicationType: ApplicationType,
            applicationId: Long = -1L,
            contractId: Long = -1L,
            building: ApplicationUnitData? = null
        ): NavDirections = ActionApplicationBuildingToUnitDetails(applicationType, applicationId, contractId, building)
    }
}

/*
 * Describes the two navigation actions of the leasing flow. Each nested data class pairs an action
 * id with a getter that packs its properties into a new Bundle under fixed keys, and the companion
 * functions build them and return them as NavDirections. OpenLease fills unset ids with -1L, which
 * the lease view model factory turns back into null. ShowLeaseSelectedProperties holds an array,
 * so it replaces the data class equals, hashCode and toString with versions that work on the
 * array's contents.
 */
package ae.mitevel.dari.features.application.lease

import ae.mitevel.dari.core.local.entity.application.LeaseUnitType
import ae.mitevel.dari.core.local.entity.property.PropertyEntity
import ae.mitevel.dari.core.local.entity.property.PropertySystemType
import ae.mitevel.dari.core.remote.request.ApplicationTypeKey

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import java.io.Serializable
import java.util.Arrays

class LeasingFlowDirections private constructor() {
    data class OpenLease(
        val applicationTypeKey: ApplicationTypeKey,
        val leaseUnitSelectionType: LeaseUnitType = LeaseUnitType.SINGLE_UNIT,
        val propertiesId: LongArray? = null,
        val municipalityId: Long = -1L,
        val contractId: Long = -1L,
        val applicationId: Long = -1L,
        val systemType: PropertySystemType = PropertySystemType.TAWTHEEQ,
    ) : NavDirections {
        /**
         * Navigation graph action that this direction triggers when passed to a NavController.
         */
        override val actionId = R.id.openLease

        /**
         * Builds a fresh Bundle on every read, and its keys must match the argument names the
         * destination reads, such as those LeaseFragmentArgs exposes to the view model factory.
         */
        override val arguments: Bundle
            @Suppress("CAST_NEVER_SUCCEEDS")
            get() {
                val result = Bundle()
                // The type is tested with isAssignableFrom at runtime, so Parcelable wins over
                // Serializable; if LeaseUnitType implements neither, no entry is written for this
                // key.
                if (Parcelable::class.java.isAssignableFrom(LeaseUnitType::class.java)) {
                    result.putParcelable("leaseUnitSelectionType", this.leaseUnitSelectionType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(LeaseUnitType::class.java)) {
                    result.putSerializable("leaseUnitSelectionType", this.leaseUnitSelectionType as Serializable)
                }
                // A null propertiesId is stored as a null entry; the factory turns a null array
                // into an empty list.
                result.putLongArray("propertiesId", this.propertiesId)
                // The -1L defaults are written unchanged, so the receiver must treat -1 as "not
                // given" rather than as a real id.
                result.putLong("municipalityId", this.municipalityId)
                result.putLong("contractId", this.contractId)
                result.putLong("applicationId", this.applicationId)
                if (Parcelable::class.java.isAssignableFrom(PropertySystemType::class.java)) {
                    result.putParcelable("systemType", this.systemType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(PropertySystemType::class.java)) {
                    result.putSerializable("systemType", this.systemType as Serializable)
                }
                // applicationTypeKey has no default and cannot be dropped, so if its type
                // implements neither interface, reading arguments throws, which happens at
                // navigation time rather than at construction.
                if (Parcelable::class.java.isAssignableFrom(ApplicationTypeKey::class.java)) {
                    result.putParcelable("applicationTypeKey", this.applicationTypeKey as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ApplicationTypeKey::class.java)) {
                    result.putSerializable("applicationTypeKey", this.applicationTypeKey as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        ApplicationTypeKey::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                return result
            }
    }

    /**
     * Defines its own equals, hashCode and toString because the generated data class versions
     * would compare and print selectedProperties by array identity.
     */
    data class ShowLeaseSelectedProperties(
        val applicationId: Long,
        val selectedProperties: Array<PropertyEntity>,
        val canRemove: Boolean,
        val applicationNumber: String?,
    ) : NavDirections {
        override val actionId = R.id.showLeaseSelectedProperties

        @Suppress("CyclomaticComplexMethod")
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ShowLeaseSelectedProperties) return false

            if (applicationId != other.applicationId) return false
            // Arrays are compared by content, like hashCode
            if (!selectedProperties.contentEquals(other.selectedProperties)) return false
            if (canRemove != other.canRemove) return false
            if (applicationNumber != other.applicationNumber) return false

            return true
        }

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putLong("applicationId", this.applicationId)
                // putParcelableArray only compiles because PropertyEntity is a Parcelable, so the
                // entities travel as parcels, not as references.
                result.putParcelableArray("selectedProperties", this.selectedProperties)
                result.putBoolean("canRemove", this.canRemove)
                // A null applicationNumber is stored as a null string entry.
                result.putString("applicationNumber", this.applicationNumber)
                return result
            }

        @Suppress("MagicNumber")
        override fun hashCode(): Int {
            // Combines fields with the usual factor of 31; for example two instances with
            // applicationId 5, equal array contents held in different array objects, canRemove
            // true and a null number both get 31*(31*(31*5+h)+1)+0, where h is the shared content
            // hash.
            var result = applicationId.hashCode()
            // Uses the array's content hash, as equals compares the contents.
            result = 31 * result + selectedProperties.contentHashCode()
            result = 31 * result + (if (canRemove) 1 else 0)
            result = 31 * result + (applicationNumber?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            // Arrays.toString prints each element instead of the array's identity hash.
            return "ShowLeaseSelectedProperties(applicationId=$applicationId, selectedProperties=${Arrays.toString(selectedProperties)}, canRemove=$canRemove, applicationNumber=$applicationNumber)"
        }
    }

    /**
     * Unlike the OpenLease constructor, openLease has no defaults, so callers must pass every
     * value, including -1L for an absent id.
     */
    companion object {
        fun openLease(
            applicationTypeKey: ApplicationTypeKey,
            leaseUnitSelectionType: LeaseUnitType,
            propertiesId: LongArray?,
            municipalityId: Long,
            contractId: Long,
            applicationId: Long,
            systemType: PropertySystemType,
        ): NavDirections = OpenLease(
            applicationTypeKey, leaseUnitSelectionType, propertiesId,
            municipalityId, contractId, applicationId, systemType
        )

        fun showLeaseSelectedProperties(
            applicationId: Long,
            selectedProperties: Array<PropertyEntity>,
            canRemove: Boolean,
            applicationNumber: String?,
        ): NavDirections = ShowLeaseSelectedProperties(applicationId, selectedProperties, canRemove, applicationNumber)
    }
}

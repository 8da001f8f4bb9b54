/*
 * Builds typed navigation actions for the dispute-registration flow. Each nested data class pairs
 * one action id with the values it carries, and its arguments getter packs those values into a
 * Bundle under fixed string keys that the destination must read back by the same names. Callers
 * reach the classes through the companion object's factory functions, which build the matching
 * class and return it as NavDirections. Array fields are hashed and printed by their elements
 * through overridden hashCode and toString, and every read of arguments builds a fresh Bundle from
 * the instance's current values.
 */
package ae.mitevel.dari.features.application.drc.registerDisputeFlow


import ae.mitevel.dari.features.application.drc.R
import ae.mitevel.dari.core.local.entity.application.ApplicationField
import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.core.local.entity.drc.AddDRCPartyMode
import ae.mitevel.dari.core.local.entity.drc.DrcClaim
import ae.mitevel.dari.core.local.entity.drc.LawFirmDetails
import ae.mitevel.dari.core.local.entity.property.PropertyEntity

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import java.io.Serializable

/**
 * Has no state of its own and only groups the action classes and their factories.
 */
class DRCFragmentDirections {
    /**
     * Action to the success screen, carrying the application's id and number, optional title,
     * description and cta texts, the summary fields and the application type.
     */
    data class ActionFromStepsToSuccess(
        val applicationId: Long,
        val applicationNumber: String,
        val title: String?,
        val description: String?,
        val cta: String?,
        val summaryFields: Array<ApplicationField>,
        val applicationType: ApplicationType
    ) : NavDirections {
        /**
         * The navigation controller uses this resource id to resolve which destination the action
         * leads to.
         */
        override val actionId: Int get() = R.id.action_from_steps_to_success

        @Suppress("UNCHECKED_CAST")
        override val arguments: Bundle
            get() {
                // A new Bundle is built on each access, so array elements changed after
                // construction show up in the next Bundle.
                val result = Bundle()
                result.putLong("applicationId", this.applicationId)
                result.putString("applicationNumber", this.applicationNumber)
                // A null title, description or cta is still written, as a null value under its
                // key.
                result.putString("title", this.title)
                result.putString("description", this.description)
                result.putString("cta", this.cta)
                // The array is handed over as it is, which the compiler accepts only because
                // ApplicationField elements are Parcelable.
                result.putParcelableArray("summaryFields", this.summaryFields)
                // The check runs on the class object at runtime. Parcelable is tried first, so a
                // type implementing both interfaces goes in as Parcelable, and an enum falls to
                // the Serializable branch because every Java enum is Serializable.
                if (Parcelable::class.java.isAssignableFrom(ApplicationType::class.java)) {
                    result.putParcelable("applicationType", this.applicationType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ApplicationType::class.java)) {
                    result.putSerializable("applicationType", this.applicationType as Serializable)
                } else {
                    // The failure surfaces when arguments are read during navigation, not when the
                    // action is constructed.
                    throw UnsupportedOperationException(ApplicationType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }

        /**
         * Folds the fields in declaration order with the multiplier 31, using the array's content
         * hash so two arrays holding equal elements give the same value.
         */
        override fun hashCode(): Int {
            var result = applicationId.hashCode()
            result = 31 * result + applicationNumber.hashCode()
            // Each null text contributes 0 to the running hash.
            result = 31 * result + (title?.hashCode() ?: 0)
            result = 31 * result + (description?.hashCode() ?: 0)
            result = 31 * result + (cta?.hashCode() ?: 0)
            result = 31 * result + summaryFields.contentHashCode()
            result = 31 * result + applicationType.hashCode()
            return result
        }

        /**
         * contentToString lists the array's elements instead of printing its identity.
         */
        override fun toString(): String =
                "ActionFromStepsToSuccess(applicationId=$applicationId, applicationNumber=$applicationNumber, title=$title, description=$description, cta=$cta, summaryFields=${summaryFields.contentToString()}, applicationType=$applicationType)"
    }

    /**
     * Action to the claim-demand screen for one application, with an optional existing claim.
     */
    data class AddClaimDemand(
        val applicationId: Long,
        val isCivil: Boolean,
        val claim: DrcClaim?
    ) : NavDirections {
        override val actionId: Int get() = R.id.add_claim_demand

        @Suppress("UNCHECKED_CAST")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putLong("applicationId", this.applicationId)
                result.putBoolean("isCivil", this.isCivil)
                if (Parcelable::class.java.isAssignableFrom(DrcClaim::class.java)) {
                    // The nullable cast lets a null claim be stored as null under the key "claim".
                    result.putParcelable("claim", (this.claim as Parcelable?))
                } else if (Serializable::class.java.isAssignableFrom(DrcClaim::class.java)) {
                    result.putSerializable("claim", (this.claim as Serializable?))
                } else {
                    throw UnsupportedOperationException(DrcClaim::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }

        override fun hashCode(): Int {
            var result = applicationId.hashCode()
            // The Boolean maps to 1 or 0; for applicationId 5, isCivil true and a null claim the
            // result is 31*5+1 = 156, then 31*156+0 = 4836.
            result = 31 * result + (if (isCivil) 1 else 0)
            result = 31 * result + (claim?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String =
                "AddClaimDemand(applicationId=$applicationId, isCivil=$isCivil, claim=$claim)"
    }

    /**
     * Every parameter has a default, so a caller giving none sends ADD_PLAINTIFF, id -1, no added
     * ids and an empty number.
     */
    data class ToAddPartyManually(
        val addDrcPartyMode: AddDRCPartyMode = AddDRCPartyMode.ADD_PLAINTIFF,
        val applicationId: Long = -1,
        val addedIds: Array<String>? = null,
        val applicationNumber: String = ""
    ) : NavDirections {
        override val actionId: Int get() = R.id.to_add_party_manually

        @Suppress("UNCHECKED_CAST")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // There is no else branch here, so a mode type that is neither Parcelable nor
                // Serializable leaves the key absent instead of throwing.
                if (Parcelable::class.java.isAssignableFrom(AddDRCPartyMode::class.java)) {
                    result.putParcelable("addDrcPartyMode", this.addDrcPartyMode as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(AddDRCPartyMode::class.java)) {
                    result.putSerializable("addDrcPartyMode", this.addDrcPartyMode as Serializable)
                }
                result.putLong("applicationId", this.applicationId)
                // A null addedIds array is written as a null value under its key.
                result.putStringArray("addedIds", this.addedIds)
                result.putString("applicationNumber", this.applicationNumber)
                return result
            }

        @Suppress("UNCHECKED_CAST")
        override fun hashCode(): Int {
            var result = addDrcPartyMode.hashCode()
            result = 31 * result + applicationId.hashCode()
            // A null array contributes 0; otherwise its elements' content hash is used.
            result = 31 * result + (addedIds?.let { it.contentHashCode() } ?: 0)
            result = 31 * result + applicationNumber.hashCode()
            return result
        }

        override fun toString(): String =
                "ToAddPartyManually(addDrcPartyMode=$addDrcPartyMode, applicationId=$applicationId, addedIds=${addedIds?.contentToString()}, applicationNumber=$applicationNumber)"
    }

    /**
     * Carries only a Long and a String, so no runtime type checks are needed to build the Bundle.
     */
    data class ToAddPropertyManually(
        val applicationId: Long,
        val applicationNumber: String
    ) : NavDirections {
        override val actionId: Int get() = R.id.to_add_property_manually

        @Suppress("UNCHECKED_CAST")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putLong("applicationId", this.applicationId)
                result.putString("applicationNumber", this.applicationNumber)
                return result
            }

        override fun hashCode(): Int {
            var result = applicationId.hashCode()
            result = 31 * result + applicationNumber.hashCode()
            return result
        }

        override fun toString(): String =
                "ToAddPropertyManually(applicationId=$applicationId, applicationNumber=$applicationNumber)"
    }

    /**
     * Action to the representative screen, carrying the owner's user and company ids, the party
     * side and optional law-firm details.
     */
    data class ToAddRepresentativeFragment(
        val applicationNumber: String,
        val ownerUserId: Long,
        val ownerCompanyId: Long,
        val partySide: AddDRCPartyMode,
        val lawFirmDetails: LawFirmDetails? = null
    ) : NavDirections {
        override val actionId: Int get() = R.id.to_add_representative_fragment

        @Suppress("UNCHECKED_CAST")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("applicationNumber", this.applicationNumber)
                result.putLong("ownerUserId", this.ownerUserId)
                result.putLong("ownerCompanyId", this.ownerCompanyId)
                // Passing the value without a cast compiles only because LawFirmDetails is
                // Parcelable, and a null value is stored as null; with no else branch nothing is
                // thrown here.
                if (Parcelable::class.java.isAssignableFrom(LawFirmDetails::class.java)) {
                    result.putParcelable("lawFirmDetails", this.lawFirmDetails)
                } else if (Serializable::class.java.isAssignableFrom(LawFirmDetails::class.java)) {
                    result.putSerializable("lawFirmDetails", this.lawFirmDetails as Serializable?)
                }
                // Unlike lawFirmDetails, the party side keeps the throwing fallback for a type
                // that is neither Parcelable nor Serializable.
                if (Parcelable::class.java.isAssignableFrom(AddDRCPartyMode::class.java)) {
                    result.putParcelable("partySide", this.partySide as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(AddDRCPartyMode::class.java)) {
                    result.putSerializable("partySide", this.partySide as Serializable)
                } else {
                    throw UnsupportedOperationException(AddDRCPartyMode::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }

        override fun hashCode(): Int {
            var result = applicationNumber.hashCode()
            result = 31 * result + ownerUserId.hashCode()
            result = 31 * result + ownerCompanyId.hashCode()
            result = 31 * result + partySide.hashCode()
            // Null law-firm details contribute 0 to the hash.
            result = 31 * result + (lawFirmDetails?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String =
                "ToAddRepresentativeFragment(applicationNumber=$applicationNumber, ownerUserId=$ownerUserId, ownerCompanyId=$ownerCompanyId, partySide=$partySide, lawFirmDetails=$lawFirmDetails)"
    }

    /**
     * Action to the screen listing the selected properties, together with the canRemove flag.
     */
    data class ToAllSelectedProperties(
        val selectedProperties: Array<PropertyEntity>,
        val canRemove: Boolean
    ) : NavDirections {
        override val actionId: Int get() = R.id.to_all_selected_properties

        @Suppress("UNCHECKED_CAST")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Compiles only because PropertyEntity elements are Parcelable; the array is
                // written as it is.
                result.putParcelableArray("selectedProperties", this.selectedProperties)
                result.putBoolean("canRemove", this.canRemove)
                return result
            }

        override fun hashCode(): Int {
            // An empty array's content hash is 1, so an empty list with canRemove false gives
            // 31*1+0 = 31.
            var result = selectedProperties.contentHashCode()
            result = 31 * result + (if (canRemove) 1 else 0)
            return result
        }

        override fun toString(): String =
                "ToAllSelectedProperties(selectedProperties=${selectedProperties.contentToString()}, canRemove=$canRemove)"
    }

    /**
     * Factory functions are the entry points for callers and return each action typed only as
     * NavDirections.
     */
    companion object {
        fun actionFromStepsToSuccess(
            applicationId: Long,
            applicationNumber: String,
            title: String?,
            description: String?,
            cta: String?,
            summaryFields: Array<ApplicationField>,
            applicationType: ApplicationType
        ): NavDirections = ActionFromStepsToSuccess(
            applicationId, applicationNumber, title, description, cta, summaryFields, applicationType
        )

        fun addClaimDemand(applicationId: Long, isCivil: Boolean, claim: DrcClaim?): NavDirections =
            AddClaimDemand(applicationId, isCivil, claim)

        /**
         * These defaults repeat the class's own defaults, so omitting an argument here or on the
         * constructor gives the same action.
         */
        fun toAddPartyManually(
            addDrcPartyMode: AddDRCPartyMode = AddDRCPartyMode.ADD_PLAINTIFF,
            applicationId: Long = -1,
            addedIds: Array<String>? = null,
            applicationNumber: String = ""
        ): NavDirections = ToAddPartyManually(addDrcPartyMode, applicationId, addedIds, applicationNumber)

        fun toAddPropertyManually(applicationId: Long, applicationNumber: String): NavDirections =
            ToAddPropertyManually(applicationId, applicationNumber)

        fun toAddRepresentativeFragment(
            applicationNumber: String,
            ownerUserId: Long,
            ownerCompanyId: Long,
            partySide: AddDRCPartyMode,
            lawFirmDetails: LawFirmDetails? = null
        ): NavDirections = ToAddRepresentativeFragment(
            applicationNumber, ownerUserId, ownerCompanyId, partySide, lawFirmDetails
        )

        /**
         * The array reference is stored as it is, so the action and the caller share the same
         * array object.
         */
        fun toAllSelectedProperties(selectedProperties: Array<PropertyEntity>, canRemove: Boolean): NavDirections =
            ToAllSelectedProperties(selectedProperties, canRemove)
    }
}

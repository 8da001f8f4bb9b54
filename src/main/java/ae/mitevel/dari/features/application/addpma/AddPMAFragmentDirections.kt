/*
 * Builds the two navigation requests that leave the PMA-adding screen: one to a success screen and
 * one to property selection. Each companion factory wraps its parameters in a data class
 * implementing NavDirections. In that class, actionId names the navigation action, and the
 * arguments getter writes every field into a new Bundle under string keys each time it is read.
 * Enum-like fields are stored as Parcelable or as Serializable, chosen by a runtime type check.
 * Because both classes hold arrays, they hand-write equals, hashCode and toString so that array
 * contents, not references, are compared, hashed and printed.
 */
package ae.mitevel.dari.features.application.addpma

import ae.mitevel.dari.core.local.entity.application.ApplicationField
import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.core.local.entity.filter.FilterPreSelection
import ae.mitevel.dari.core.local.entity.pma.PMAInvolvedParties
import ae.mitevel.dari.core.local.entity.pma.PMAType
import ae.mitevel.dari.core.local.entity.property.PropertyEntity

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import java.io.Serializable

class AddPMAFragmentDirections private constructor() {
    companion object {
        /**
         * isEdit defaults to false and summaryFields is required and non-null, while title,
         * description and cta may be null and are then stored as null under their keys.
         */
        fun toSuccess(
            applicationId: Long,
            applicationNumber: String,
            title: String?,
            description: String?,
            cta: String?,
            summaryFields: Array<ApplicationField>,
            applicationType: ApplicationType,
            isEdit: Boolean = false,
        ): NavDirections = ToSuccess(applicationId, applicationNumber, title, description, cta, summaryFields,
            applicationType, isEdit)

        /**
         * Only the first four parameters are required. The rest default to the same values as
         * OpenPropertySelection's constructor: buildingId and applicationId -1, involvedParties
         * BankAndPropertyOwner, isBankInitiator true, and so on.
         */
        fun openPropertySelection(
            buildingRegistrationNumber: String?,
            selectedProperties: Array<PropertyEntity>?,
            applicationType: ApplicationType,
            applicationCurrentStepKey: String,
            buildingId: Long = -1,
            callPropertySecondApi: Boolean = false,
            applicationId: Long = -1,
            involvedParties: PMAInvolvedParties = PMAInvolvedParties.BankAndPropertyOwner,
            isBankInitiator: Boolean = true,
            isViewOnly: Boolean = false,
            preSelectedFilters: Array<FilterPreSelection>? = null,
            pmaType: PMAType = PMAType.PROPERTY_MANAGEMENT_COMPANY,
        ): NavDirections = OpenPropertySelection(buildingRegistrationNumber, selectedProperties, applicationType,
            applicationCurrentStepKey, buildingId, callPropertySecondApi, applicationId, involvedParties, isBankInitiator,
            isViewOnly, preSelectedFilters, pmaType)
    }

    /**
     * Declared as a data class but overrides equals, hashCode and toString, because a data class's
     * default versions would compare summaryFields by array reference and make two directions with
     * equal contents unequal.
     */
    data class ToSuccess(
        val applicationId: Long,
        val applicationNumber: String,
        val title: String?,
        val description: String?,
        val cta: String?,
        val summaryFields: Array<ApplicationField>,
        val applicationType: ApplicationType,
        val isEdit: Boolean = false,
    ) : NavDirections {
        /**
         * Resource id of the navigation action; NavController.navigate uses it together with
         * arguments.
         */
        override val actionId: Int = ae.mitevel.dari.R.id.to_success

        @Suppress("CYCLOMATIC_COMPLEXITY_METHOD")
        override val arguments: Bundle
            get() {
                // Built anew on every read of arguments, so each caller gets its own Bundle.
                val result = Bundle()
                result.putLong("applicationId", this.applicationId)
                result.putString("applicationNumber", this.applicationNumber)
                result.putString("title", this.title)
                result.putString("description", this.description)
                result.putString("cta", this.cta)
                // putParcelableArray takes Parcelable[], so this call compiles only because
                // ApplicationField is a Parcelable subtype.
                result.putParcelableArray("summaryFields", this.summaryFields)
                result.putBoolean("isEdit", this.isEdit)
                // Parcelable is checked before Serializable, so a type implementing both is stored
                // with putParcelable. If ApplicationType were neither, every read of arguments
                // would throw.
                if (Parcelable::class.java.isAssignableFrom(ApplicationType::class.java)) {
                    result.putParcelable("applicationType", this.applicationType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ApplicationType::class.java)) {
                    result.putSerializable(
                        "applicationType",
                        this.applicationType as Serializable
                    )
                } else {
                    throw UnsupportedOperationException(
                        ApplicationType::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                return result
            }

        /**
         * Checks identity, then type, then each field in constructor order, and returns false at
         * the first mismatch.
         */
        @Suppress("CYCLOMATIC_COMPLEXITY_METHOD")
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ToSuccess) return false

            if (applicationId != other.applicationId) return false
            if (applicationNumber != other.applicationNumber) return false
            if (title != other.title) return false
            if (description != other.description) return false
            if (cta != other.cta) return false
            // contentEquals compares elements pairwise, so two distinct arrays with equal entries
            // in the same order match.
            if (!summaryFields.contentEquals(other.summaryFields)) return false
            if (applicationType != other.applicationType) return false
            if (isEdit != other.isEdit) return false

            return true
        }

        /**
         * Folds the same fields that equals compares with a multiplier of 31, so equal objects
         * hash equally. For example, applicationId 2 has Long hash 2, and the next step gives 31 *
         * 2 + applicationNumber.hashCode(). The last step adds 1 when isEdit is true and 0 when it
         * is false.
         */
        override fun hashCode(): Int {
            var result = applicationId.hashCode()
            result = 31 * result + applicationNumber.hashCode()
            // hashCode on a nullable String is Kotlin's Any?.hashCode, which returns 0 for null,
            // so a null title, description or cta contributes 0 before the next multiply.
            result = 31 * result + title.hashCode()
            result = 31 * result + description.hashCode()
            result = 31 * result + cta.hashCode()
            result = 31 * result + summaryFields.contentHashCode()
            result = 31 * result + applicationType.hashCode()
            result = 31 * result + (if (isEdit) 1 else 0)
            return result
        }

        /**
         * Prints summaryFields with contentToString so its elements appear rather than the array's
         * identity.
         */
        override fun toString(): String =
            "ToSuccess(applicationId=$applicationId, applicationNumber=$applicationNumber, title=$title" +
                    ", description=$description, cta=$cta, summaryFields=${summaryFields.contentToString()}" +
                    ", applicationType=$applicationType, isEdit=$isEdit)"
    }

    /**
     * Follows the same pattern as ToSuccess but has two nullable arrays. Its defaults repeat the
     * factory's, so changing one set without the other makes direct construction differ from the
     * factory.
     */
    data class OpenPropertySelection(
        val buildingRegistrationNumber: String?,
        val selectedProperties: Array<PropertyEntity>?,
        val applicationType: ApplicationType,
        val applicationCurrentStepKey: String,
        val buildingId: Long = -1,
        val callPropertySecondApi: Boolean = false,
        val applicationId: Long = -1,
        val involvedParties: PMAInvolvedParties = PMAInvolvedParties.BankAndPropertyOwner,
        val isBankInitiator: Boolean = true,
        val isViewOnly: Boolean = false,
        val preSelectedFilters: Array<FilterPreSelection>? = null,
        val pmaType: PMAType = PMAType.PROPERTY_MANAGEMENT_COMPANY,
    ) : NavDirections {
        override val actionId: Int = ae.mitevel.dari.R.id.open_property_selection

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // buildingId and applicationId are always written, so a -1 default is passed on
                // explicitly rather than left out of the Bundle.
                result.putLong("buildingId", this.buildingId)
                result.putString("buildingRegistrationNumber", this.buildingRegistrationNumber)
                // A null selectedProperties, like a null preSelectedFilters below, is still put,
                // which leaves the key present with a null value.
                result.putParcelableArray("selectedProperties", this.selectedProperties)
                result.putBoolean("callPropertySecondApi", this.callPropertySecondApi)
                result.putLong("applicationId", this.applicationId)
                if (Parcelable::class.java.isAssignableFrom(ApplicationType::class.java)) {
                    result.putParcelable("applicationType", this.applicationType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ApplicationType::class.java)) {
                    result.putSerializable(
                        "applicationType",
                        this.applicationType as Serializable
                    )
                } else {
                    throw UnsupportedOperationException(
                        ApplicationType::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                result.putString("applicationCurrentStepKey", this.applicationCurrentStepKey)
                // As with applicationType, Parcelable is preferred over Serializable when a type
                // implements both; pmaType below is handled the same way.
                if (Parcelable::class.java.isAssignableFrom(PMAInvolvedParties::class.java)) {
                    result.putParcelable("involvedParties", this.involvedParties as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(PMAInvolvedParties::class.java)) {
                    result.putSerializable("involvedParties", this.involvedParties as Serializable)
                }
                result.putBoolean("isBankInitiator", this.isBankInitiator)
                result.putBoolean("isViewOnly", this.isViewOnly)
                result.putParcelableArray("preSelectedFilters", this.preSelectedFilters)
                if (Parcelable::class.java.isAssignableFrom(PMAType::class.java)) {
                    result.putParcelable("pmaType", this.pmaType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(PMAType::class.java)) {
                    result.putSerializable("pmaType", this.pmaType as Serializable)
                }
                return result
            }

        @Suppress("CYCLOMATIC_COMPLEXITY_METHOD")
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OpenPropertySelection) return false

            if (buildingRegistrationNumber != other.buildingRegistrationNumber) return false
            // contentEquals on nullable arrays treats two nulls as equal and a null against a
            // non-null array as unequal.
            if (!selectedProperties.contentEquals(other.selectedProperties)) return false
            if (applicationType != other.applicationType) return false
            if (applicationCurrentStepKey != other.applicationCurrentStepKey) return false
            if (buildingId != other.buildingId) return false
            if (callPropertySecondApi != other.callPropertySecondApi) return false
            if (applicationId != other.applicationId) return false
            if (involvedParties != other.involvedParties) return false
            if (isBankInitiator != other.isBankInitiator) return false
            if (isViewOnly != other.isViewOnly) return false
            if (!preSelectedFilters.contentEquals(other.preSelectedFilters)) return false
            if (pmaType != other.pmaType) return false

            return true
        }

        override fun hashCode(): Int {
            // Starts from buildingRegistrationNumber's hash, which is 0 when it is null. Each
            // later field is folded in as 31 * result + hash, and null arrays contribute 0 through
            // contentHashCode.
            var result = buildingRegistrationNumber.hashCode()
            result = 31 * result + selectedProperties.contentHashCode()
            result = 31 * result + applicationType.hashCode()
            result = 31 * result + applicationCurrentStepKey.hashCode()
            result = 31 * result + buildingId.hashCode()
            result = 31 * result + (if (callPropertySecondApi) 1 else 0)
            result = 31 * result + applicationId.hashCode()
            result = 31 * result + involvedParties.hashCode()
            result = 31 * result + (if (isBankInitiator) 1 else 0)
            result = 31 * result + (if (isViewOnly) 1 else 0)
            result = 31 * result + preSelectedFilters.contentHashCode()
            result = 31 * result + pmaType.hashCode()
            return result
        }

        /**
         * Both arrays print through contentToString, which renders a null array as null.
         */
        override fun toString(): String =
            "OpenPropertySelection(buildingRegistrationNumber=$buildingRegistrationNumber, selectedProperties=${selectedProperties.contentToString()}" +
                    ", applicationType=$applicationType, applicationCurrentStepKey=$applicationCurrentStepKey" +
                    ", buildingId=$buildingId, callPropertySecondApi=$callPropertySecondApi" +
                    ", applicationId=$applicationId, involvedParties=$involvedParties" +
                    ", isBankInitiator=$isBankInitiator, isViewOnly=$isViewOnly" +
                    ", preSelectedFilters=${preSelectedFilters.contentToString()}, pmaType=$pmaType)"
    }
}

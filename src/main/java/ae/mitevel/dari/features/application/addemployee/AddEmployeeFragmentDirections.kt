/*
 * Builds the navigation action from the application steps to the success screen, packing the
 * application id, number, optional texts, summary fields and type into a Bundle under fixed string
 * keys. The companion factory hands the action out as NavDirections, and navigation reads actionId
 * and arguments from it. Equality, hashing and the string form treat the summaryFields array by
 * its contents, so two actions built from equal but separate arrays count as equal.
 */
package ae.mitevel.dari.features.application.addemployee

import ae.mitevel.dari.core.local.entity.application.ApplicationField
import ae.mitevel.dari.core.local.entity.application.ApplicationType

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import java.io.Serializable

class AddEmployeeFragmentDirections private constructor() {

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
         * Every instance carries this same destination action id, whatever its arguments.
         */
        override val actionId: Int = R.id.action_fromStepsToSuccess

        override val arguments: Bundle
            @Suppress("CyclomaticComplexMethod")
            get() {
                // A new Bundle is built on each read of arguments, so changes made to a returned
                // Bundle are not kept.
                val result = Bundle()
                result.putLong("applicationId", this.applicationId)
                result.putString("applicationNumber", this.applicationNumber)
                // A null title, description or cta is still written under its key, with a null
                // value, rather than left out.
                result.putString("title", this.title)
                result.putString("description", this.description)
                result.putString("cta", this.cta)
                result.putParcelableArray("summaryFields", this.summaryFields)
                // The type is checked at run time, and Parcelable wins over Serializable. An enum
                // class would take the Serializable branch, since every Kotlin enum is
                // Serializable.
                if (Parcelable::class.java.isAssignableFrom(ApplicationType::class.java)) {
                    result.putParcelable("applicationType", this.applicationType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(
                        ApplicationType::class.java
                    )
                ) {
                    result.putSerializable(
                        "applicationType",
                        this.applicationType as Serializable
                    )
                } else {
                    // This is thrown from the getter, so a type that is neither Parcelable nor
                    // Serializable fails only when arguments are read, not when the action is
                    // built.
                    throw UnsupportedOperationException(
                        ApplicationType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionFromStepsToSuccess) return false

            if (applicationId != other.applicationId) return false
            if (applicationNumber != other.applicationNumber) return false
            if (title != other.title) return false
            if (description != other.description) return false
            if (cta != other.cta) return false
            // Arrays compare by identity with !=, so contentEquals checks them element by element
            // instead.
            if (!summaryFields.contentEquals(other.summaryFields)) return false
            if (applicationType != other.applicationType) return false

            return true
        }

        override fun hashCode(): Int {
            // Fields are combined in the same order as equals, multiplying by 31 at each step.
            // contentHashCode keeps this consistent with the content-based equality of
            // summaryFields.
            var result = applicationId.hashCode()
            result = 31 * result + applicationNumber.hashCode()
            result = 31 * result + (title?.hashCode() ?: 0)
            result = 31 * result + (description?.hashCode() ?: 0)
            result = 31 * result + (cta?.hashCode() ?: 0)
            result = 31 * result + summaryFields.contentHashCode()
            result = 31 * result + applicationType.hashCode()
            return result
        }

        override fun toString(): String {
            // contentToString prints the array's elements rather than its identity hash.
            return "ActionFromStepsToSuccess(applicationId=" + applicationId + ", applicationNumber=" + applicationNumber + ", title=" + title + ", description=" + description + ", cta=" + cta + ", summaryFields=" + summaryFields.contentToString() + ", applicationType=" + applicationType + ")"
        }
    }

    companion object {
        /**
         * Callers build the action here and get it typed as NavDirections rather than as the
         * concrete class.
         */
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
    }
}

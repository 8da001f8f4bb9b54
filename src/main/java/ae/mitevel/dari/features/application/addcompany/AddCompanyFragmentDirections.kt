/*
 * Describes the navigation action from the steps screen to the success screen. The companion
 * factory passes its parameters straight to ActionFromStepsToSuccess. That class packs the
 * parameters into a Bundle under fixed keys whenever navigation reads its arguments, and it
 * reports the action id. Equality and hashing compare summaryFields by content, so two actions
 * built from separate arrays with equal elements still match.
 */
package ae.mitevel.dari.features.application.addcompany

import ae.mitevel.dari.core.local.entity.application.ApplicationField
import ae.mitevel.dari.core.local.entity.application.ApplicationType

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import java.io.Serializable

/**
 * The private constructor means the class is only reached through its companion factory and the
 * nested action class.
 */
class AddCompanyFragmentDirections private constructor() {
    companion object {
        fun actionFromStepsToSuccess(
            applicationId: Long,
            applicationNumber: String,
            title: String?,
            description: String?,
            cta: String?,
            summaryFields: Array<ApplicationField>,
            applicationType: ApplicationType,
            isEdit: Boolean = false
        ): ActionFromStepsToSuccess = ActionFromStepsToSuccess(
            applicationId,
            applicationNumber,
            title,
            description,
            cta,
            summaryFields,
            applicationType,
            isEdit
        )
    }

    class ActionFromStepsToSuccess(
        val applicationId: Long,
        val applicationNumber: String,
        val title: String?,
        val description: String?,
        val cta: String?,
        val summaryFields: Array<ApplicationField>,
        val applicationType: ApplicationType,
        val isEdit: Boolean = false
    ) : NavDirections {
        override val arguments: Bundle
            get() {
                // A new Bundle is built on every read of arguments, so it reflects the array's
                // elements at that moment.
                val result = Bundle()
                result.putLong("applicationId", this.applicationId)
                result.putString("applicationNumber", this.applicationNumber)
                // Null title, description or cta are stored as null under their keys, not left
                // out.
                result.putString("title", this.title)
                result.putString("description", this.description)
                result.putString("cta", this.cta)
                // This needs ApplicationField to be Parcelable, since the array is passed where
                // Parcelable elements are expected.
                result.putParcelableArray("summaryFields", this.summaryFields)
                result.putBoolean("isEdit", this.isEdit)
                // The check is made on the declared class, not on the value. Parcelable is tried
                // first, so a type that implements both is stored as Parcelable. Serializable
                // comes next, and Kotlin enums are Serializable. Any other type makes every read
                // of arguments throw.
                if (Parcelable::class.java.isAssignableFrom(ApplicationType::class.java)) {
                    result.putParcelable("applicationType", this.applicationType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ApplicationType::class.java)) {
                    result.putSerializable("applicationType", this.applicationType as Serializable)
                } else {
                    throw UnsupportedOperationException(ApplicationType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }

        override val actionId: Int = R.id.action_from_steps_to_success

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other?.javaClass != javaClass) return false

            other as ActionFromStepsToSuccess

            if (applicationId != other.applicationId) return false
            if (applicationNumber != other.applicationNumber) return false
            if (title != other.title) return false
            if (description != other.description) return false
            if (cta != other.cta) return false
            // contentEquals compares the arrays element by element; != on arrays would only
            // compare references.
            if (!summaryFields.contentEquals(other.summaryFields)) return false
            if (applicationType != other.applicationType) return false
            return isEdit == other.isEdit
        }

        override fun hashCode(): Int {
            // Each field is folded in as 31 times the running hash plus the field's hash. Null
            // strings add 0 and isEdit adds 1 or 0, and the array is hashed by content, so the
            // result stays consistent with equals.
            var result = applicationId.hashCode()
            result = 31 * result + applicationNumber.hashCode()
            result = 31 * result + (title?.hashCode() ?: 0)
            result = 31 * result + (description?.hashCode() ?: 0)
            result = 31 * result + (cta?.hashCode() ?: 0)
            result = 31 * result + summaryFields.contentHashCode()
            result = 31 * result + applicationType.hashCode()
            result = 31 * result + (if (isEdit) 1 else 0)
            return result
        }

        /**
         * contentToString lists the array's elements instead of printing its type and identity
         * hash.
         */
        override fun toString(): String =
            "ActionFromStepsToSuccess(applicationId=$applicationId, applicationNumber=$applicationNumber, " +
                "title=$title, description=$description, cta=$cta, " +
                "summaryFields=${summaryFields.contentToString()}, applicationType=$applicationType, isEdit=$isEdit)"
    }
}

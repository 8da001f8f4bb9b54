/*
 * Builds the navigation action from the sell steps to the success screen, carrying the new
 * application's id, number, texts, summary fields and type. The companion factory creates the
 * action. Navigation reads actionId and the Bundle from arguments, where each value sits under a
 * fixed key that the destination must read back under the same name.
 */
package ae.mitevel.dari.features.application.sellAndPurchase.sell

import ae.mitevel.dari.features.application.R
import ae.mitevel.dari.core.local.entity.application.ApplicationField
import ae.mitevel.dari.core.local.entity.application.ApplicationType

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import java.io.Serializable

/**
 * The private constructor leaves the companion factory and the nested action type as the only
 * entry points.
 */
public class SellFragmentDirections private constructor() {
    public data class ActionFromStepsToSuccess(
        public val applicationId: Long,
        public val applicationNumber: String,
        public val title: String?,
        public val description: String?,
        public val cta: String?,
        public val summaryFields: Array<ApplicationField>,
        public val applicationType: ApplicationType,
    ) : NavDirections {
        /**
         * Resource id of the navigation action to follow.
         */
        public override val actionId: Int = R.id.action_from_steps_to_success

        /**
         * A new Bundle is built on every access.
         */
        public override val arguments: Bundle
            @Suppress("CAST_NEVER_SUCCEEDS")
            get() {
                val result = Bundle()
                result.putLong("applicationId", this.applicationId)
                result.putString("applicationNumber", this.applicationNumber)
                result.putString("title", this.title)
                result.putString("description", this.description)
                result.putString("cta", this.cta)
                // The cast needs ApplicationField to be Parcelable at runtime; otherwise it throws
                // ClassCastException.
                result.putParcelableArray("summaryFields", this.summaryFields as Array<Parcelable>)
                // The type is checked at runtime, Parcelable first and then Serializable. An enum
                // is Serializable, so it takes the second branch. A type that is neither throws
                // UnsupportedOperationException when arguments is read.
                if (Parcelable::class.java.isAssignableFrom(ApplicationType::class.java)) {
                    result.putParcelable("applicationType", this.applicationType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ApplicationType::class.java)) {
                    result.putSerializable("applicationType",
                            this.applicationType as Serializable)
                } else {
                    throw UnsupportedOperationException(ApplicationType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }

        /**
         * Compares field by field; two null texts count as equal.
         */
        public override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || other !is ActionFromStepsToSuccess) return false
            if (this.applicationId != other.applicationId) return false
            if (this.applicationNumber != other.applicationNumber) return false
            if (this.title != other.title) return false
            if (this.description != other.description) return false
            if (this.cta != other.cta) return false
            if (this.summaryFields != other.summaryFields) return false
            if (this.applicationType != other.applicationType) return false
            return true
        }

        /**
         * Uses the usual 31-multiplier hash over all fields, in declaration order; null texts add
         * 0 and summaryFields is hashed by content.
         */
        public override fun hashCode(): Int {
            var result = applicationId.hashCode()
            result = 31 * result + applicationNumber.hashCode()
            result = 31 * result + (title?.hashCode() ?: 0)
            result = 31 * result + (description?.hashCode() ?: 0)
            result = 31 * result + (cta?.hashCode() ?: 0)
            result = 31 * result + summaryFields.contentHashCode()
            result = 31 * result + applicationType.hashCode()
            return result
        }

        /**
         * contentToString prints the array's elements rather than its identity.
         */
        public override fun toString(): String =
                "ActionFromStepsToSuccess(applicationId=$applicationId, applicationNumber=$applicationNumber, title=$title, description=$description, cta=$cta, summaryFields=${summaryFields.contentToString()}, applicationType=$applicationType)"
    }

    public companion object {
        /**
         * Returns the action typed as NavDirections, so it can be passed straight to navigate.
         */
        public fun actionFromStepsToSuccess(
            applicationId: Long,
            applicationNumber: String,
            title: String?,
            description: String?,
            cta: String?,
            summaryFields: Array<ApplicationField>,
            applicationType: ApplicationType,
        ): NavDirections = ActionFromStepsToSuccess(applicationId,
            applicationNumber, title, description, cta, summaryFields, applicationType)
    }
}

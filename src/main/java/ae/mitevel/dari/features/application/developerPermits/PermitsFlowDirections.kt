/*
 * Builds the navigation action that opens the permits flow, carrying an application type plus a
 * project id and an application id. Callers use startPermitsFlow, which returns a
 * StartPermitsFlow. Each read of that action's arguments builds a new Bundle under the keys
 * applicationType, elmsProjectId and applicationId. Equality and hashing cover all three values,
 * so two actions built with the same arguments compare equal.
 */
package ae.mitevel.dari.features.application.developerPermits

import ae.mitevel.dari.core.local.entity.application.ApplicationType

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import java.io.Serializable

class PermitsFlowDirections private constructor() {
    companion object {
        /**
         * Both ids default to -1 when the caller has none, and that -1 is written into the bundle
         * like any other value.
         */
        fun startPermitsFlow(
            applicationType: ApplicationType,
            elmsProjectId: Long = -1,
            applicationId: Long = -1
        ): NavDirections = StartPermitsFlow(
            applicationType, elmsProjectId, applicationId)
    }

    class StartPermitsFlow(
        val applicationType: ApplicationType,
        val elmsProjectId: Long = -1,
        val applicationId: Long = -1
    ) : NavDirections {
        /**
         * The navigation graph must define this action id, or navigating with these directions
         * fails.
         */
        override val actionId: Int = R.id.startPermitsFlow

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putLong("elmsProjectId", this.elmsProjectId)
                result.putLong("applicationId", this.applicationId)
                // The declared ApplicationType class decides between putParcelable and
                // putSerializable, and it is checked by reflection on every read. An enum passes
                // the Serializable check.
                if (Parcelable::class.java.isAssignableFrom(ApplicationType::class.java)) {
                    result.putParcelable("applicationType",
                            this.applicationType as Parcelable)
                } else
                if (Serializable::class.java.isAssignableFrom(ApplicationType::class.java)) {
                    result.putSerializable("applicationType",
                            this.applicationType as Serializable)
                } else {
                    // If ApplicationType implements neither interface, every read of arguments
                    // throws, so navigating fails instead of silently dropping the type.
                    throw UnsupportedOperationException(ApplicationType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }

        /**
         * Folds the three fields with multiplier 31 in the order that equals compares them, which
         * keeps equal actions on equal hashes.
         */
        override fun hashCode(): Int {
            var result = this.applicationType.hashCode()
            result = 31 * result + this.elmsProjectId.hashCode()
            result = 31 * result + this.applicationId.hashCode()
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // Requires exactly the same runtime class, so an instance of a subclass is never equal
            // to this one.
            if (other?.javaClass != javaClass) return false

            other as StartPermitsFlow
            if (this.applicationType != other.applicationType) return false
            if (this.elmsProjectId != other.elmsProjectId) return false
            if (this.applicationId != other.applicationId) return false
            return true
        }

        override fun toString(): String {
            return "StartPermitsFlow(applicationType=${this.applicationType}" +
                    ", elmsProjectId=${this.elmsProjectId}" +
                    ", applicationId=${this.applicationId})"
        }
    }
}

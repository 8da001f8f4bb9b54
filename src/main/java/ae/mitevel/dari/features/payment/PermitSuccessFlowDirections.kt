package ae.mitevel.dari.features.payment

import ae.mitevel.dari.core.remote.request.ApplicationTypeKey

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import java.io.Serializable

/**
 * A utility class housing type-safe directions and arguments that discourages specifying arguments
 * manually.
 */
public class PermitSuccessFlowDirections private constructor() {
    /**
     * The arguments to be passed to the permit success screen.
     *
     * @param applicationTypeKey The type of the application being processed.
     * @param applicationNumber The number of the application being processed.
     * @param applicationId The ID of the application being processed.
     */
    public class ActionToFragmentPermitSuccess(
        public val applicationTypeKey: ApplicationTypeKey,
        public val applicationNumber: String,
        public val applicationId: Long = -1L
    ) : NavDirections {
        public override val actionId: Int = R.id.action_to_fragmentPermitSuccess

        /**
         * Converts the arguments into a [android.os.Bundle] to be transferred with Intents and Fragment
         * APIs.
         *
         * @return A Bundle with all of the arguments packed into fields with the same name.
         */
        public override val arguments: Bundle
            get() {
            val result = Bundle()
            // The type key is non-null, so an unsupported class throws rather than dropping the
            // argument. Enums are Serializable and take the second branch.
            if (Parcelable::class.java.isAssignableFrom(ApplicationTypeKey::class.java)) {
                result.putParcelable("applicationTypeKey", this.applicationTypeKey as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ApplicationTypeKey::class.java)) {
                result.putSerializable("applicationTypeKey", this.applicationTypeKey as Serializable)
            } else {
                throw UnsupportedOperationException(ApplicationTypeKey::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // Keys are written in a different order than the constructor parameters. Bundle
            // lookups go by name, so the order has no effect.
            result.putLong("applicationId", this.applicationId)
            // applicationNumber has no default and is always written.
            result.putString("applicationNumber", this.applicationNumber)
            return result
        }

        public override fun hashCode(): Int {
            var result = applicationTypeKey.hashCode()
            result = 31 * result + applicationNumber.hashCode()
            // With the default -1L, this adds 0, since Long.hashCode(-1L) is 0.
            result = 31 * result + applicationId.hashCode()
            return result
        }

        public override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || this::class != other::class) return false

            other as ActionToFragmentPermitSuccess

            if (applicationTypeKey != other.applicationTypeKey) return false
            if (applicationNumber != other.applicationNumber) return false
            if (applicationId != other.applicationId) return false

            return true
        }

        public override fun toString(): String {
            return "ActionToFragmentPermitSuccess(applicationTypeKey=$applicationTypeKey, applicationNumber=$applicationNumber, applicationId=$applicationId)"
        }
    }

    public companion object {
        /**
         * The arguments to be passed to the permit success screen.
         *
         * @param applicationTypeKey The type of the application being processed.
         * @param applicationNumber The number of the application being processed.
         * @param applicationId The ID of the application being processed.
         */
        public fun actionToFragmentPermitSuccess(
            applicationTypeKey: ApplicationTypeKey,
            applicationNumber: String,
            applicationId: Long = -1L
        ): NavDirections = ActionToFragmentPermitSuccess(applicationTypeKey, applicationNumber,
              applicationId)
    }
}

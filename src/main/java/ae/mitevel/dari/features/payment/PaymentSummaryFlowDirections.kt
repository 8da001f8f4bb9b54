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
public class PaymentSummaryFlowDirections private constructor() {
    /**
     * The arguments to be passed to the payment summary screen.
     *
     * @param applicationWorkFlowType The workflow type of the application.
     * @param applicationID The ID of the application.
     * @param currentApplicationStep The current step of the application.
     * @param propertyId The ID of the property.
     * @param fromServiceList Whether the navigation starts from the service list.
     */
    public class ToPaymentSummary(
        public val applicationWorkFlowType: ApplicationTypeKey,
        public val applicationID: Long = -1L,
        public val currentApplicationStep: String = "init",
        public val propertyId: Long = -1L,
        public val fromServiceList: Boolean = false
    ) : NavDirections {
        /**
         * Navigation resolves this ID against the action declared in the graph, so it must exist
         * there.
         */
        public override val actionId: Int = R.id.to_payment_summary

        /**
         * Converts the arguments into a [android.os.Bundle] to be transferred with Intents and Fragment
         * APIs.
         *
         * @return A Bundle with all of the arguments packed into fields with the same name.
         */
        public override val arguments: Bundle
            get() {
            val result = Bundle()
            result.putLong("applicationID", this.applicationID)
            // The workflow type must be non-null, so an unsupported class throws instead of being
            // skipped. An enum has no Parcelable implementation and is Serializable, so it takes
            // the second branch.
            if (Parcelable::class.java.isAssignableFrom(ApplicationTypeKey::class.java)) {
                result.putParcelable("applicationWorkFlowType",
                        this.applicationWorkFlowType as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ApplicationTypeKey::class.java)) {
                result.putSerializable("applicationWorkFlowType",
                        this.applicationWorkFlowType as Serializable)
            } else {
                throw UnsupportedOperationException(ApplicationTypeKey::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // When no step is passed, the default "init" is stored.
            result.putString("currentApplicationStep", this.currentApplicationStep)
            result.putLong("propertyId", this.propertyId)
            result.putBoolean("fromServiceList", this.fromServiceList)
            return result
        }

        public override fun hashCode(): Int {
            // Each field is folded in as result = 31 * result + hash. The -1L default hashes to 0,
            // because -1 xor (-1 ushr 32) keeps only the upper bits, which toInt drops.
            var result = applicationWorkFlowType.hashCode()
            result = 31 * result + applicationID.hashCode()
            result = 31 * result + currentApplicationStep.hashCode()
            result = 31 * result + propertyId.hashCode()
            // The Boolean adds 1 or 0.
            result = 31 * result + if (fromServiceList) 1 else 0
            return result
        }

        public override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || this::class != other::class) return false

            other as ToPaymentSummary

            if (applicationWorkFlowType != other.applicationWorkFlowType) return false
            if (applicationID != other.applicationID) return false
            // Strings are compared by content, so equal step names from different instances match.
            if (currentApplicationStep != other.currentApplicationStep) return false
            if (propertyId != other.propertyId) return false
            if (fromServiceList != other.fromServiceList) return false

            return true
        }

        public override fun toString(): String {
            return "ToPaymentSummary(applicationWorkFlowType=$applicationWorkFlowType, applicationID=$applicationID, currentApplicationStep=$currentApplicationStep, propertyId=$propertyId, fromServiceList=$fromServiceList)"
        }
    }

    public companion object {
        /**
         * The arguments to be passed to the payment summary screen.
         *
         * @param applicationWorkFlowType The workflow type of the application.
         * @param applicationID The ID of the application.
         * @param currentApplicationStep The current step of the application.
         * @param propertyId The ID of the property.
         * @param fromServiceList Whether the navigation starts from the service list.
         */
        public fun toPaymentSummary(
            applicationWorkFlowType: ApplicationTypeKey,
            applicationID: Long = -1L,
            currentApplicationStep: String = "init",
            propertyId: Long = -1L,
            fromServiceList: Boolean = false
        ): NavDirections = ToPaymentSummary(applicationWorkFlowType, applicationID,
              currentApplicationStep, propertyId, fromServiceList)
    }
}

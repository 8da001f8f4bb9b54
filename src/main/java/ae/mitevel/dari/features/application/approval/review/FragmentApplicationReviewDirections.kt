/*
 * Describes the two navigation actions that leave the review screen: one to the lease-closure
 * document upload and one to the return-contract step. The companion factories only wrap their
 * parameters in the matching data class. Each data class pairs an action id from the review
 * module's R with an arguments getter that writes every field into a new Bundle under its own key.
 * Those key strings must match what the destination screens read, and the optional details default
 * to null.
 */
package ae.mitevel.dari.features.application.approval.review

import ae.mitevel.dari.features.application.review.R
import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.core.remote.request.ApplicationTypeKey
import ae.mitevel.dari.core.remote.response.CommonApplicationDetails
import ae.mitevel.dari.features.payment.status.SuccessScreenFields
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable

class FragmentApplicationReviewDirections {
    companion object {
        /**
         * commonApplicationDetails may be left out, in which case it is null. If its type is
         * Parcelable or Serializable, it is still written under its key as a null value.
         */
        fun fromReviewToLeaseClosureUploadDocument(
            applicationID: Long,
            applicationNumber: String,
            applicationWorkFlowType: ApplicationTypeKey,
            currentApplicationStep: String,
            commonApplicationDetails: CommonApplicationDetails? = null,
        ): NavDirections = FromReviewToLeaseClosureUploadDocument(
            applicationID, applicationNumber, applicationWorkFlowType, currentApplicationStep, commonApplicationDetails
        )

        fun fromReviewToReturnContract(
            applicationType: ApplicationType,
            applicationID: Long,
            applicationStep: String,
            isOwner: Boolean,
            isTerminator: Boolean,
            approvalStatus: String,
            successApplicationFields: SuccessScreenFields? = null,
            commonApplicationDetails: CommonApplicationDetails? = null,
        ): NavDirections = FromReviewToReturnContract(
            applicationType, applicationID, applicationStep, isOwner, isTerminator, approvalStatus,
            successApplicationFields, commonApplicationDetails
        )
    }
    data class FromReviewToLeaseClosureUploadDocument(
        val applicationID: Long,
        val applicationNumber: String,
        val applicationWorkFlowType: ApplicationTypeKey,
        val currentApplicationStep: String,
        val commonApplicationDetails: CommonApplicationDetails? = null,
    ) : NavDirections {
        /**
         * The id comes from the review module's R, so it has to name an action defined in the
         * graph that holds this screen.
         */
        override val actionId: Int = R.id.fromReviewToLeaseClosureUploadDocument

        /**
         * This is a getter, not a stored property: every read builds a fresh Bundle, so edits to
         * one returned bundle never reach the next.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putLong("applicationID", this.applicationID)
                result.putString("applicationNumber", this.applicationNumber)
                // Parcelable is tried before Serializable, so a type that is both is stored as
                // Parcelable. The casts never see null because the field is non-null.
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
                result.putString("currentApplicationStep", this.currentApplicationStep)
                // Unlike the type key, a details type that is neither Parcelable nor Serializable
                // is not an error here; the key is simply left out of the bundle.
                if (Parcelable::class.java.isAssignableFrom(CommonApplicationDetails::class.java)) {
                    result.putParcelable("commonApplicationDetails", this.commonApplicationDetails)
                } else if (Serializable::class.java.isAssignableFrom(CommonApplicationDetails::class.java)) {
                    result.putSerializable("commonApplicationDetails",
                            this.commonApplicationDetails as Serializable?)
                }
                return result
            }
    }

    data class FromReviewToReturnContract(
        val applicationType: ApplicationType,
        val applicationID: Long,
        val applicationStep: String,
        val isOwner: Boolean,
        val isTerminator: Boolean,
        val approvalStatus: String,
        val successApplicationFields: SuccessScreenFields? = null,
        val commonApplicationDetails: CommonApplicationDetails? = null,
    ) : NavDirections {
        override val actionId: Int = R.id.fromReviewToReturnContract

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // applicationType follows the required pattern: it throws
                // UnsupportedOperationException when its type is neither Parcelable nor
                // Serializable.
                if (Parcelable::class.java.isAssignableFrom(ApplicationType::class.java)) {
                    result.putParcelable("applicationType", this.applicationType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ApplicationType::class.java)) {
                    result.putSerializable("applicationType", this.applicationType as Serializable)
                } else {
                    throw UnsupportedOperationException(ApplicationType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                result.putLong("applicationID", this.applicationID)
                result.putString("applicationStep", this.applicationStep)
                result.putBoolean("isOwner", this.isOwner)
                result.putBoolean("isTerminator", this.isTerminator)
                // The two optional fields follow the lenient pattern above. Each is written,
                // possibly as null, when its type allows it, and omitted otherwise.
                if (Parcelable::class.java.isAssignableFrom(SuccessScreenFields::class.java)) {
                    result.putParcelable("successApplicationFields", this.successApplicationFields)
                } else if (Serializable::class.java.isAssignableFrom(SuccessScreenFields::class.java)) {
                    result.putSerializable("successApplicationFields",
                            this.successApplicationFields as Serializable?)
                }
                if (Parcelable::class.java.isAssignableFrom(CommonApplicationDetails::class.java)) {
                    result.putParcelable("commonApplicationDetails", this.commonApplicationDetails)
                } else if (Serializable::class.java.isAssignableFrom(CommonApplicationDetails::class.java)) {
                    result.putSerializable("commonApplicationDetails",
                            this.commonApplicationDetails as Serializable?)
                }
                // approvalStatus is written last, after the optional fields. The order of puts
                // does not matter because the receiver looks values up by key.
                result.putString("approvalStatus", this.approvalStatus)
                return result
            }
    }
}

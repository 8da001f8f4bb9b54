/*
 * Navigation arguments for the return/reject contract screen, read out of a Bundle by fromBundle.
 * Six values are required: applicationType, applicationID, applicationStep, isOwner, isTerminator
 * and approvalStatus. A missing key throws IllegalArgumentException, as does a null in
 * applicationType, applicationStep or approvalStatus. successApplicationFields and
 * commonApplicationDetails are optional and stay null when their keys are absent. Object types
 * read with bundle.get are first checked for Parcelable or Serializable, and fail with
 * UnsupportedOperationException otherwise.
 */
package ae.mitevel.dari.features.application.approval.reject

import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.core.remote.response.CommonApplicationDetails
import ae.mitevel.dari.features.payment.status.SuccessScreenFields

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import java.io.Serializable

/**
 * The defaults let callers build it without the two optional objects.
 */
data class FragmentReturnRejectContractArgs(
  val applicationType: ApplicationType,
  val applicationID: Long,
  val applicationStep: String,
  val isOwner: Boolean,
  val isTerminator: Boolean,
  val approvalStatus: String,
  val successApplicationFields: SuccessScreenFields? = null,
  val commonApplicationDetails: CommonApplicationDetails? = null
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): FragmentReturnRejectContractArgs {
      // Sets the class loader first so the Parcelable or Serializable values read below can be
      // rebuilt with this module's classes.
      bundle.classLoader = FragmentReturnRejectContractArgs::class.java.classLoader
      if (!bundle.containsKey("applicationType")) {
        throw IllegalArgumentException("Required argument \"applicationType\" is missing and does not have an android:defaultValue")
      }
      // The check looks at the class and not at the bundle's content, and an enum always passes
      // because Java enums are Serializable.
      if (!Parcelable::class.java.isAssignableFrom(ApplicationType::class.java) && !Serializable::class.java.isAssignableFrom(
          ApplicationType::class.java
        )
      ) {
        throw UnsupportedOperationException(
          "${ApplicationType::class.java.name} must implement Parcelable or Serializable or must be an Enum."
        )
      }
      // A value of some other type under this key makes the cast throw ClassCastException, not
      // IllegalArgumentException.
      val applicationType = bundle.get("applicationType") as ApplicationType?
      if (applicationType == null) {
        throw IllegalArgumentException("Argument \"applicationType\" is marked as non-null but was passed a null value.")
      }
      if (!bundle.containsKey("applicationID")) {
        throw IllegalArgumentException("Required argument \"applicationID\" is missing and does not have an android:defaultValue")
      }
      // When the key holds a value that is not a Long, Bundle.getLong returns 0 instead of
      // throwing. getBoolean below does the same and returns false.
      val applicationId = bundle.getLong("applicationID")
      if (!bundle.containsKey("applicationStep")) {
        throw IllegalArgumentException("Required argument \"applicationStep\" is missing and does not have an android:defaultValue")
      }
      val applicationStep = bundle.getString("applicationStep")
      if (applicationStep == null) {
        throw IllegalArgumentException("Argument \"applicationStep\" is marked as non-null but was passed a null value.")
      }
      if (!bundle.containsKey("isOwner")) {
        throw IllegalArgumentException("Required argument \"isOwner\" is missing and does not have an android:defaultValue")
      }
      val isOwner = bundle.getBoolean("isOwner")
      if (!bundle.containsKey("isTerminator")) {
        throw IllegalArgumentException("Required argument \"isTerminator\" is missing and does not have an android:defaultValue")
      }
      val isTerminator = bundle.getBoolean("isTerminator")
      var successApplicationFields: SuccessScreenFields? = null
      // A present key holding null is accepted here, unlike with the required arguments.
      if (bundle.containsKey("successApplicationFields")) {
        if (!Parcelable::class.java.isAssignableFrom(SuccessScreenFields::class.java) && !Serializable::class.java.isAssignableFrom(
            SuccessScreenFields::class.java
          )
        ) {
          throw UnsupportedOperationException(
            "${SuccessScreenFields::class.java.name} must implement Parcelable or Serializable or must be an Enum."
          )
        }
        successApplicationFields =
          bundle.get("successApplicationFields") as SuccessScreenFields?
      }
      var commonApplicationDetails: CommonApplicationDetails? = null
      if (bundle.containsKey("commonApplicationDetails")) {
        if (!Parcelable::class.java.isAssignableFrom(CommonApplicationDetails::class.java) && !Serializable::class.java.isAssignableFrom(
            CommonApplicationDetails::class.java
          )
        ) {
          throw UnsupportedOperationException(
            "${CommonApplicationDetails::class.java.name} must implement Parcelable or Serializable or must be an Enum."
          )
        }
        commonApplicationDetails =
          bundle.get("commonApplicationDetails") as CommonApplicationDetails?
      }
      // approvalStatus is checked last, so a bundle missing both applicationID and approvalStatus
      // reports applicationID.
      if (!bundle.containsKey("approvalStatus")) {
        throw IllegalArgumentException("Required argument \"approvalStatus\" is missing and does not have an android:defaultValue")
      }
      val approvalStatus = bundle.getString("approvalStatus")
      if (approvalStatus == null) {
        throw IllegalArgumentException("Argument \"approvalStatus\" is marked as non-null but was passed a null value.")
      }

      // Named arguments let the reading order differ from the constructor's parameter order.
      return FragmentReturnRejectContractArgs(
        applicationType = applicationType,
        applicationID = applicationId,
        applicationStep = applicationStep,
        isOwner = isOwner,
        isTerminator = isTerminator,
        approvalStatus = approvalStatus,
        successApplicationFields = successApplicationFields,
        commonApplicationDetails = commonApplicationDetails
      )
    }
  }
}

/*
 * Navigation arguments for the lease closure document screen, rebuilt from a Bundle by fromBundle.
 * Four values are required, and commonApplicationDetails is optional with a default of null.
 * fromBundle reads the keys in declaration order and throws IllegalArgumentException on the first
 * required key that is absent or holds null. For example, a bundle lacking both applicationNumber
 * and currentApplicationStep reports only applicationNumber.
 */
package ae.mitevel.dari.features.application.approval.closuredocument

import ae.mitevel.dari.core.remote.request.ApplicationTypeKey
import ae.mitevel.dari.core.remote.response.CommonApplicationDetails
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import kotlin.jvm.JvmStatic

public data class FragmentLeaseClosureDocumentArgs(
  public val applicationID: Long,
  public val applicationNumber: String,
  public val applicationWorkFlowType: ApplicationTypeKey,
  public val currentApplicationStep: String,
  public val commonApplicationDetails: CommonApplicationDetails? = null,
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): FragmentLeaseClosureDocumentArgs {
      // Sets the class loader first so that Parcelable values read later through bundle.get can be
      // unmarshalled with this module's classes.
      bundle.setClassLoader(FragmentLeaseClosureDocumentArgs::class.java.getClassLoader())
      val __applicationID : Long
      if (bundle.containsKey("applicationID")) {
        // getLong returns 0 for a missing key, so the containsKey check is the only thing that
        // detects a missing ID.
        __applicationID = bundle.getLong("applicationID")
      } else {
        throw IllegalArgumentException("Required argument \"applicationID\" is missing and does not have an android:defaultValue")
      }
      val __applicationNumber : String?
      if (bundle.containsKey("applicationNumber")) {
        __applicationNumber = bundle.getString("applicationNumber")
        if (__applicationNumber == null) {
          throw IllegalArgumentException("Argument \"applicationNumber\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"applicationNumber\" is missing and does not have an android:defaultValue")
      }
      val __applicationWorkFlowType : ApplicationTypeKey?
      if (bundle.containsKey("applicationWorkFlowType")) {
        // The check is on the declared class, not on the stored value. A type that is neither
        // Parcelable nor Serializable throws UnsupportedOperationException before anything is
        // read.
        if (Parcelable::class.java.isAssignableFrom(ApplicationTypeKey::class.java) ||
            Serializable::class.java.isAssignableFrom(ApplicationTypeKey::class.java)) {
          // The nullable cast lets a stored null through to the check below. A stored value of
          // some other type throws ClassCastException here.
          __applicationWorkFlowType = bundle.get("applicationWorkFlowType") as ApplicationTypeKey?
        } else {
          throw UnsupportedOperationException(ApplicationTypeKey::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__applicationWorkFlowType == null) {
          throw IllegalArgumentException("Argument \"applicationWorkFlowType\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"applicationWorkFlowType\" is missing and does not have an android:defaultValue")
      }
      val __currentApplicationStep : String?
      if (bundle.containsKey("currentApplicationStep")) {
        __currentApplicationStep = bundle.getString("currentApplicationStep")
        if (__currentApplicationStep == null) {
          throw IllegalArgumentException("Argument \"currentApplicationStep\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"currentApplicationStep\" is missing and does not have an android:defaultValue")
      }
      val __commonApplicationDetails : CommonApplicationDetails?
      if (bundle.containsKey("commonApplicationDetails")) {
        if (Parcelable::class.java.isAssignableFrom(CommonApplicationDetails::class.java) ||
            Serializable::class.java.isAssignableFrom(CommonApplicationDetails::class.java)) {
          // Unlike the required keys, a present key holding null is accepted and yields null.
          __commonApplicationDetails = bundle.get("commonApplicationDetails") as CommonApplicationDetails?
        } else {
          throw UnsupportedOperationException(CommonApplicationDetails::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        // An absent key gives null, matching the constructor's default.
        __commonApplicationDetails = null
      }
      return FragmentLeaseClosureDocumentArgs(__applicationID, __applicationNumber,
          __applicationWorkFlowType, __currentApplicationStep, __commonApplicationDetails)
    }
  }
}

/*
 * Reads the mortgage screen's navigation arguments back out of a Bundle. applicationType is
 * required and must be non-null, while applicationId is optional and falls back to -1 when its key
 * is absent.
 */
package ae.mitevel.dari.features.application.mortgage.bankflow

import ae.mitevel.dari.core.local.entity.application.ApplicationType
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class MortgageBankFragmentArgs(
  val applicationType: ApplicationType,
  val applicationId: Long = -1L
) : NavArgs {
  companion object {
    @Suppress("CyclomaticComplexMethod")
    @JvmStatic
    fun fromBundle(bundle: Bundle): MortgageBankFragmentArgs {
      // The class loader is set before any read so that the ApplicationType value stored in the
      // bundle can be unmarshalled.
      bundle.classLoader = MortgageBankFragmentArgs::class.java.classLoader
      val __applicationId : Long
      // A bundle holding only applicationType yields applicationId -1.
      if (bundle.containsKey("applicationId")) {
        __applicationId = bundle.getLong("applicationId")
      } else {
        __applicationId = -1L
      }
      if (!bundle.containsKey("applicationType")) {
        throw IllegalArgumentException("Required argument \"applicationType\" is missing and does not have an android:defaultValue")
      }
      // This checks the type itself, not the bundle: it fails only when ApplicationType is neither
      // Parcelable nor Serializable.
      if (!Parcelable::class.java.isAssignableFrom(ApplicationType::class.java) &&
          !Serializable::class.java.isAssignableFrom(ApplicationType::class.java)) {
        throw UnsupportedOperationException(ApplicationType::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // The untyped value is cast to a nullable type, so a stored null raises
      // IllegalArgumentException below, while a value of another type fails the cast.
      val __applicationType = bundle.get("applicationType") as ApplicationType?
      if (__applicationType == null) {
        throw IllegalArgumentException("Argument \"applicationType\" is marked as non-null but was passed a null value.")
      }
      return MortgageBankFragmentArgs(__applicationType, __applicationId)
    }
  }
}

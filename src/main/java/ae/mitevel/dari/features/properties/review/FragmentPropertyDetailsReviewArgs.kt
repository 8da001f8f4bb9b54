/*
 * Reads this screen's four navigation arguments from a Bundle and builds the typed argument
 * object. Every argument is required, so a missing key throws IllegalArgumentException. The two
 * object-typed arguments must also be non-null, and their classes must be Parcelable or
 * Serializable before they are read.
 */
package ae.mitevel.dari.features.properties.review

import ae.mitevel.dari.core.local.entity.property.PropertySystemType
import ae.mitevel.dari.core.remote.request.ApplicationTypeKey

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import java.io.Serializable

data class FragmentPropertyDetailsReviewArgs(
  val propertyID: Long,
  val municipalityId: Long,
  val systemType: PropertySystemType,
  val applicationTypeKey: ApplicationTypeKey
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): FragmentPropertyDetailsReviewArgs {
      // Sets the class loader so that custom Parcelable values in the bundle can be unmarshalled
      // with this module's classes.
      bundle.classLoader = FragmentPropertyDetailsReviewArgs::class.java.classLoader
      val propertyID: Long
      if (bundle.containsKey("propertyID")) {
        // getLong cannot signal that a key is absent, so containsKey is checked first; otherwise a
        // missing id would silently read as 0.
        propertyID = bundle.getLong("propertyID")
      } else {
        throw IllegalArgumentException("Required argument \"propertyID\" is missing and does not have an android:defaultValue")
      }

      val municipalityId = if (bundle.containsKey("municipalityId")) {
        bundle.getLong("municipalityId")
      } else {
        throw IllegalArgumentException("Required argument \"municipalityId\" is missing and does not have an android:defaultValue")
      }

      val systemType: PropertySystemType?
      if (bundle.containsKey("systemType")) {
        // Enum types pass this check because every Java enum implements Serializable.
        if (!Parcelable::class.java.isAssignableFrom(PropertySystemType::class.java) && !Serializable::class.java
            .isAssignableFrom(PropertySystemType::class.java)
        ) {
          throw UnsupportedOperationException(PropertySystemType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }

        // If the stored value has another type, this cast throws ClassCastException rather than
        // IllegalArgumentException.
        systemType = bundle.get("systemType") as PropertySystemType?
        if (systemType == null) {
          throw IllegalArgumentException("Argument \"systemType\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"systemType\" is missing and does not have an android:defaultValue")
      }

      val applicationTypeKey: ApplicationTypeKey
      if (bundle.containsKey("applicationTypeKey")) {
        if (!Parcelable::class.java.isAssignableFrom(ApplicationTypeKey::class.java) && !Serializable::class.java
            .isAssignableFrom(ApplicationTypeKey::class.java)
        ) {
          throw UnsupportedOperationException(ApplicationTypeKey::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }

        // Follows the same rule as systemType, with the null case folded into an elvis throw.
        applicationTypeKey = bundle.get("applicationTypeKey") as ApplicationTypeKey?
            ?: throw IllegalArgumentException("Argument \"applicationTypeKey\" is marked as non-null but was passed a null value.")
      } else {
        throw IllegalArgumentException("Required argument \"applicationTypeKey\" is missing and does not have an android:defaultValue")
      }

      // The values are passed in the constructor's parameter order.
      return FragmentPropertyDetailsReviewArgs(propertyID, municipalityId, systemType, applicationTypeKey)
    }
  }
}

/*
 * Navigation arguments for the property details review screen, parsed from a Bundle. fromBundle
 * requires all three keys to be present. It reads plotId as a long, propertySystemType as a
 * non-null Parcelable or Serializable value, and applicationNumber as a nullable string. An absent
 * key throws IllegalArgumentException.
 */
package ae.mitevel.dari.commons.views.application.fragment.propertyDetailsReview

import ae.mitevel.dari.core.local.entity.property.PropertySystemType

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import java.io.Serializable

data class FragmentPropertyDetailsReviewArgs(
  val plotId: Long,
  val propertySystemType: PropertySystemType,
  val applicationNumber: String?
) : NavArgs {

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): FragmentPropertyDetailsReviewArgs {
      // Using this class's loader lets the bundle rebuild app-defined values such as
      // PropertySystemType.
      bundle.classLoader = FragmentPropertyDetailsReviewArgs::class.java.classLoader
      val __plotId : Long
      if (bundle.containsKey("plotId")) {
        __plotId = bundle.getLong("plotId")
      } else {
        throw IllegalArgumentException("Required argument \"plotId\" is missing and does not have an android:defaultValue")
      }
      val __propertySystemType : PropertySystemType?
      if (bundle.containsKey("propertySystemType")) {
        // If PropertySystemType were neither Parcelable nor Serializable, reading would fail with
        // UnsupportedOperationException instead of a cast error.
        if (Parcelable::class.java.isAssignableFrom(PropertySystemType::class.java) ||
            Serializable::class.java.isAssignableFrom(PropertySystemType::class.java)) {
          __propertySystemType = bundle.get("propertySystemType") as PropertySystemType?
        } else {
          throw UnsupportedOperationException(PropertySystemType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__propertySystemType == null) {
          throw IllegalArgumentException("Argument \"propertySystemType\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"propertySystemType\" is missing and does not have an android:defaultValue")
      }
      val __applicationNumber : String?
      if (bundle.containsKey("applicationNumber")) {
        __applicationNumber = bundle.getString("applicationNumber")
      } else {
        throw IllegalArgumentException("Required argument \"applicationNumber\" is missing and does not have an android:defaultValue")
      }
      return FragmentPropertyDetailsReviewArgs(__plotId, __propertySystemType, __applicationNumber)
    }
  }
}

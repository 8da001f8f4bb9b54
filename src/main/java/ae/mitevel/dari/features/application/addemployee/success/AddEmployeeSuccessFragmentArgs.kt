/*
 * Holds the typed arguments of the add-employee success screen and rebuilds them from a navigation
 * Bundle. fromBundle checks the keys one after another and throws IllegalArgumentException on the
 * first one that is missing, so all seven keys must be present, even those whose fields are
 * nullable. Non-null fields also reject a stored null, while title, description and cta accept
 * null values.
 */
package ae.mitevel.dari.features.application.addemployee.success

import ae.mitevel.dari.core.local.entity.application.ApplicationField
import ae.mitevel.dari.core.local.entity.application.ApplicationType

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import java.io.Serializable

/**
 * Because summaryFields is an Array, data-class equality compares it by reference, not by content.
 */
data class AddEmployeeSuccessFragmentArgs(
  val applicationId: Long,
  val applicationNumber: String,
  val title: String?,
  val description: String?,
  val cta: String?,
  val summaryFields: Array<ApplicationField>,
  val applicationType: ApplicationType,
) : NavArgs {

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): AddEmployeeSuccessFragmentArgs {
      // Set before any read so that the ApplicationField entries and the ApplicationType value are
      // unmarshalled with this app's class loader.
      bundle.classLoader = AddEmployeeSuccessFragmentArgs::class.java.classLoader
      val __applicationId : Long
      if (bundle.containsKey("applicationId")) {
        // Presence is checked first, since getLong returns 0 for an absent key.
        __applicationId = bundle.getLong("applicationId")
      } else {
        throw IllegalArgumentException("Required argument \"applicationId\" is missing and does not have an android:defaultValue")
      }
      val __applicationNumber : String?
      if (bundle.containsKey("applicationNumber")) {
        __applicationNumber = bundle.getString("applicationNumber")
        // A key that is present but holds null is rejected, because applicationNumber is non-null.
        if (__applicationNumber == null) {
          throw IllegalArgumentException("Argument \"applicationNumber\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"applicationNumber\" is missing and does not have an android:defaultValue")
      }
      val __title : String?
      if (bundle.containsKey("title")) {
        // title, like description and cta, must be present but may hold null.
        __title = bundle.getString("title")
      } else {
        throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
      }
      val __description : String?
      if (bundle.containsKey("description")) {
        __description = bundle.getString("description")
      } else {
        throw IllegalArgumentException("Required argument \"description\" is missing and does not have an android:defaultValue")
      }
      val __cta : String?
      if (bundle.containsKey("cta")) {
        __cta = bundle.getString("cta")
      } else {
        throw IllegalArgumentException("Required argument \"cta\" is missing and does not have an android:defaultValue")
      }
      val __summaryFields : Array<ApplicationField>?
      if (bundle.containsKey("summaryFields")) {
        // Each Parcelable is cast to ApplicationField and copied into a new typed array. An
        // element of another type throws ClassCastException, while an empty array is accepted.
        __summaryFields = bundle.getParcelableArray("summaryFields")?.let {array ->
          Array(array.size){array[it] as ApplicationField}
        }
        if (__summaryFields == null) {
          throw IllegalArgumentException("Argument \"summaryFields\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"summaryFields\" is missing and does not have an android:defaultValue")
      }
      val __applicationType : ApplicationType?
      if (bundle.containsKey("applicationType")) {
        // Checked at run time: a type that is neither Parcelable nor Serializable throws
        // UnsupportedOperationException even when the key exists. Enums pass because they are
        // Serializable.
        if (Parcelable::class.java.isAssignableFrom(ApplicationType::class.java) ||
            Serializable::class.java.isAssignableFrom(ApplicationType::class.java)) {
          __applicationType = bundle.get("applicationType") as ApplicationType?
        } else {
          throw UnsupportedOperationException(ApplicationType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__applicationType == null) {
          throw IllegalArgumentException("Argument \"applicationType\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"applicationType\" is missing and does not have an android:defaultValue")
      }
      // Arguments are passed in constructor order.
      return AddEmployeeSuccessFragmentArgs(__applicationId, __applicationNumber, __title,
          __description, __cta, __summaryFields, __applicationType)
    }
  }
}

/*
 * Holds the typed arguments for the success screen and rebuilds them from a `Bundle` in
 * `fromBundle`. The keys are checked one after another, and the first missing required key or
 * disallowed null stops parsing with an exception. `isEdit` is the only key with a fallback.
 * `title`, `description` and `cta` must be present but may hold null.
 */
package ae.mitevel.dari.features.application.terminatepma.success

import ae.mitevel.dari.core.local.entity.application.ApplicationField
import ae.mitevel.dari.core.local.entity.application.ApplicationType

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import java.io.Serializable

public data class TerminatePossessoryPMASuccessFragmentArgs(
  public val applicationId: Long,
  public val applicationNumber: String,
  public val title: String?,
  public val description: String?,
  public val cta: String?,
  public val summaryFields: Array<ApplicationField>,
  public val applicationType: ApplicationType,
  public val isEdit: Boolean = false,
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): TerminatePossessoryPMASuccessFragmentArgs {
      // The bundle's class loader is set to this class's loader so that `ApplicationField` and
      // `ApplicationType` values can be rebuilt from the app's classes when they are unparcelled.
      bundle.setClassLoader(TerminatePossessoryPMASuccessFragmentArgs::class.java.classLoader)
      val __applicationId : Long
      // The key is checked first because `getLong` returns 0 for an absent key, which could not be
      // told apart from a real id of 0.
      if (bundle.containsKey("applicationId")) {
        __applicationId = bundle.getLong("applicationId")
      } else {
        throw IllegalArgumentException("Required argument \"applicationId\" is missing and does not have an android:defaultValue")
      }
      val __applicationNumber : String?
      if (bundle.containsKey("applicationNumber")) {
        __applicationNumber = bundle.getString("applicationNumber")
        // A key that is present but stored as null is rejected just like an absent one.
        if (__applicationNumber == null) {
          throw IllegalArgumentException("Argument \"applicationNumber\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"applicationNumber\" is missing and does not have an android:defaultValue")
      }
      // For the three nullable strings only the key's presence is enforced, so passing `title =
      // null` explicitly is accepted.
      val __title : String?
      if (bundle.containsKey("title")) {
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
        // Each element is cast to `ApplicationField`, so an element of another type throws
        // `ClassCastException`, not `IllegalArgumentException`. A null result, from a stored null
        // or a value that is not a parcelable array, takes the null branch below.
        val __array = bundle.getParcelableArray("summaryFields")?.map { it as ApplicationField }?.toTypedArray()
        if (__array != null) {
          __summaryFields = __array
        } else {
          throw IllegalArgumentException("Argument \"summaryFields\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"summaryFields\" is missing and does not have an android:defaultValue")
      }
      val __isEdit : Boolean
      // An absent key gives false, the same as the constructor default.
      if (bundle.containsKey("isEdit")) {
        __isEdit = bundle.getBoolean("isEdit")
      } else {
        __isEdit = false
      }
      val __applicationType : ApplicationType?
      if (bundle.containsKey("applicationType")) {
        // This check depends only on the `ApplicationType` class, so every call takes the same
        // branch. A stored value of some other type fails the cast with `ClassCastException`.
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
      // The values are passed in constructor order, so `applicationType` comes before `isEdit`
      // even though they are read in the opposite order above.
      return TerminatePossessoryPMASuccessFragmentArgs(__applicationId, __applicationNumber,
          __title, __description, __cta, __summaryFields, __applicationType, __isEdit)
    }
  }
}

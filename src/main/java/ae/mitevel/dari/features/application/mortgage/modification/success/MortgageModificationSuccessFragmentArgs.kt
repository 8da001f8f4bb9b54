/*
 * Holds the arguments the mortgage modification success screen receives and rebuilds them from a
 * Bundle. fromBundle reads each key in declaration order. It throws IllegalArgumentException on
 * the first missing key, or on a null value for applicationNumber, summaryFields or
 * applicationType. The keys for title, description and cta must be present, but their values may
 * be null. equals and hashCode are overridden so that the summaryFields array is compared by
 * content rather than by reference.
 */
package ae.mitevel.dari.features.application.mortgage.modification.success

import ae.mitevel.dari.core.local.entity.application.ApplicationField
import ae.mitevel.dari.core.local.entity.application.ApplicationType

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import java.io.Serializable

data class MortgageModificationSuccessFragmentArgs(
  val applicationId: Long,
  val applicationNumber: String,
  val title: String?,
  val description: String?,
  val cta: String?,
  val summaryFields: Array<ApplicationField>,
  val applicationType: ApplicationType
) : NavArgs {

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): MortgageModificationSuccessFragmentArgs {
      // Setting the class loader before reading lets the bundle unparcel ApplicationField and
      // ApplicationType values whose classes belong to this app.
      bundle.classLoader = MortgageModificationSuccessFragmentArgs::class.java.classLoader
      val __applicationId : Long
      if (bundle.containsKey("applicationId")) {
        __applicationId = bundle.getLong("applicationId")
      } else {
        throw IllegalArgumentException("Required argument \"applicationId\" is missing and does not have an android:defaultValue")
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
        // Each element of the parcelable array is cast to ApplicationField, so an element of
        // another type throws ClassCastException. If getParcelableArray returns null, the result
        // stays null and the check below rejects it.
        __summaryFields = bundle.getParcelableArray("summaryFields")?.map { it as ApplicationField }?.toTypedArray()
        if (__summaryFields == null) {
          throw IllegalArgumentException("Argument \"summaryFields\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"summaryFields\" is missing and does not have an android:defaultValue")
      }
      val __applicationType : ApplicationType?
      if (bundle.containsKey("applicationType")) {
        // This check guards the raw cast below, because the bundle value can only be read back if
        // ApplicationType is Parcelable or Serializable. If it is neither, reading fails with
        // UnsupportedOperationException even when the key is present.
        if (Parcelable::class.java.isAssignableFrom(ApplicationType::class.java) ||
            Serializable::class.java.isAssignableFrom(ApplicationType::class.java)) {
          __applicationType =
              bundle.get("applicationType") as ApplicationType?
          if (__applicationType == null) {
            throw IllegalArgumentException("Argument \"applicationType\" is marked as non-null but was passed a null value.")
          }
        } else {
          throw UnsupportedOperationException(ApplicationType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"applicationType\" is missing and does not have an android:defaultValue")
      }
      // This is reached only when every key was present, so the nullable locals behind non-null
      // properties are smart-cast to non-null here.
      return MortgageModificationSuccessFragmentArgs(__applicationId, __applicationNumber,
          __title, __description, __cta, __summaryFields, __applicationType)
    }
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || this::class != other::class) return false

    other as MortgageModificationSuccessFragmentArgs

    if (applicationId != other.applicationId) return false
    if (applicationNumber != other.applicationNumber) return false
    if (title != other.title) return false
    if (description != other.description) return false
    if (cta != other.cta) return false
    // contentEquals compares the arrays element by element. Plain array equality compares
    // references, so two equal argument sets would count as different.
    if (!summaryFields.contentEquals(other.summaryFields)) return false
    if (applicationType != other.applicationType) return false
    return true
  }

  override fun hashCode(): Int {
    // Fields are combined with the usual 31 multiplier, in the same order as equals. Null strings
    // hash to 0 through Kotlin's nullable hashCode. contentHashCode keeps the hash consistent with
    // the content-based equals.
    var result = applicationId.hashCode()
    result = 31 * result + applicationNumber.hashCode()
    result = 31 * result + title.hashCode()
    result = 31 * result + description.hashCode()
    result = 31 * result + cta.hashCode()
    result = 31 * result + summaryFields.contentHashCode()
    result = 31 * result + applicationType.hashCode()
    return result
  }
}

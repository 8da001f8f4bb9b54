/*
 * Holds the navigation arguments for the mortgage owner screen and rebuilds them from a Bundle.
 * applicationType is required. propertyId and applicationId fall back to -1 when their keys are
 * absent, the same default the constructor uses. equals, hashCode and toString all use all three
 * values, so two instances holding the same values compare equal.
 */
package ae.mitevel.dari.features.application.mortgage.ownerflow

import ae.mitevel.dari.core.local.entity.application.ApplicationType

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import java.io.Serializable

class MortgageOwnerFragmentArgs(
  @JvmField
  val applicationType: ApplicationType,
  @JvmField
  val propertyId: Long = -1L,
  @JvmField
  val applicationId: Long = -1L
) : NavArgs {
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    // An instance of a subclass never equals an instance of this class, because the runtime
    // classes are compared.
    if (other == null || this::class != other::class) return false

    other as MortgageOwnerFragmentArgs

    if (applicationType != other.applicationType) return false
    if (propertyId != other.propertyId) return false
    if (applicationId != other.applicationId) return false

    return true
  }

  public override fun hashCode(): Int {
    var result = applicationType.hashCode()
    // The multiplier by 31 makes order matter: with the same type, ids 5 and 7 add 155+7=162,
    // while ids 7 and 5 add 217+5=222.
    result = 31 * result + propertyId.hashCode()
    result = 31 * result + applicationId.hashCode()
    return result
  }

  public override fun toString(): String {
    return "MortgageOwnerFragmentArgs(" +
        "applicationType=$applicationType, " +
        "propertyId=$propertyId, " +
        "applicationId=$applicationId)"
  }

  public companion object {
    @JvmStatic
    @JvmName("fromBundle")
    public fun fromBundle(bundle: Bundle): MortgageOwnerFragmentArgs {
      // Setting the class loader lets the Bundle unmarshal the stored ApplicationType with this
      // class's loader.
      bundle.classLoader = MortgageOwnerFragmentArgs::class.java.classLoader
      val __applicationType : ApplicationType?
      if (bundle.containsKey("applicationType")) {
        // Any Java enum passes the Serializable check, so only a type that is neither Parcelable
        // nor Serializable reaches the exception.
        if (Parcelable::class.java.isAssignableFrom(ApplicationType::class.java) ||
            Serializable::class.java.isAssignableFrom(ApplicationType::class.java)) {
          __applicationType = bundle.get("applicationType") as ApplicationType?
        } else {
          throw UnsupportedOperationException(ApplicationType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected just like a missing one.
        if (__applicationType == null) {
          throw IllegalArgumentException("Argument \"applicationType\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"applicationType\" is missing and does not have an android:defaultValue")
      }
      val __propertyId : Long
      if (bundle.containsKey("propertyId")) {
        // getLong reads a Long under this key, so a value of another type is not used as the id.
        __propertyId = bundle.getLong("propertyId")
      } else {
        // -1L here means "no property", matching the constructor default.
        __propertyId = -1L
      }
      val __applicationId : Long
      if (bundle.containsKey("applicationId")) {
        __applicationId = bundle.getLong("applicationId")
      } else {
        __applicationId = -1L
      }
      return MortgageOwnerFragmentArgs(__applicationType, __propertyId, __applicationId)
    }
  }
}

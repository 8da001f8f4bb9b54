/*
 * Holds the six arguments of the valuation certificate success screen and rebuilds them from a
 * Bundle. fromBundle reads the keys in a fixed order and throws on the first one that is absent,
 * so every key must be present. That includes title, description and cta, which may still hold
 * null. applicationNumber and applicationType must also be non-null. The fragment reads these
 * fields through its args adapter.
 */
package ae.mitevel.dari.features.application.valuationCertificate.success

import ae.mitevel.dari.core.local.entity.application.ApplicationType

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import java.io.Serializable

data class ValuationCertificateSuccessFragmentArgs(
  val applicationId: Long,
  val applicationNumber: String,
  val title: String?,
  val description: String?,
  val cta: String?,
  val applicationType: ApplicationType,
) : NavArgs
{
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ValuationCertificateSuccessFragmentArgs {
      // The class loader is set before any read so the bundle can unpack the applicationType value
      // with this app's classes.
      bundle.setClassLoader(ValuationCertificateSuccessFragmentArgs::class.java.classLoader)
      val __applicationId : Long
      if (bundle.containsKey("applicationId")) {
        __applicationId = bundle.getLong("applicationId")
      } else {
        throw IllegalArgumentException("Required argument \"applicationId\" is missing and does not have an android:defaultValue")
      }
      val __applicationNumber : String?
      if (bundle.containsKey("applicationNumber")) {
        // getString returns null when the key maps to null or to a non-string value, so a present
        // key can still fail the non-null check below.
        __applicationNumber = bundle.getString("applicationNumber")
        if (__applicationNumber == null) {
          throw IllegalArgumentException("Argument \"applicationNumber\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"applicationNumber\" is missing and does not have an android:defaultValue")
      }
      val __title : String?
      if (bundle.containsKey("title")) {
        // Unlike applicationNumber, a present key holding null is accepted here.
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
      val __applicationType : ApplicationType?
      if (bundle.containsKey("applicationType")) {
        // applicationType is read with the untyped get and then cast. That only runs when the type
        // is Parcelable or Serializable; otherwise an UnsupportedOperationException is thrown even
        // though the key exists.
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
      // Example: a bundle has applicationId 5, applicationNumber and applicationType set, and
      // title mapped to null, but it has no cta key. It passes the title check and fails at cta
      // with IllegalArgumentException.
      return ValuationCertificateSuccessFragmentArgs(__applicationId, __applicationNumber,
          __title, __description, __cta, __applicationType)
    }
  }
}

/*
 * Rebuilds the valuation certificate screen's navigation arguments from a Bundle and falls back to
 * defaults for absent keys, so an empty bundle yields propertyId -1 and systemType TAWTHEEQ.
 */
package ae.mitevel.dari.features.issuecertificate.valuation

import ae.mitevel.dari.core.local.entity.property.PropertySystemType

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import java.io.Serializable

data class IssueValuationCertificateFragmentArgs(
  val propertyId: Long = -1L,
  val systemType: PropertySystemType = PropertySystemType.TAWTHEEQ
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): IssueValuationCertificateFragmentArgs {
      // The class loader is set so that a Parcelable or Serializable systemType can be read back
      // from the bundle.
      bundle.classLoader = IssueValuationCertificateFragmentArgs::class.java.classLoader
      val __propertyId : Long
      if (bundle.containsKey("propertyId")) {
        __propertyId = bundle.getLong("propertyId")
      } else {
        __propertyId = -1L
      }
      val __systemType : PropertySystemType?
      if (bundle.containsKey("systemType")) {
        // The check runs on PropertySystemType itself, not on the stored value, so its outcome is
        // the same for every bundle.
        if (Parcelable::class.java.isAssignableFrom(PropertySystemType::class.java) ||
            Serializable::class.java.isAssignableFrom(PropertySystemType::class.java)) {
          __systemType = bundle.get("systemType") as PropertySystemType?
          if (__systemType == null) {
            throw IllegalArgumentException("Argument \"systemType\" is marked as non-null but was passed a null value.")
          }
        } else {
          throw UnsupportedOperationException(PropertySystemType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __systemType = PropertySystemType.TAWTHEEQ
      }
      return IssueValuationCertificateFragmentArgs(__propertyId, __systemType)
    }
  }
}

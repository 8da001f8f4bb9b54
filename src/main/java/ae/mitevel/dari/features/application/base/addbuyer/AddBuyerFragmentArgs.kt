/*
 * Holds the add-buyer screen's navigation arguments and rebuilds them from a Bundle, filling
 * defaults for optional keys and rejecting a missing or null step key.
 */
package ae.mitevel.dari.features.application.base.addbuyer

import ae.mitevel.dari.core.local.entity.application.PartyData

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import java.io.Serializable

data class AddBuyerFragmentArgs(
  val stepKey: String,
  val applicationId: Long = -1,
  val buyerData: PartyData? = null,
  val ownerId: Long = -1
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): AddBuyerFragmentArgs {
      // The class loader must be set before reading so a parcelled PartyData can be unmarshalled.
      bundle.classLoader = AddBuyerFragmentArgs::class.java.classLoader
      val __applicationId : Long
      if (bundle.containsKey("applicationId")) {
        __applicationId = bundle.getLong("applicationId")
      } else {
        // A missing key falls back to -1, the same default the constructor uses.
        __applicationId = -1
      }
      val __stepKey : String?
      if (bundle.containsKey("stepKey")) {
        __stepKey = bundle.getString("stepKey")
        if (__stepKey == null) {
          // A key present with a null value fails just like a missing key.
          throw IllegalArgumentException("Argument \"stepKey\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"stepKey\" is missing and does not have an android:defaultValue")
      }
      val __buyerData : PartyData?
      if (bundle.containsKey("buyerData")) {
        // A PartyData type that is neither Parcelable nor Serializable throws
        // UnsupportedOperationException instead of being read.
        if (Parcelable::class.java.isAssignableFrom(PartyData::class.java) ||
            Serializable::class.java.isAssignableFrom(PartyData::class.java)) {
          // The cast is nullable, so a stored null stays null.
          __buyerData = bundle.get("buyerData") as PartyData?
        } else {
          throw UnsupportedOperationException(PartyData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __buyerData = null
      }
      val __ownerId : Long
      if (bundle.containsKey("ownerId")) {
        __ownerId = bundle.getLong("ownerId")
      } else {
        __ownerId = -1
      }
      // The constructor takes stepKey first, unlike the order the keys are read.
      return AddBuyerFragmentArgs(__stepKey, __applicationId, __buyerData, __ownerId)
    }
  }
}

/*
 * Carries the required party argument of the edit-party screen and reads it back from a navigation
 * bundle, rejecting a bundle where it is absent or null.
 */
package ae.mitevel.dari.commons.views.application.fragment.editParty

import ae.mitevel.dari.core.local.entity.Party

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import java.io.Serializable

import kotlin.jvm.JvmStatic

data class EditPartyFragmentArgs(
  val party: Party
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): EditPartyFragmentArgs {
      // Setting the class loader before reading lets the bundle restore the app's Party class.
      bundle.classLoader = EditPartyFragmentArgs::class.java.classLoader
      val __party : Party?
      if (bundle.containsKey("party")) {
        // Party's type is checked at runtime; if it is neither Parcelable nor Serializable,
        // reading fails with UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(Party::class.java) ||
            Serializable::class.java.isAssignableFrom(Party::class.java)) {
          __party = bundle.get("party") as Party?
        } else {
          throw UnsupportedOperationException(Party::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present with a null value is rejected like a missing key, both with
        // IllegalArgumentException.
        if (__party == null) {
          throw IllegalArgumentException("Argument \"party\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"party\" is missing and does not have an android:defaultValue")
      }
      return EditPartyFragmentArgs(__party)
    }
  }
}

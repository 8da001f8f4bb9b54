/*
 * Reads the required title and cta strings out of a navigation Bundle into a typed NavArgs value,
 * failing fast when either is absent or null.
 */
package ae.mitevel.dari.commons.views.application.fragment.addParty

import android.os.Bundle

import androidx.navigation.NavArgs

data class AddPartyFragmentArgs(
  val title: String,
  val cta: String,
) : NavArgs {
  companion object {
    @JvmStatic
    @Suppress("DEPRECATION")
    fun fromBundle(bundle: Bundle): AddPartyFragmentArgs {
      // The class loader is set before any read so that bundle values unparcel with this class's
      // loader.
      bundle.classLoader = AddPartyFragmentArgs::class.java.classLoader
      val __title : String?
      if (bundle.containsKey("title")) {
        __title = bundle.getString("title")
        // A key that is present but holds null is rejected just like a missing key, so both fields
        // are always non-null.
        if (__title == null) {
          throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
        }
      } else {
        // There is no default value, so an absent key throws instead of falling back.
        throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
      }
      val __cta : String?
      if (bundle.containsKey("cta")) {
        __cta = bundle.getString("cta")
        if (__cta == null) {
          throw IllegalArgumentException("Argument \"cta\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"cta\" is missing and does not have an android:defaultValue")
      }
      return AddPartyFragmentArgs(__title, __cta)
    }
  }
}

/*
 * Holds the title and the party array that the parties list screen needs, and rebuilds both from a
 * Bundle.
 */
package ae.mitevel.dari.commons.views.application.fragment

import android.os.Bundle
import androidx.navigation.NavArgs

data class PartiesListFragmentArgs(
  val title: String,
  val parties: Array<UIParty>
) : NavArgs {

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): PartiesListFragmentArgs {
      // Setting this lets the Parcelable UIParty items be read back with this module's class
      // loader.
      bundle.classLoader = PartiesListFragmentArgs::class.java.classLoader
      // Both keys are required, and a missing key or a null value throws IllegalArgumentException.
      val __title : String?
      if (bundle.containsKey("title")) {
        __title = bundle.getString("title")
        if (__title == null) {
          throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
      }
      val __parties : Array<UIParty>?
      if (bundle.containsKey("parties")) {
        __parties =
            bundle.getParcelableArray("parties")?.map { it as UIParty }?.toTypedArray()
        if (__parties == null) {
          throw IllegalArgumentException("Argument \"parties\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"parties\" is missing and does not have an android:defaultValue")
      }
      return PartiesListFragmentArgs(__title, __parties)
    }
  }
}

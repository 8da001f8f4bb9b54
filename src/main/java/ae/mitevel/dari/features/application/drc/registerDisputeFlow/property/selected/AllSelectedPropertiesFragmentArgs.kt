/*
 * Rebuilds this screen's typed navigation arguments from a `Bundle`. Both keys are required, and a
 * missing key or a null array throws `IllegalArgumentException` rather than falling back to a
 * default.
 */
package ae.mitevel.dari.features.application.drc.registerDisputeFlow.property.selected

import ae.mitevel.dari.core.local.entity.property.PropertyEntity

import android.os.Bundle

import androidx.navigation.NavArgs

data class AllSelectedPropertiesFragmentArgs(
  val selectedProperties: Array<PropertyEntity>,
  val canRemove: Boolean
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): AllSelectedPropertiesFragmentArgs {
      // Set so that the parcelable `PropertyEntity` elements can be unmarshalled with this class's
      // loader.
      bundle.setClassLoader(AllSelectedPropertiesFragmentArgs::class.java.classLoader)
      val __selectedProperties : Array<PropertyEntity>?
      if (bundle.containsKey("selectedProperties")) {
        val __array = bundle.getParcelableArray("selectedProperties")
        __selectedProperties = if (__array != null) {
          // Copies element by element because the bundle returns a `Parcelable` array. Any element
          // that is not a `PropertyEntity` throws `ClassCastException`.
          Array(__array.size) { i ->
            __array[i] as PropertyEntity
          }
        } else {
          throw IllegalArgumentException("Argument \"selectedProperties\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"selectedProperties\" is missing and does not have an android:defaultValue")
      }
      val __canRemove : Boolean
      if (bundle.containsKey("canRemove")) {
        // The key's presence is checked first because `getBoolean` would otherwise silently return
        // false.
        __canRemove = bundle.getBoolean("canRemove")
      } else {
        throw IllegalArgumentException("Required argument \"canRemove\" is missing and does not have an android:defaultValue")
      }
      return AllSelectedPropertiesFragmentArgs(__selectedProperties, __canRemove)
    }
  }
}

/*
 * Holds the two navigation arguments for the registration fragment and reads them back from a
 * Bundle. A missing key yields -1, the same default the constructor uses.
 */
package ae.mitevel.dari.features.application.musataharegistration

import android.os.Bundle

import androidx.navigation.NavArgs

data class MusatahaRegistrationFragmentArgs(
  val applicationId: Long = -1,
  val propertyId: Long = -1
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): MusatahaRegistrationFragmentArgs {
      // Gives the Bundle this class's loader for unpacking its contents.
      bundle.setClassLoader(MusatahaRegistrationFragmentArgs::class.java.classLoader)
      val __applicationId : Long
      if (bundle.containsKey("applicationId")) {
        __applicationId = bundle.getLong("applicationId")
      } else {
        __applicationId = -1
      }
      val __propertyId : Long
      if (bundle.containsKey("propertyId")) {
        __propertyId = bundle.getLong("propertyId")
      } else {
        __propertyId = -1
      }
      return MusatahaRegistrationFragmentArgs(__applicationId, __propertyId)
    }
  }
}

/*
 * Carries the property and application ids for this flow and rebuilds them from a navigation
 * Bundle.
 */
package ae.mitevel.dari.features.application.waiverMusataha

import android.os.Bundle

import androidx.navigation.NavArgs

data class WaiverMusatahaFragmentArgs(
    val propertyId: Long = -1,
    val applicationId: Long = -1
) : NavArgs {

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): WaiverMusatahaFragmentArgs {
      bundle.setClassLoader(WaiverMusatahaFragmentArgs::class.java.classLoader)
      val __propertyId : Long
      // Only a missing key falls back to -1, so a bundle holding just propertyId=5 yields
      // propertyId 5 and applicationId -1.
      if (bundle.containsKey("propertyId")) {
        __propertyId = bundle.getLong("propertyId")
      } else {
        __propertyId = -1
      }
      val __applicationId : Long
      if (bundle.containsKey("applicationId")) {
        __applicationId = bundle.getLong("applicationId")
      } else {
        __applicationId = -1
      }
      return WaiverMusatahaFragmentArgs(__propertyId, __applicationId)
    }
  }
}

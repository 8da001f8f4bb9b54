/*
 * Carries four navigation arguments and rebuilds them from a Bundle. fromBundle reads each key on
 * its own. A missing key yields the constructor default. A key that is present with a null value
 * for a non-null argument throws IllegalArgumentException. addedIds is nullable, so a null value
 * is accepted there.
 */
package ae.mitevel.dari.features.application.drc.registerDisputeFlow.addDRCParty

import ae.mitevel.dari.core.local.entity.drc.AddDRCPartyMode
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class AddDRCPartyFragmentArgs(
    val addDrcPartyMode: AddDRCPartyMode = AddDRCPartyMode.ADD_PLAINTIFF,
    val applicationId: Long = -1L,
    val addedIds: kotlin.Array<String>? = null,
    val applicationNumber: String = "",
) : NavArgs {

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): AddDRCPartyFragmentArgs {
      // Sets the class loader before any read, so the Bundle can unmarshal the AddDRCPartyMode
      // value.
      bundle.setClassLoader(AddDRCPartyFragmentArgs::class.java.classLoader)
      val __addDrcPartyMode : AddDRCPartyMode?
      if (bundle.containsKey("addDrcPartyMode")) {
        // Runtime type check: if the mode type were neither Parcelable nor Serializable, reading
        // it would throw UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(AddDRCPartyMode::class.java) ||
            Serializable::class.java.isAssignableFrom(AddDRCPartyMode::class.java)) {
          __addDrcPartyMode = bundle.get("addDrcPartyMode") as AddDRCPartyMode?
        } else {
          throw UnsupportedOperationException(AddDRCPartyMode::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__addDrcPartyMode == null) {
          throw IllegalArgumentException("Argument \"addDrcPartyMode\" is marked as non-null but was passed a null value.")
        }
      } else {
        __addDrcPartyMode = AddDRCPartyMode.ADD_PLAINTIFF
      }
      val __applicationId : Long
      if (bundle.containsKey("applicationId")) {
        __applicationId = bundle.getLong("applicationId")
      } else {
        // An absent key gives -1L, which matches the constructor default.
        __applicationId = -1L
      }
      val __addedIds : kotlin.Array<String>?
      if (bundle.containsKey("addedIds")) {
        __addedIds = bundle.getStringArray("addedIds")
      } else {
        __addedIds = null
      }
      val __applicationNumber : String?
      if (bundle.containsKey("applicationNumber")) {
        __applicationNumber = bundle.getString("applicationNumber")
        if (__applicationNumber == null) {
          throw IllegalArgumentException("Argument \"applicationNumber\" is marked as non-null but was passed a null value.")
        }
      } else {
        __applicationNumber = ""
      }
      // The positional order must match the constructor: mode, id, addedIds, number.
      return AddDRCPartyFragmentArgs(__addDrcPartyMode, __applicationId, __addedIds, __applicationNumber)
    }
  }
}

/*
 * Rebuilds the edit-contact screen's arguments from a Bundle. primaryContact is required and must
 * be non-null, or an IllegalArgumentException is thrown. applicationId falls back to -1 when its
 * key is absent.
 */
package ae.mitevel.dari.commons.views.editprimarycontact

import ae.mitevel.dari.core.local.entity.user.PrimaryContact

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import java.io.Serializable

public data class EditPrimaryContactFragmentArgs(
  public val primaryContact: PrimaryContact,
  public val applicationId: Long = -1
) : NavArgs {

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle):
        EditPrimaryContactFragmentArgs {
      // The class loader is set first so the stored contact can be unmarshalled with this app's
      // classes before the reads below.
      bundle.setClassLoader(EditPrimaryContactFragmentArgs::class.java.classLoader)
      val __applicationId : Long
      if (bundle.containsKey("applicationId")) {
        __applicationId = bundle.getLong("applicationId")
      } else {
        __applicationId = -1
      }
      val __primaryContact : PrimaryContact?
      if (bundle.containsKey("primaryContact")) {
        // The check looks at the PrimaryContact class, not the stored value. If the class is
        // neither Parcelable nor Serializable, it throws even when the key is present.
        if (Parcelable::class.java.isAssignableFrom(PrimaryContact::class.java) ||
                Serializable::class.java.isAssignableFrom(PrimaryContact::class.java)) {
          __primaryContact = bundle.get("primaryContact") as PrimaryContact?
        } else {
          throw UnsupportedOperationException(PrimaryContact::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__primaryContact == null) {
          throw IllegalArgumentException("Argument \"primaryContact\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"primaryContact\" is missing and does not have an android:defaultValue")
      }
      return EditPrimaryContactFragmentArgs(__primaryContact, __applicationId)
    }
  }
}

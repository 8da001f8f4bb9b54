package ae.mitevel.dari.commons.views.validation.properties

import ae.mitevel.dari.core.local.entity.PropertiesValidation
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

/**
 * Reads the screen's one required navigation argument from a Bundle. fromBundle first sets the
 * class loader so the stored PropertiesValidation can be unmarshalled. It then requires that the
 * "validations" key is present, that the type is Parcelable or Serializable, and that the value is
 * non-null, throwing an exception on each failure.
 */
data class PropertiesValidationFragmentArgs(
    val validations: PropertiesValidation
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): PropertiesValidationFragmentArgs {
      bundle.setClassLoader(PropertiesValidationFragmentArgs::class.java.classLoader)
      val __validations : PropertiesValidation?
      if (bundle.containsKey("validations")) {
        // This checks the declared class itself, not the stored value, so an unsupported type
        // fails even when the key is present.
        if (Parcelable::class.java.isAssignableFrom(PropertiesValidation::class.java) ||
            Serializable::class.java.isAssignableFrom(PropertiesValidation::class.java)) {
          __validations = bundle.get("validations") as PropertiesValidation?
        } else {
          throw UnsupportedOperationException(PropertiesValidation::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__validations == null) {
          throw IllegalArgumentException("Argument \"validations\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"validations\" is missing and does not have an android:defaultValue")
      }
      return PropertiesValidationFragmentArgs(__validations)
    }
  }
}

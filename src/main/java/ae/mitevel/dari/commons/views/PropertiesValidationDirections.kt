/*
 * Packages one PropertiesValidation value as a navigation request for the showPropertiesValidation
 * action. Callers reach it only through the companion factory, because the data class is private
 * and the outer class cannot be instantiated. The navigation library then reads actionId and the
 * arguments Bundle.
 */
package ae.mitevel.dari.commons.views

import ae.mitevel.dari.core.local.entity.PropertiesValidation
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable

class PropertiesValidationDirections private constructor() {

    private data class ShowPropertiesValidation(
        val validations: PropertiesValidation,
    ) : NavDirections {
        override val actionId: Int = R.id.showPropertiesValidation

        @Suppress("UNCHECKED_CAST")
        override val arguments: Bundle
            get() {
            val result = Bundle()
            // The check uses the declared class rather than the runtime value, so every instance
            // takes the same branch. Parcelable is tried before Serializable, and both store under
            // the key "validations". A type that is neither throws when the Bundle is read, not
            // when the request is built.
            if (Parcelable::class.java.isAssignableFrom(
                    PropertiesValidation::class.java
                )
            ) {
                result.putParcelable("validations", this.validations as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(
                    PropertiesValidation::class.java
                )
            ) {
                result.putSerializable("validations", this.validations as Serializable)
            } else {
                throw UnsupportedOperationException(
                    PropertiesValidation::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            return result
        }
    }

    companion object {
        fun showPropertiesValidation(validations: PropertiesValidation): NavDirections =
            ShowPropertiesValidation(validations)
    }
}

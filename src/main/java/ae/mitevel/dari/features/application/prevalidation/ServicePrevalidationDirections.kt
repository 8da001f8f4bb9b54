/*
 * Builds the navigation action that opens service validation, packing the validation response,
 * application type and two ids into a Bundle. Callers use the companion factory, which returns the
 * data class typed as NavDirections. The navigation component then reads actionId and arguments
 * from it.
 */
package ae.mitevel.dari.features.application.prevalidation

import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.core.remote.response.ApplicationValidationResponse
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable

class ServicePrevalidationDirections private constructor() {
    data class ToServiceValidation(
        val errorValidation: ApplicationValidationResponse,
        val applicationType: ApplicationType,
        val propertyID: Long,
        val contractID: Long = -1L,
    ) : NavDirections {
        /**
         * This is the navigation action id the navigation component uses when this direction is
         * navigated.
         */
        override val actionId: Int = R.id.toServiceValidation

        @Suppress("UNCHECKED_CAST")
        override val arguments: Bundle
            get() {
                // A new Bundle is built on every read of arguments.
                val result = Bundle()
                // Parcelable is checked before Serializable, so a type implementing both is stored
                // as Parcelable. A type implementing neither throws when arguments is read, not
                // when the direction is created.
                if (Parcelable::class.java.isAssignableFrom(ApplicationValidationResponse::class.java)) {
                    result.putParcelable("errorValidation", this.errorValidation as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ApplicationValidationResponse::class.java)) {
                    result.putSerializable("errorValidation", this.errorValidation as Serializable)
                } else {
                    throw UnsupportedOperationException(ApplicationValidationResponse::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

                // The same order of checks applies to the application type, under its own key.
                if (Parcelable::class.java.isAssignableFrom(ApplicationType::class.java)) {
                    result.putParcelable("applicationType", this.applicationType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ApplicationType::class.java)) {
                    result.putSerializable("applicationType", this.applicationType as Serializable)
                } else {
                    throw UnsupportedOperationException(ApplicationType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

                result.putLong("propertyID", this.propertyID)
                // contractID is always written, so -1 reaches the destination when the caller
                // passes no contract id.
                result.putLong("contractID", this.contractID)
                return result
            }
    }

    companion object {
        /**
         * This factory takes the same arguments as the data class and uses the same default
         * contractID.
         */
        fun toServiceValidation(
            errorValidation: ApplicationValidationResponse,
            applicationType: ApplicationType,
            propertyID: Long,
            contractID: Long = -1L
        ): NavDirections = ToServiceValidation(errorValidation, applicationType, propertyID, contractID)
    }
}

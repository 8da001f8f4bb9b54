/*
 * Navigation directions that start the professional flow. startProfessionalFlow builds a
 * StartProfessionalFlow, and each read of its arguments property writes the profession type, the
 * application id and the application type into a new Bundle. Each type goes in as Parcelable or
 * Serializable, depending on what its class implements.
 */
package ae.mitevel.dari.features.application.professional

import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.core.local.entity.lookup.ProfessionType
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable

class ProfessionalRegistrationFlowDirections private constructor() {
  data class StartProfessionalFlow(
    val professionType: ProfessionType?,
    val applicationType: ApplicationType,
    val applicationId: Long = -1L,
  ) : NavDirections {
    override val actionId: Int = R.id.startProfessionalFlow

    @Suppress("UNCHECKED_CAST")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(ProfessionType::class.java)) {
          // The nullable cast lets a missing profession type be stored as a null entry under its
          // key.
          result.putParcelable("professionType", this.professionType as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ProfessionType::class.java)) {
          result.putSerializable("professionType", this.professionType as Serializable?)
        } else {
          // Reached only if the class implements neither interface; the check is per class, so it
          // fails for every value.
          throw UnsupportedOperationException(ProfessionType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putLong("applicationId", this.applicationId)
        // applicationType is non-null, so unlike professionType this cast never stores null.
        if (Parcelable::class.java.isAssignableFrom(ApplicationType::class.java)) {
          result.putParcelable("applicationType", this.applicationType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ApplicationType::class.java)) {
          result.putSerializable("applicationType", this.applicationType as Serializable)
        } else {
          throw UnsupportedOperationException(ApplicationType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    /**
     * This factory has no default for applicationId, so callers must pass one, for example -1L to
     * match the constructor's default.
     */
    fun startProfessionalFlow(
      professionType: ProfessionType?,
      applicationType: ApplicationType,
      applicationId: Long,
    ): NavDirections = StartProfessionalFlow(professionType, applicationType, applicationId)
  }
}

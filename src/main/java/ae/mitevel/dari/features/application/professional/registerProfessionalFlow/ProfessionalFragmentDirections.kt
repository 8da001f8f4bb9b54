/*
 * Describes the navigation actions leaving the professional screen as NavDirections objects. The
 * success action keeps its values and packs them into a new Bundle each time arguments is read,
 * under keys equal to its parameter names. The start action forwards its arguments unchanged to
 * ProfessionalRegistrationFlowDirections, with the same -1L applicationId default as the screen's
 * argument class.
 */
package ae.mitevel.dari.features.application.professional.registerProfessionalFlow

import ae.mitevel.dari.R
import ae.mitevel.dari.core.local.entity.application.ApplicationField
import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.core.local.entity.lookup.ProfessionType
import ae.mitevel.dari.features.application.professional.ProfessionalRegistrationFlowDirections
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable

/**
 * The private constructor leaves the companion factories as the only entry point.
 */
class ProfessionalFragmentDirections private constructor() {
  data class ActionFromStepsToSuccess(
    val applicationId: Long,
    val applicationNumber: String,
    val title: String?,
    val description: String?,
    val cta: String?,
    val summaryFields: Array<ApplicationField>,
    val applicationType: ApplicationType
  ) : NavDirections {
    /**
     * The action is resolved through this id, so the navigation graph must define it from the
     * current destination, or NavController.navigate throws.
     */
    override val actionId: Int = R.id.action_from_steps_to_success

    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putLong("applicationId", this.applicationId)
        result.putString("applicationNumber", this.applicationNumber)
        result.putString("title", this.title)
        result.putString("description", this.description)
        result.putString("cta", this.cta)
        // The array is stored as a Parcelable array, so every ApplicationField must be Parcelable
        // when the bundle is built.
        result.putParcelableArray("summaryFields", this.summaryFields as Array<Parcelable>)
        // Parcelable is tried before Serializable. A type that is only Serializable, such as an
        // enum, takes the second branch.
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
     * The action is returned typed as NavDirections. Two such actions are equal only if they share
     * the same summaryFields array instance, because data class equality compares arrays by
     * reference.
     */
    fun actionFromStepsToSuccess(
      applicationId: Long,
      applicationNumber: String,
      title: String?,
      description: String?,
      cta: String?,
      summaryFields: Array<ApplicationField>,
      applicationType: ApplicationType
    ): NavDirections = ActionFromStepsToSuccess(applicationId, applicationNumber, title, description,
        cta, summaryFields, applicationType)

    /** The professional flow's start action, as ProfessionalRegistrationFlowDirections gives it. */
    fun startProfessionalFlow(
      professionType: ProfessionType?,
      applicationType: ApplicationType,
      applicationId: Long = -1L,
    ): NavDirections = ProfessionalRegistrationFlowDirections.startProfessionalFlow(professionType,
        applicationType, applicationId)
  }
}

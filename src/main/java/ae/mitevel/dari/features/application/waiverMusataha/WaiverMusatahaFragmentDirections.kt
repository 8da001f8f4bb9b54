/*
 * Builds the navigation actions for this screen. One opens the waiver flow by delegating to the
 * flow-level directions. The other moves from the steps to the success screen, and packs its
 * fields into a new Bundle under fixed keys each time arguments is read.
 */
package ae.mitevel.dari.features.application.waiverMusataha

import ae.mitevel.dari.core.local.entity.application.ApplicationField
import ae.mitevel.dari.core.local.entity.application.ApplicationType

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import java.io.Serializable

class WaiverMusatahaFragmentDirections private constructor() {
  data class ActionFromStepsToSuccess(
    val applicationId: Long,
    val applicationNumber: String,
    val title: String?,
    val description: String?,
    val cta: String?,
    val summaryFields: Array<ApplicationField>,
    val applicationType: ApplicationType
  ) : NavDirections {
    override val actionId: Int = R.id.action_from_steps_to_success

    override val arguments: Bundle
      get() {
        val __result = Bundle()
        __result.putLong("applicationId", this.applicationId)
        __result.putString("applicationNumber", this.applicationNumber)
        // A null title, description or cta is stored as a null entry under its key rather than
        // being left out.
        __result.putString("title", this.title)
        __result.putString("description", this.description)
        __result.putString("cta", this.cta)
        __result.putParcelableArray("summaryFields", this.summaryFields)
        // applicationType is stored as Parcelable when its class implements Parcelable, and
        // otherwise as Serializable. An enum type takes the second branch, since every Kotlin enum
        // is Serializable. The check runs on every read of arguments and throws if neither
        // interface applies.
        if (Parcelable::class.java.isAssignableFrom(ApplicationType::class.java)) {
          __result.putParcelable("applicationType", this.applicationType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ApplicationType::class.java)) {
          __result.putSerializable("applicationType", this.applicationType as Serializable)
        } else {
          throw UnsupportedOperationException(ApplicationType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return __result
      }
  }

  companion object {
    /**
     * Forwards to WaiverMusatahaServiceFlowDirections, so both entry points give the same action
     * id and the same -1 defaults.
     */
    fun openWaiverMusatahaFlow(propertyId: Long = -1, applicationId: Long = -1): NavDirections =
        WaiverMusatahaServiceFlowDirections.openWaiverMusatahaFlow(propertyId, applicationId)

    fun actionFromStepsToSuccess(
      applicationId: Long,
      applicationNumber: String,
      title: String?,
      description: String?,
      cta: String?,
      summaryFields: Array<ApplicationField>,
      applicationType: ApplicationType
    ): NavDirections = ActionFromStepsToSuccess(applicationId, applicationNumber, title,
        description, cta, summaryFields, applicationType)
  }
}

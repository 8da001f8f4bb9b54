/*
 * Builds the two navigation actions used by the mortgage modification flow. One leads to a success
 * screen and carries the application's id, number, optional texts, summary fields and type. The
 * other opens property details. The constructor and both action classes are private, so the
 * companion functions are the only way to create these actions. Each action is a NavDirections
 * whose arguments Bundle is rebuilt from the stored values on every read, with keys matching the
 * parameter names.
 */
package ae.mitevel.dari.features.application.mortgage.modification

import ae.mitevel.dari.features.application.R
import ae.mitevel.dari.core.local.entity.application.ApplicationField
import ae.mitevel.dari.core.local.entity.application.ApplicationType

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import java.io.Serializable

class MortgageModificationFragmentDirections private constructor() {
  /**
   * Because summaryFields is an Array, the generated equals and hashCode compare it by reference,
   * so two actions holding different arrays with equal contents are not equal.
   */
  private data class ActionFromStepsToSuccess(
    val applicationId: Long,
    val applicationNumber: String,
    val title: String?,
    val description: String?,
    val cta: String?,
    val summaryFields: Array<ApplicationField>,
    val applicationType: ApplicationType
  ) : NavDirections {
    public override val actionId: Int = R.id.action_fromSteps_to_success

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        // A new Bundle is created on every read, so changes a caller makes to one result do not
        // affect later reads.
        val result = Bundle()
        result.putLong("applicationId", this.applicationId)
        result.putString("applicationNumber", this.applicationNumber)
        // Null title, description or cta values are still written, so the key is present with a
        // null value rather than missing.
        result.putString("title", this.title)
        result.putString("description", this.description)
        result.putString("cta", this.cta)
        // putParcelableArray takes an array of Parcelable, so this line compiles only if
        // ApplicationField is Parcelable.
        result.putParcelableArray("summaryFields", this.summaryFields)
        // The type check runs at runtime and prefers Parcelable. A Java enum implements
        // Serializable, so an enum ApplicationType takes the second branch.
        if (Parcelable::class.java.isAssignableFrom(ApplicationType::class.java)) {
          result.putParcelable("applicationType", this.applicationType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ApplicationType::class.java)) {
          result.putSerializable("applicationType", this.applicationType as Serializable)
        } else {
          // This is reached only if ApplicationType supports neither interface. The failure
          // surfaces when arguments are read during navigation, not when the action is built.
          throw UnsupportedOperationException(ApplicationType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class OpenPropertyDetailsFragment(
    val propertyId: Long,
    val applicationId: Long = -1
  ) : NavDirections {
    public override val actionId: Int = R.id.open_property_details_fragment

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        result.putLong("propertyId", this.propertyId)
        result.putLong("applicationId", this.applicationId)
        return result
      }
  }

  companion object {
    public fun actionFromStepsToSuccess(
      applicationId: Long,
      applicationNumber: String,
      title: String?,
      description: String?,
      cta: String?,
      summaryFields: Array<ApplicationField>,
      applicationType: ApplicationType
    ): NavDirections = ActionFromStepsToSuccess(
      applicationId,
      applicationNumber,
      title,
      description,
      cta,
      summaryFields,
      applicationType
    )

    /**
     * Omitting applicationId yields the same -1 default used by the action class.
     */
    public fun openPropertyDetailsFragment(propertyId: Long, applicationId: Long = -1): NavDirections
        = OpenPropertyDetailsFragment(propertyId, applicationId)
  }
}

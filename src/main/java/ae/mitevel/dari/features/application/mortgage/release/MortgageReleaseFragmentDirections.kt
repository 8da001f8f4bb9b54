/*
 * Supplies the two NavDirections this screen navigates with, one to the success screen and one to
 * property details. Both action classes are private and the outer constructor is private, so the
 * companion's factory functions are the only way to create them, and callers see only the
 * NavDirections interface. Each action pairs a navigation action id with a Bundle that is built
 * fresh on every read of arguments.
 */
package ae.mitevel.dari.features.application.mortgage.release

import ae.mitevel.dari.features.application.R
import ae.mitevel.dari.core.local.entity.application.ApplicationField
import ae.mitevel.dari.core.local.entity.application.ApplicationType

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import java.io.Serializable

class MortgageReleaseFragmentDirections private constructor() {
  private data class ActionFromStepsToSuccess(
    public val applicationId: Long,
    public val applicationNumber: String,
    public val title: String?,
    public val description: String?,
    public val cta: String?,
    public val summaryFields: Array<ApplicationField>,
    public val applicationType: ApplicationType
  ) : NavDirections {
    public override val actionId: Int = R.id.action_from_steps_to_success

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle get() {
      val result = Bundle()
      result.putLong("applicationId", this.applicationId)
      result.putString("applicationNumber", this.applicationNumber)
      result.putString("title", this.title)
      result.putString("description", this.description)
      result.putString("cta", this.cta)
      // The summary fields go in as a parcelable array, so each ApplicationField must be
      // Parcelable.
      result.putParcelableArray("summaryFields", this.summaryFields)
      // Parcelable is tested first, so a type implementing both interfaces is stored with
      // putParcelable, and enums fall to the Serializable branch.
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

    /**
     * Hashes the array by content so two actions with equal summary fields hash alike, matching
     * equals below. A data class would otherwise treat arrays by identity. Null strings contribute
     * 0.
     */
    public override fun hashCode(): Int {
      var result = this.applicationId.hashCode()
      result = 31 * result + this.applicationNumber.hashCode()
      result = 31 * result + (this.title?.hashCode() ?: 0)
      result = 31 * result + (this.description?.hashCode() ?: 0)
      result = 31 * result + (this.cta?.hashCode() ?: 0)
      result = 31 * result + java.util.Arrays.hashCode(this.summaryFields)
      result = 31 * result + this.applicationType.hashCode()
      return result
    }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionFromStepsToSuccess) return false
      if (this.applicationId != other.applicationId) return false
      if (this.applicationNumber != other.applicationNumber) return false
      if (this.title != other.title) return false
      if (this.description != other.description) return false
      if (this.cta != other.cta) return false
      // contentEquals compares the elements one by one, not the array references.
      if (!this.summaryFields.contentEquals(other.summaryFields)) return false
      if (this.applicationType != other.applicationType) return false
      return true
    }

    /**
     * contentToString prints the array's elements rather than its identity.
     */
    public override fun toString(): String =
        "ActionFromStepsToSuccess(applicationId=${this.applicationId}, applicationNumber=${this.applicationNumber}, title=${this.title}, description=${this.description}, cta=${this.cta}, summaryFields=${this.summaryFields.contentToString()}, applicationType=${this.applicationType})"
  }

  private data class OpenPropertyDetailsFragment(
    public val propertyId: Long,
    public val applicationId: Long = -1
  ) : NavDirections {
    public override val actionId: Int = R.id.open_propertyDetailsFragment

    public override val arguments: Bundle get() {
      val result = Bundle()
      result.putLong("propertyId", this.propertyId)
      // applicationId is always written, including the default -1.
      result.putLong("applicationId", this.applicationId)
      return result
    }

    public override fun hashCode(): Int {
      // Example: propertyId 1 and applicationId -1 give Long hash codes 1 and 0, so the result is
      // 31 * 1 + 0 = 31.
      var result = this.propertyId.hashCode()
      result = 31 * result + this.applicationId.hashCode()
      return result
    }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is OpenPropertyDetailsFragment) return false
      if (this.propertyId != other.propertyId) return false
      if (this.applicationId != other.applicationId) return false
      return true
    }

    public override fun toString(): String =
        "OpenPropertyDetailsFragment(propertyId=${this.propertyId}, applicationId=${this.applicationId})"
  }

  public companion object {
    /**
     * Returns the private action typed as NavDirections and keeps the passed array itself in the
     * action.
     */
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
     * applicationId defaults to -1, the same default the action class uses.
     */
    public fun openPropertyDetailsFragment(propertyId: Long, applicationId: Long = -1):
        NavDirections = OpenPropertyDetailsFragment(propertyId, applicationId)
  }
}

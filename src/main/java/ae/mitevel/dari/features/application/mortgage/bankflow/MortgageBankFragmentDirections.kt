/*
 * Navigation from the mortgage steps screen to the success screen. The companion factory builds an
 * ActionFromStepsToSuccess, whose action id and arguments bundle are what the navigation
 * controller consumes. The fragment calls this factory with the values from its success event. The
 * data class overrides equals, hashCode and toString because its summaryFields array would
 * otherwise be compared and printed by reference.
 */
package ae.mitevel.dari.features.application.mortgage.bankflow

import ae.mitevel.dari.features.application.R
import ae.mitevel.dari.core.local.entity.application.ApplicationField
import ae.mitevel.dari.core.local.entity.application.ApplicationType
import android.os.Bundle
import android.os.Parcelable
import androidx.annotation.CheckResult
import androidx.navigation.NavDirections
import java.io.Serializable

class MortgageBankFragmentDirections {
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
     * Fixed action resource id that navigation uses to find the destination.
     */
    override val actionId: Int = R.id.action_fromSteps_to_success

    override val arguments: Bundle
      /**
       * A new Bundle is built on every read, so changes to a returned bundle do not affect later
       * reads.
       */
      @CheckResult
      get() {
        val result = Bundle()
        result.putLong("applicationId", this.applicationId)
        result.putString("applicationNumber", this.applicationNumber)
        // title, description and cta may be null, and in that case a null string is stored under
        // the key.
        result.putString("title", this.title)
        result.putString("description", this.description)
        result.putString("cta", this.cta)
        // The array can be passed here only because ApplicationField is Parcelable.
        result.putParcelableArray("summaryFields", this.summaryFields)
        // Parcelable is checked first, so a type that is both Parcelable and Serializable is
        // stored with putParcelable.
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

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      // An exact class match is required, not just an instance of the type.
      if (other == null || this::class != other::class) return false

      other as ActionFromStepsToSuccess

      if (applicationId != other.applicationId) return false
      if (applicationNumber != other.applicationNumber) return false
      if (title != other.title) return false
      if (description != other.description) return false
      if (cta != other.cta) return false
      // contentEquals compares the fields element by element, so two actions with separate arrays
      // holding equal fields are equal.
      if (!summaryFields.contentEquals(other.summaryFields)) return false
      if (applicationType != other.applicationType) return false

      return true
    }

    override fun hashCode(): Int {
      // Each property is folded in with the multiplier 31. Null strings contribute 0, and
      // contentHashCode keeps the hash consistent with the contentEquals check in equals.
      var result = applicationId.hashCode()
      result = 31 * result + applicationNumber.hashCode()
      result = 31 * result + (title?.hashCode() ?: 0)
      result = 31 * result + (description?.hashCode() ?: 0)
      result = 31 * result + (cta?.hashCode() ?: 0)
      result = 31 * result + summaryFields.contentHashCode()
      result = 31 * result + applicationType.hashCode()
      return result
    }

    /**
     * contentToString prints the summary fields themselves rather than the array's identity.
     */
    override fun toString(): String =
        ("ActionFromStepsToSuccess(applicationId=" + applicationId + ", " +
            "applicationNumber=" + applicationNumber + ", " +
            "title=" + title + ", " +
            "description=" + description + ", " +
            "cta=" + cta + ", " +
            "summaryFields=" + summaryFields.contentToString() + ", " +
            "applicationType=" + applicationType + ")")
  }

  companion object {
    /**
     * The result is typed as NavDirections. Named arguments map applicationNumber, listed last
     * here, onto the constructor's second parameter, so the parameter order does not matter.
     */
    fun actionFromStepsToSuccess(
      applicationId: Long,
      title: String?,
      description: String?,
      cta: String?,
      summaryFields: Array<ApplicationField>,
      applicationType: ApplicationType,
      applicationNumber: String
    ): NavDirections = ActionFromStepsToSuccess(
        applicationId = applicationId,
        title = title,
        description = description,
        cta = cta,
        summaryFields = summaryFields,
        applicationType = applicationType,
        applicationNumber = applicationNumber
    )
  }
}

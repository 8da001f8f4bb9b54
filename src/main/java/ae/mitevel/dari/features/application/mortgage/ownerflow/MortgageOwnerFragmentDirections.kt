/*
 * Describes the navigation action from the mortgage owner steps to the success screen.
 * ActionFromStepsToSuccess holds the values the fragment takes from the success event. Its
 * arguments getter packs them into a Bundle under fixed keys, and the action id selects the
 * navigation action. The outer class has a private constructor and an empty companion, so it is
 * only a container for the action type.
 */
package ae.mitevel.dari.features.application.mortgage.ownerflow

import ae.mitevel.dari.features.application.R
import ae.mitevel.dari.core.local.entity.application.ApplicationField
import ae.mitevel.dari.core.local.entity.application.ApplicationType

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import java.io.Serializable

public class MortgageOwnerFragmentDirections private constructor() {
  public class ActionFromStepsToSuccess(
    public val applicationId: Long,
    public val applicationNumber: String,
    public val title: String?,
    public val description: String?,
    public val cta: String?,
    public val summaryFields: Array<ApplicationField>,
    public val applicationType: ApplicationType
  ) : NavDirections {
    /**
     * The action id comes from the feature's generated R resources.
     */
    public override val actionId: Int = R.id.action_from_steps_to_success

    public override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        // Each read of arguments builds a new Bundle, so changes to one returned Bundle do not
        // carry into later reads.
        val result = Bundle()
        result.putLong("applicationId", this.applicationId)
        result.putString("applicationNumber", this.applicationNumber)
        // A null title, description or cta is still stored under its key, holding a null value.
        result.putString("title", this.title)
        result.putString("description", this.description)
        result.putString("cta", this.cta)
        // The array is passed as Array<Parcelable>, which depends on ApplicationField elements
        // being Parcelable. The suppression on the getter is for this cast.
        result.putParcelableArray("summaryFields", this.summaryFields as Array<Parcelable>)
        // Parcelable is checked first, so a type that is both Parcelable and Serializable is
        // stored with putParcelable. A type that is neither makes every read of arguments throw.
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

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || this::class != other::class) return false

      other as ActionFromStepsToSuccess

      if (applicationId != other.applicationId) return false
      if (applicationNumber != other.applicationNumber) return false
      if (title != other.title) return false
      if (description != other.description) return false
      if (cta != other.cta) return false
      // contentEquals compares the arrays element by element, so two actions with separate but
      // equal arrays are equal.
      if (!summaryFields.contentEquals(other.summaryFields)) return false
      if (applicationType != other.applicationType) return false

      return true
    }

    public override fun hashCode(): Int {
      var result = applicationId.hashCode()
      result = 31 * result + applicationNumber.hashCode()
      // A null string adds 0, so null and a string whose hash is 0 both add the same amount here.
      result = 31 * result + (title?.hashCode() ?: 0)
      result = 31 * result + (description?.hashCode() ?: 0)
      result = 31 * result + (cta?.hashCode() ?: 0)
      // contentHashCode follows contentEquals above: arrays with equal elements give equal hashes.
      result = 31 * result + summaryFields.contentHashCode()
      result = 31 * result + applicationType.hashCode()
      return result
    }

    public override fun toString(): String {
      return "ActionFromStepsToSuccess(" +
          "applicationId=$applicationId, " +
          "applicationNumber=$applicationNumber, " +
          "title=$title, " +
          "description=$description, " +
          "cta=$cta, " +
          "summaryFields=${summaryFields.contentToString()}, " +
          "applicationType=$applicationType)"
    }
  }

  public companion object
}

/*
 * Builds the navigation actions that leave the lease screen. Factory functions in the companion
 * return NavDirections objects, each pairing an action id with an argument Bundle built from its
 * properties. openLease passes its arguments straight to LeasingFlowDirections.openLease with the
 * same defaults LeaseFragmentArgs declares. The other two factories wrap their arguments in the
 * nested ActionFromStepsToSuccess and OpenOnwaniList classes. These classes define equals,
 * hashCode and toString by hand, so two actions built from equal arguments compare and hash alike.
 */
package ae.mitevel.dari.features.application.lease

import ae.mitevel.dari.core.local.entity.application.ApplicationField
import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.core.local.entity.application.LeaseUnitType
import ae.mitevel.dari.core.local.entity.property.OnwaniAddressWrapper
import ae.mitevel.dari.core.local.entity.property.PropertySystemType
import ae.mitevel.dari.core.remote.request.ApplicationTypeKey

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import java.io.Serializable

/**
 * The private constructor leaves the companion functions and the nested classes as the only entry
 * points.
 */
class LeaseFragmentDirections private constructor() {
  companion object {
    /**
     * The defaults repeat those in LeaseFragmentArgs, so omitted arguments match what fromBundle
     * uses for absent keys.
     */
    fun openLease(
      applicationTypeKey: ApplicationTypeKey,
      leaseUnitSelectionType: LeaseUnitType = LeaseUnitType.SINGLE_UNIT,
      propertiesId: LongArray? = null,
      municipalityId: Long = -1L,
      contractId: Long = -1L,
      applicationId: Long = -1L,
      systemType: PropertySystemType = PropertySystemType.TAWTHEEQ,
    ): NavDirections = LeasingFlowDirections.openLease(applicationTypeKey, leaseUnitSelectionType,
        propertiesId, municipalityId, contractId, applicationId, systemType)

    /**
     * Every parameter is required, but the four nullable strings may be passed as null and are
     * stored as null entries in the Bundle.
     */
    fun actionFromStepsToSuccess(
      applicationId: Long,
      applicationNumber: String,
      title: String?,
      description: String?,
      cta: String?,
      hint: String?,
      summaryFields: Array<ApplicationField>,
      applicationType: ApplicationType,
    ): NavDirections = ActionFromStepsToSuccess(
      applicationId, applicationNumber, title, description, cta, hint, summaryFields, applicationType
    )

    fun openOnwaniList(onwaniAddressWrapper: OnwaniAddressWrapper): NavDirections =
      OpenOnwaniList(onwaniAddressWrapper)
  }

  class ActionFromStepsToSuccess(
    public val applicationId: Long,
    public val applicationNumber: String,
    public val title: String?,
    public val description: String?,
    public val cta: String?,
    public val hint: String?,
    public val summaryFields: Array<ApplicationField>,
    public val applicationType: ApplicationType,
  ) : NavDirections {
    /**
     * Fixed for every instance. Only the arguments differ between two actions of this class.
     */
    public override val actionId: Int = R.id.action_from_steps_to_success

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        result.putLong("applicationId", this.applicationId)
        result.putString("applicationNumber", this.applicationNumber)
        result.putString("title", this.title)
        result.putString("description", this.description)
        result.putString("cta", this.cta)
        result.putString("hint", this.hint)
        // putParcelableArray only accepts arrays of Parcelable subtypes, so summaryFields compiles
        // here only because ApplicationField is Parcelable.
        result.putParcelableArray("summaryFields", this.summaryFields)
        // Parcelable is checked before Serializable, so a type implementing both is stored with
        // putParcelable.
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
      if (other == null || other::class != this::class) return false

      other as ActionFromStepsToSuccess

      if (applicationId != other.applicationId) return false
      if (applicationNumber != other.applicationNumber) return false
      if (title != other.title) return false
      if (description != other.description) return false
      if (cta != other.cta) return false
      if (hint != other.hint) return false
      // Compares elements rather than array identity, so two separate arrays with equal fields
      // count as equal. hashCode uses contentHashCode to stay consistent with this.
      if (!summaryFields.contentEquals(other.summaryFields)) return false
      if (applicationType != other.applicationType) return false

      return true
    }

    public override fun hashCode(): Int {
      // Each step multiplies the running hash by 31 and adds the next field's hash. A null string
      // adds 0, so a null title leaves result as 31 times the previous value.
      var result = applicationId.hashCode()
      result = 31 * result + applicationNumber.hashCode()
      result = 31 * result + (title?.hashCode() ?: 0)
      result = 31 * result + (description?.hashCode() ?: 0)
      result = 31 * result + (cta?.hashCode() ?: 0)
      result = 31 * result + (hint?.hashCode() ?: 0)
      result = 31 * result + summaryFields.contentHashCode()
      result = 31 * result + applicationType.hashCode()
      return result
    }

    public override fun toString(): String {
      // contentToString lists the array's elements instead of printing its type and identity hash.
      return "ActionFromStepsToSuccess(applicationId=$applicationId, applicationNumber=$applicationNumber, title=$title, description=$description, cta=$cta, hint=$hint, summaryFields=${summaryFields.contentToString()}, applicationType=$applicationType)"
    }
  }

  public class OpenOnwaniList(
    public val onwaniAddressWrapper: OnwaniAddressWrapper,
  ) : NavDirections {
    /**
     * As with ActionFromStepsToSuccess, the action id is constant and only the wrapped address
     * varies.
     */
    public override val actionId: Int = R.id.open_onwani_list

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        // Same Parcelable-first order as above. The throw only happens if OnwaniAddressWrapper
        // implements neither interface.
        if (Parcelable::class.java.isAssignableFrom(OnwaniAddressWrapper::class.java)) {
          result.putParcelable("onwaniAddressWrapper", this.onwaniAddressWrapper as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(OnwaniAddressWrapper::class.java)) {
          result.putSerializable("onwaniAddressWrapper", this.onwaniAddressWrapper as Serializable)
        } else {
          throw UnsupportedOperationException(OnwaniAddressWrapper::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || other::class != this::class) return false

      other as OpenOnwaniList

      // Equality rests entirely on OnwaniAddressWrapper.equals, and hashCode below uses the same
      // field, so the two stay consistent.
      if (onwaniAddressWrapper != other.onwaniAddressWrapper) return false

      return true
    }

    public override fun hashCode(): Int = onwaniAddressWrapper.hashCode()

    public override fun toString(): String = "OpenOnwaniList(onwaniAddressWrapper=$onwaniAddressWrapper)"
  }
}

/*
 * Defines the navigation actions that lead away from the services list, one to a search screen and
 * one to a sub-services screen. Each action is a NavDirections value pairing a navigation action
 * id with a Bundle built from its constructor fields. The companion factories are the entry
 * points: they take the same parameters and defaults as the constructors and return the action.
 * The arguments Bundle is rebuilt on every read, so the fields stay the single source of truth.
 */
package ae.mitevel.dari.features.services.list.main

import ae.mitevel.dari.R
import ae.mitevel.dari.commons.ui.model.Service
import ae.mitevel.dari.core.local.entity.property.PropertySystemType
import ae.mitevel.dari.core.local.entity.property.PropertyType
import ae.mitevel.dari.core.local.entity.services.ServiceType

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import java.io.Serializable
import java.util.Arrays

/**
 * Only a namespace here: it has no state, and callers reach the actions through the companion
 * object.
 */
class FragmentServicesDirections {
  public class ActionFromServiceToSearchService(
    public val services: Array<Service>? = null
  ) : NavDirections {
    /**
     * Resolved from the generated resource ids, so the action must exist in the navigation graph
     * resources for this to compile.
     */
    public override val actionId: Int = R.id.action_from_service_to_search_service

    /**
     * A getter rather than a stored Bundle, so each read returns a new Bundle with no state shared
     * between navigations.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // A null array is stored as a null value under "services", so the key is still present in
        // the Bundle.
        result.putParcelableArray("services", this.services)
        return result
      }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionFromServiceToSearchService) return false
      if (this.services != other.services) return false
      return true
    }

    public override fun hashCode(): Int {
      // Hashes array contents rather than identity; a null array hashes to 0.
      var result = services?.let { Arrays.hashCode(it) } ?: 0
      return result
    }

    /**
     * Arrays.toString lists each element and prints "null" for a null array.
     */
    public override fun toString(): String =
        "ActionFromServiceToSearchService(services=${Arrays.toString(this.services)})"
  }

  /**
   * Every id defaults to -1L and every enum-like field to a fixed constant, so any subset of
   * arguments can be passed by name.
   */
  public class ActionFromServicesToSubServices(
    public val propertyId: Long = -1L,
    public val municipalityId: Long = -1L,
    public val contractId: Long = -1L,
    public val systemType: PropertySystemType = PropertySystemType.TAWTHEEQ,
    public val propertyType: PropertyType = PropertyType.UNIT,
    public val serviceType: ServiceType = ServiceType.UNKNOWN,
    public val service: Service? = null,
    public val elmsProjectId: Long = -1L
  ) : NavDirections {
    public override val actionId: Int = R.id.action_from_services_to_SubServices

    /**
     * The casts below compile for any type, but each runs only on the branch whose
     * isAssignableFrom check passed, so no cast fails at runtime.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putLong("propertyId", this.propertyId)
        result.putLong("municipalityId", this.municipalityId)
        result.putLong("contractId", this.contractId)
        // Parcelable is checked before Serializable, so a type that implements both is written
        // with putParcelable. If a type implements neither, its key is left out of the Bundle.
        if (Parcelable::class.java.isAssignableFrom(PropertySystemType::class.java)) {
          result.putParcelable("systemType", this.systemType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PropertySystemType::class.java)) {
          result.putSerializable("systemType", this.systemType as Serializable)
        }
        if (Parcelable::class.java.isAssignableFrom(PropertyType::class.java)) {
          result.putParcelable("propertyType", this.propertyType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PropertyType::class.java)) {
          result.putSerializable("propertyType", this.propertyType as Serializable)
        }
        if (Parcelable::class.java.isAssignableFrom(ServiceType::class.java)) {
          result.putParcelable("serviceType", this.serviceType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ServiceType::class.java)) {
          result.putSerializable("serviceType", this.serviceType as Serializable)
        }
        if (Parcelable::class.java.isAssignableFrom(Service::class.java)) {
          // The nullable cast lets a null service be stored as a null value instead of throwing.
          result.putParcelable("service", this.service as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Service::class.java)) {
          result.putSerializable("service", this.service as Serializable?)
        }
        result.putLong("elmsProjectId", this.elmsProjectId)
        return result
      }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionFromServicesToSubServices) return false
      if (this.propertyId != other.propertyId) return false
      if (this.municipalityId != other.municipalityId) return false
      if (this.contractId != other.contractId) return false
      if (this.systemType != other.systemType) return false
      if (this.propertyType != other.propertyType) return false
      if (this.serviceType != other.serviceType) return false
      if (this.service != other.service) return false
      if (this.elmsProjectId != other.elmsProjectId) return false
      return true
    }

    public override fun hashCode(): Int {
      // Each step multiplies by 31 and adds the next field's hash. For example, with a prior
      // result of 1 and a next hash of 2, the result becomes 31*1+2 = 33, so field order affects
      // the hash. A null service adds 0.
      var result = propertyId.hashCode()
      result = 31 * result + municipalityId.hashCode()
      result = 31 * result + contractId.hashCode()
      result = 31 * result + systemType.hashCode()
      result = 31 * result + propertyType.hashCode()
      result = 31 * result + serviceType.hashCode()
      result = 31 * result + (service?.hashCode() ?: 0)
      result = 31 * result + elmsProjectId.hashCode()
      return result
    }

    public override fun toString(): String =
        "ActionFromServicesToSubServices(propertyId=$propertyId, municipalityId=$municipalityId, contractId=$contractId, systemType=$systemType, propertyType=$propertyType, serviceType=$serviceType, service=$service, elmsProjectId=$elmsProjectId)"
  }

  /**
   * Each factory forwards its arguments unchanged, so calling it with no arguments gives the same
   * action as the constructor with all defaults.
   */
  public companion object {
    public fun actionFromServiceToSearchService(services: Array<Service>? = null): NavDirections =
        ActionFromServiceToSearchService(services)

    public fun actionFromServicesToSubServices(
      propertyId: Long = -1L,
      municipalityId: Long = -1L,
      contractId: Long = -1L,
      systemType: PropertySystemType = PropertySystemType.TAWTHEEQ,
      propertyType: PropertyType = PropertyType.UNIT,
      serviceType: ServiceType = ServiceType.UNKNOWN,
      service: Service? = null,
      elmsProjectId: Long = -1L
    ): NavDirections = ActionFromServicesToSubServices(propertyId, municipalityId, contractId,
        systemType, propertyType, serviceType, service, elmsProjectId)
  }
}

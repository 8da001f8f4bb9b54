/*
 * Describes one navigation action, action_initService, and packs its fields into a Bundle for the
 * navigation component. The id fields default to -1L and the type fields to fixed enum values when
 * a caller leaves them out. The arguments getter uses each property's name as its key, so the
 * receiving screen must read those exact keys. The outer class has a private constructor and an
 * empty companion, so only the nested data class is built directly.
 */
package ae.mitevel.dari.features.services.search

import ae.mitevel.dari.commons.ui.model.Service
import ae.mitevel.dari.core.local.entity.property.PropertySystemType
import ae.mitevel.dari.core.local.entity.property.PropertyType
import ae.mitevel.dari.core.local.entity.services.ServiceType
import ae.mitevel.dari.features.services.R

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import java.io.Serializable

class FragmentServicesSearchDirections private constructor() {
    data class ActionInitService(
        val propertyId: Long = -1L,
        val municipalityId: Long = -1L,
        val contractId: Long = -1L,
        val systemType: PropertySystemType = PropertySystemType.TAWTHEEQ,
        val propertyType: PropertyType = PropertyType.UNIT,
        val serviceType: ServiceType = ServiceType.UNKNOWN,
        val service: Service? = null,
        val elmsProjectId: Long = -1L
    ) : NavDirections {
        /**
         * This id is the one the navigation graph looks up for this action.
         */
        override val actionId: Int = R.id.action_initService

        /**
         * Each read builds a new Bundle from the current field values.
         */
        override val arguments: Bundle
            @SuppressWarnings("CheckResult")
            get() {
                val result = Bundle()
                result.putLong("propertyId", this.propertyId)
                result.putLong("municipalityId", this.municipalityId)
                result.putLong("contractId", this.contractId)
                // Parcelable is checked before Serializable. A plain Kotlin enum extends
                // java.lang.Enum, which is Serializable, so it goes through putSerializable; a
                // type that is neither adds no entry at all.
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
                // The nullable casts keep a null service from throwing, so the "service" key is
                // written with null as its value.
                if (Parcelable::class.java.isAssignableFrom(Service::class.java)) {
                    result.putParcelable("service", this.service as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(Service::class.java)) {
                    result.putSerializable("service", this.service as Serializable?)
                }
                // Like the other ids, elmsProjectId is sent as -1L when no value was passed.
                result.putLong("elmsProjectId", this.elmsProjectId)
                return result
            }
    }
    companion object
}

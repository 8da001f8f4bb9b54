package ae.mitevel.dari.commons.ui.model

import ae.mitevel.dari.core.local.entity.services.ServiceType

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * A service as the services and home screens show it: a main service holds its sub services.
 */
@Parcelize
data class Service(
    val type: ServiceType,
    val serviceName: String,
    val serviceDescResName: String? = null,
    val serviceDescription: String = "",
    val subService: List<Service>? = null,
    val isMobileEnabled: Boolean = false,
    val isEnabled: Boolean = false
) : Parcelable {
    companion object {
        val UNKNOWN = Service(ServiceType.UNKNOWN, "")
    }
}

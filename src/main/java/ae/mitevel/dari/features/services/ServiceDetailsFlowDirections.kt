/*
 * Builds the navigation action that opens the service details screen. It packs the chosen Service
 * into a Bundle under the key "service", the same key FragmentServiceDetailsArgs.fromBundle reads
 * back.
 */
package ae.mitevel.dari.features.services

import ae.mitevel.dari.commons.ui.model.Service

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import java.io.Serializable

class ServiceDetailsFlowDirections {
    data class ToServiceDetails(val service: Service) : NavDirections {
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The check is on the Service class rather than the instance, so every call takes
                // the same branch. Parcelable is tried before Serializable.
                if (Parcelable::class.java.isAssignableFrom(Service::class.java)) {
                    result.putParcelable("service", service as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(Service::class.java)) {
                    result.putSerializable("service", service as Serializable)
                } else {
                    throw UnsupportedOperationException(Service::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }

        override val actionId: Int
            get() = R.id.toServiceDetails
    }

    companion object
}

/*
 * Rebuilds the details screen's single required argument from the Bundle written by
 * ToServiceDetails. It fails at once when the "service" key is missing, when it holds null, or
 * when Service can be stored in a Bundle neither as Parcelable nor as Serializable.
 */
package ae.mitevel.dari.features.services.details

import ae.mitevel.dari.commons.ui.model.Service

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import java.io.Serializable

import kotlin.jvm.JvmStatic

data class FragmentServiceDetailsArgs(
    val service: Service
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FragmentServiceDetailsArgs {
            // Sets the class loader so that a Parcelable Service stored in the Bundle can be
            // unmarshalled with this module's classes.
            bundle.classLoader = FragmentServiceDetailsArgs::class.java.classLoader
            if (!bundle.containsKey("service")) {
                throw IllegalArgumentException("Required argument \"service\" is missing and does not have an android:defaultValue")
            }
            if (!Parcelable::class.java.isAssignableFrom(Service::class.java) &&
                !Serializable::class.java.isAssignableFrom(Service::class.java)
            ) {
                throw UnsupportedOperationException("${Service::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            }
            // The cast is to a nullable Service, so a stored null reaches the explicit error below
            // instead of failing the cast.
            @Suppress("UNCHECKED_CAST")
            val service = bundle["service"] as Service?
                ?: throw IllegalArgumentException("Argument \"service\" is marked as non-null but was passed a null value.")
            return FragmentServiceDetailsArgs(service)
        }
    }
}

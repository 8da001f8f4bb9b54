/*
 * Holds the six arguments of the Musataha registration success screen and rebuilds them from a
 * Bundle. fromBundle needs every key to be present, even for values that may be null. It throws
 * IllegalArgumentException for the first missing key in the order id, number, title, description,
 * cta, type. applicationNumber and applicationType must also be non-null.
 */
package ae.mitevel.dari.features.application.musataharegistration.success

import ae.mitevel.dari.core.local.entity.application.ApplicationType

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import java.io.Serializable

import kotlin.jvm.JvmStatic

data class MusatahaRegistrationSuccessFragmentArgs(val applicationId: Long, val applicationNumber: String, val title: String?, val description: String?, val cta: String?, val applicationType: ApplicationType) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MusatahaRegistrationSuccessFragmentArgs {
            // The class loader is set before reading so that Parcelable or Serializable values
            // such as applicationType can be resolved with this class's loader.
            bundle.setClassLoader(MusatahaRegistrationSuccessFragmentArgs::class.java.classLoader)
            val __applicationId : Long
            // The key is checked first because getLong returns 0 for an absent key, which would
            // otherwise pass unnoticed as an id.
            if (bundle.containsKey("applicationId")) {
                __applicationId = bundle.getLong("applicationId")
            } else {
                throw IllegalArgumentException("Required argument \"applicationId\" is missing and does not have an android:defaultValue")
            }
            val __applicationNumber : String?
            if (bundle.containsKey("applicationNumber")) {
                __applicationNumber = bundle.getString("applicationNumber")
                // A key that is present but holds null is rejected, because the applicationNumber
                // property cannot be null.
                if (__applicationNumber == null) {
                    throw IllegalArgumentException("Argument \"applicationNumber\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"applicationNumber\" is missing and does not have an android:defaultValue")
            }
            // title, description and cta must be present but may hold null. A bundle that maps
            // title to null gives title = null, while a bundle without the key throws.
            val __title : String?
            if (bundle.containsKey("title")) {
                __title = bundle.getString("title")
            } else {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            val __description : String?
            if (bundle.containsKey("description")) {
                __description = bundle.getString("description")
            } else {
                throw IllegalArgumentException("Required argument \"description\" is missing and does not have an android:defaultValue")
            }
            val __cta : String?
            if (bundle.containsKey("cta")) {
                __cta = bundle.getString("cta")
            } else {
                throw IllegalArgumentException("Required argument \"cta\" is missing and does not have an android:defaultValue")
            }
            val __applicationType : ApplicationType?
            if (bundle.containsKey("applicationType")) {
                // ApplicationType can only be read through bundle.get if it is Parcelable or
                // Serializable, and enums are Serializable. Otherwise
                // UnsupportedOperationException is thrown before the value is looked up.
                if (Parcelable::class.java.isAssignableFrom(ApplicationType::class.java) || Serializable::class.java.isAssignableFrom(ApplicationType::class.java)) {
                    // A stored value of another type makes this cast throw ClassCastException.
                    __applicationType = bundle.get("applicationType") as ApplicationType?
                } else {
                    throw UnsupportedOperationException(ApplicationType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__applicationType == null) {
                    throw IllegalArgumentException("Argument \"applicationType\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"applicationType\" is missing and does not have an android:defaultValue")
            }
            // The values are passed in the primary constructor's parameter order.
            return MusatahaRegistrationSuccessFragmentArgs(__applicationId, __applicationNumber, __title, __description, __cta, __applicationType)
        }
    }
}

/*
 * Rebuilds this screen's navigation arguments from a Bundle: an application id, a non-null array
 * of PropertyEntity and the canRemove flag. Each key is required and has no default, so a missing
 * key or a null array throws IllegalArgumentException before any object is built.
 */
package ae.mitevel.dari.commons.views.application.fragment.allSelectedProperties

import ae.mitevel.dari.core.local.entity.property.PropertyEntity

import android.os.Bundle

import androidx.navigation.NavArgs

import kotlin.jvm.JvmStatic

data class AllSelectedPropertiesFragmentArgs(
    val applicationId: Long,
    val selectedProperties: Array<PropertyEntity>,
    val canRemove: Boolean,
) : NavArgs {
    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AllSelectedPropertiesFragmentArgs {
            // The class loader is set before reading so the bundle can unmarshal PropertyEntity
            // parcelables with this module's classes.
            bundle.classLoader = AllSelectedPropertiesFragmentArgs::class.java.classLoader
            val __applicationId : Long
            if (bundle.containsKey("applicationId")) {
                __applicationId = bundle.getLong("applicationId")
            } else {
                throw IllegalArgumentException("Required argument \"applicationId\" is missing and does not have an android:defaultValue")
            }
            val __selectedProperties : Array<PropertyEntity>
            if (bundle.containsKey("selectedProperties")) {
                val __array = bundle.getParcelableArray("selectedProperties")
                if (__array != null) {
                    // The array comes back typed as Parcelable, so each element is cast into a new
                    // array of the same size. For example, a stored array of three items gives
                    // three PropertyEntity entries, and any element of another type throws
                    // ClassCastException.
                    __selectedProperties = Array(__array.size) { __index -> __array[__index] as PropertyEntity}
                } else {
                    throw IllegalArgumentException("Argument \"selectedProperties\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"selectedProperties\" is missing and does not have an android:defaultValue")
            }
            val __canRemove : Boolean
            if (bundle.containsKey("canRemove")) {
                __canRemove = bundle.getBoolean("canRemove")
            } else {
                throw IllegalArgumentException("Required argument \"canRemove\" is missing and does not have an android:defaultValue")
            }
            return AllSelectedPropertiesFragmentArgs(__applicationId, __selectedProperties, __canRemove)
        }
    }
}

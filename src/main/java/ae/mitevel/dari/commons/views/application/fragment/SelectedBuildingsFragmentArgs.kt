/*
 * Parses this fragment's navigation arguments from a Bundle into one nullable PropertyEntity
 * array. The key must be present, but its value may be null.
 */
package ae.mitevel.dari.commons.views.application.fragment

import ae.mitevel.dari.core.local.entity.property.PropertyEntity
import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Because the property is an Array, the generated equals and hashCode compare the array by
 * reference, not by its contents.
 */
@Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN")
data class SelectedBuildingsFragmentArgs(
    val selectedProperties: Array<PropertyEntity>?
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SelectedBuildingsFragmentArgs {
            // The class loader is needed so the Bundle can unparcel PropertyEntity objects.
            bundle.setClassLoader(SelectedBuildingsFragmentArgs::class.java.classLoader)
            val __selectedProperties : Array<PropertyEntity>?
            if (bundle.containsKey("selectedProperties")) {
                if (bundle.getParcelableArray("selectedProperties") != null) {
                    // Each element is cast. A parcelable that is not a PropertyEntity throws
                    // ClassCastException.
                    __selectedProperties = bundle.getParcelableArray("selectedProperties")!!.map { it as PropertyEntity }.toTypedArray()
                } else {
                    __selectedProperties = null
                }
            } else {
                // A missing key is an error, which is different from a key that is present with a
                // null value.
                throw IllegalArgumentException("Required argument \"selectedProperties\" is missing and does not have an android:defaultValue")
            }
            return SelectedBuildingsFragmentArgs(__selectedProperties)
        }
    }
}

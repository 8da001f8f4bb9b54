/*
 * Turns a navigation Bundle into typed arguments holding the SubPMA array stored under
 * "validations"; fromBundle throws IllegalArgumentException when that key is missing or maps to
 * null.
 */
package ae.mitevel.dari.features.application.addpma.validation.subpma

import ae.mitevel.dari.core.local.entity.pma.SubPMA

import android.os.Bundle

import androidx.navigation.NavArgs

data class SubPMAValidationsFragmentArgs(
    val validations: Array<SubPMA>
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SubPMAValidationsFragmentArgs {
            // Set before reading, so getParcelableArray can unmarshal SubPMA with this app's class
            // loader.
            bundle.classLoader = SubPMAValidationsFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("validations")) {
                throw IllegalArgumentException("Required argument \"validations\" is missing and does not have an android:defaultValue")
            } else {
                // A null array stays null through the safe calls and reaches the check below.
                val pmas = bundle.getParcelableArray("validations")?.map { it as SubPMA }?.toTypedArray()
                if (pmas == null) {
                    throw IllegalArgumentException("Argument \"validations\" is marked as non-null but was passed a null value.")
                }
                return SubPMAValidationsFragmentArgs(pmas)
            }
        }
    }
}

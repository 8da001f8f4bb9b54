/*
 * Holds this screen's navigation arguments and rebuilds them from a Bundle. The appendixIndex key
 * is required, and fromBundle throws IllegalArgumentException when it is absent. The two content
 * strings become null when their keys are missing.
 */
package ae.mitevel.dari.features.application.base.addapendix

import android.os.Bundle

import androidx.navigation.NavArgs

data class AddAppendixFragmentArgs(
    val appendixIndex: Int,
    val contentAr: String? = null,
    val contentEn: String? = null,

) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddAppendixFragmentArgs {
            // The class loader is set on the bundle before any value is read from it.
            bundle.classLoader = AddAppendixFragmentArgs::class.java.classLoader

            if (!bundle.containsKey("appendixIndex")) {
                throw IllegalArgumentException("Required argument \"appendixIndex\" is missing and does not have an android:defaultValue")
            }
            val appendixIndex = bundle.getInt("appendixIndex")
            val contentAr = if (bundle.containsKey("contentAr")) {
                bundle.getString("contentAr")
            } else {
                null
            }
            val contentEn = if (bundle.containsKey("contentEn")) {
                bundle.getString("contentEn")
            } else {
                null
            }
            return AddAppendixFragmentArgs(appendixIndex, contentAr, contentEn)
        }
    }
}

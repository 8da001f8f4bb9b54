/*
 * Typed navigation arguments for the appendix screen, read from a fragment Bundle. The index is
 * required, and each content string defaults to null when its key is absent.
 */
package ae.mitevel.dari.features.application.base.showappendix

import android.os.Bundle

import androidx.navigation.NavArgs

data class ShowAppendixFragmentArgs(val appendixIndex: Int, val contentAr: String? = null, val contentEn: String? = null) : NavArgs {

    companion object {
        /**
         * Reads the ShowAppendixFragment arguments.
         * @param bundle Fragment bundle
         * @return ShowAppendixFragmentArgs read from the bundle
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): ShowAppendixFragmentArgs {
            // The class loader is set before any value is read, so the Bundle unparcels its
            // contents with this class's loader.
            bundle.classLoader = ShowAppendixFragmentArgs::class.java.classLoader

            return when {
                // Without an appendixIndex key, the else branch throws IllegalArgumentException.
                bundle.containsKey("appendixIndex") -> {
                    val appendixIndex: Int = bundle.getInt("appendixIndex")
                    val contentAr = if (bundle.containsKey("contentAr")) bundle.getString("contentAr") else null
                    val contentEn = if (bundle.containsKey("contentEn")) bundle.getString("contentEn") else null
                    ShowAppendixFragmentArgs(appendixIndex, contentAr, contentEn)
                }

                else -> throw IllegalArgumentException("Required argument \"appendixIndex\" is missing and does not have an android:defaultValue")
            }
        }
    }
}

/*
 * Supplies a fragment's arguments Bundle on demand for lazy argument readers, throwing
 * IllegalStateException when the fragment has none.
 */
package ae.mitevel.dari.features.application.valuationCertificate.di

import android.os.Bundle

import androidx.fragment.app.Fragment

class FragmentArgumentsBundle(private val fragment: Fragment) : () -> Bundle {

    override fun invoke(): Bundle {
        return fragment.arguments
            ?: throw IllegalStateException("Fragment $fragment has null arguments")
    }
}

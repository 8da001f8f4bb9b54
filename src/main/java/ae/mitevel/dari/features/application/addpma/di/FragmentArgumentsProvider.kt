/*
 * Supplies a fragment's arguments bundle on demand for NavArgsLazy in AddPMAViewModelFactory;
 * reading it before arguments are set throws IllegalStateException naming the fragment.
 */
package ae.mitevel.dari.features.application.addpma.di

import android.os.Bundle

import androidx.fragment.app.Fragment

class FragmentArgumentsProvider(private val fragment: Fragment) : () -> Bundle {
    override fun invoke(): Bundle {
        return fragment.arguments
            ?: throw IllegalStateException("Fragment $fragment has null arguments")
    }

}

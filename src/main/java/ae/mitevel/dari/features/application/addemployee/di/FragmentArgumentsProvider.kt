/*
 * Supplies a fragment's arguments Bundle to lazy navigation-argument parsing, and throws
 * IllegalStateException when the fragment has none.
 */
package ae.mitevel.dari.features.application.addemployee.di

import android.os.Bundle

import androidx.fragment.app.Fragment

class FragmentArgumentsProvider(private val fragment: Fragment) : () -> Bundle {
    override operator fun invoke(): Bundle = fragment.arguments
        ?: throw IllegalStateException("Fragment $fragment has null arguments")
}

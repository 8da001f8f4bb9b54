/*
 * Wraps a fragment as a function that returns its arguments bundle when called, and throws
 * IllegalStateException if the fragment has no arguments.
 */
package ae.mitevel.dari.features.application.mortgage.release.di

import android.os.Bundle

import androidx.fragment.app.Fragment

class FragmentArgumentsProvider(private val fragment: Fragment) : (() -> Bundle) {
    override fun invoke(): Bundle {
        return (fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments"))
    }
}

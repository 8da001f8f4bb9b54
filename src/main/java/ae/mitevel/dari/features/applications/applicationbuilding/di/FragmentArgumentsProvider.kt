package ae.mitevel.dari.features.applications.applicationbuilding.di

import android.os.Bundle

import androidx.fragment.app.Fragment

/**
 * Supplies the fragment's navigation arguments, failing when none were set.
 */
class FragmentArgumentsProvider(private val fragment: Fragment) : () -> Bundle {
    /**
     * Throws IllegalStateException when the fragment was created without an arguments bundle.
     */
    override fun invoke(): Bundle = checkNotNull(fragment.arguments) { "Fragment $fragment has null arguments" }
}

package ae.mitevel.dari.features.applications.applicationbuilding.di

import android.os.Bundle

import androidx.fragment.app.Fragment

/**
 * Supplies the fragment's navigation arguments to the view model factory, failing when none were set.
 */
class ViewModelFragmentArgumentsProvider(private val fragment: Fragment) : () -> Bundle {
    /**
     * Reads arguments on each call; a null bundle throws IllegalStateException.
     */
    override fun invoke(): Bundle = checkNotNull(fragment.arguments) { "Fragment $fragment has null arguments" }
}

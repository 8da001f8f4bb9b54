/*
 * Supplies a fragment's arguments Bundle when invoked, throwing IllegalStateException if the
 * fragment has none, so argument parsing fails at once.
 */
package ae.mitevel.dari.commons.views.webpage.di

import android.os.Bundle

import androidx.fragment.app.Fragment

internal class FragmentArgumentsProvider(private val fragment: Fragment) : Function0<Bundle> {
    override operator fun invoke(): Bundle {
        return fragment.arguments
            ?: throw IllegalStateException("Fragment $fragment has null arguments")
    }
}

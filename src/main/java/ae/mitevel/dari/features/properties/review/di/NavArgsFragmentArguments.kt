/*
 * Supplies a fragment's arguments bundle on demand, and fails with IllegalStateException when the
 * fragment has none.
 */
package ae.mitevel.dari.features.properties.review.di

import android.os.Bundle

import androidx.fragment.app.Fragment

class NavArgsFragmentArguments(private val fragment: Fragment) : () -> Bundle {
    override fun invoke(): Bundle = fragment.arguments
        ?: throw IllegalStateException("Fragment $fragment has null arguments")
}

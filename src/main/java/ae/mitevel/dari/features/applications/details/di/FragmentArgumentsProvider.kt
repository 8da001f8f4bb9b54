/*
 * Supplies a fragment's argument bundle to NavArgsLazy and throws IllegalStateException when the
 * fragment has none.
 */
package ae.mitevel.dari.features.applications.details.di

import android.os.Bundle

import androidx.fragment.app.Fragment

internal  class FragmentArgumentsProvider(private val fragment: Fragment) :(() -> Bundle){
	override fun invoke(): Bundle {
		return fragment.arguments
			  ?: throw IllegalStateException("Fragment $fragment has null arguments")
	}
}

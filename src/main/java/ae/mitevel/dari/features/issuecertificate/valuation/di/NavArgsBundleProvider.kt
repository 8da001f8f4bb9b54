/*
 * Supplies a fragment's arguments bundle as a function value, throwing IllegalStateException when
 * the fragment has no arguments.
 */
package ae.mitevel.dari.features.issuecertificate.valuation.di

import android.os.Bundle

import androidx.fragment.app.Fragment

class NavArgsBundleProvider(private val fragment: Fragment) : () -> Bundle {
    override fun invoke(): Bundle = fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
}

/*
 * Supplies a fragment's argument Bundle on demand for lazy argument parsing, and throws
 * IllegalStateException when the fragment has no arguments.
 */
package ae.mitevel.dari.features.application.brokerregisterations.di

import android.os.Bundle

import androidx.fragment.app.Fragment

internal class BrokerRegistrationArgumentsProvider(private val fragment: Fragment) : () -> Bundle {
    override fun invoke(): Bundle {
        val args = fragment.arguments
        check(args != null) { "Fragment $fragment has null arguments" }
        return args
    }
}

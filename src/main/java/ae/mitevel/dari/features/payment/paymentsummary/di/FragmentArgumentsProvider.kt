/*
 * Supplies a fragment's arguments Bundle on demand, as the argument producer for NavArgsLazy, and
 * throws IllegalStateException when the fragment has none.
 */
package ae.mitevel.dari.features.payment.paymentsummary.di

import android.os.Bundle

import androidx.fragment.app.Fragment

class FragmentArgumentsProvider(private val fragment: Fragment) : () -> Bundle {
    override fun invoke(): Bundle {
        val args = fragment.arguments
        if (args == null) {
            error("Fragment $fragment has null arguments")
        } else {
            return args
        }
    }
}

/*
 * Supplies the fragment's arguments Bundle on demand and throws IllegalStateException when the
 * fragment was given no arguments.
 */
package ae.mitevel.dari.features.etisalat.success.di

import android.os.Bundle

import androidx.fragment.app.Fragment

class EtisalatSelectionSuccessArgumentsProvider(private val fragment: Fragment) : () -> Bundle {
    override fun invoke(): Bundle {
        return fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
    }
}

/*
 * Returns a fragment's arguments bundle when invoked, and throws IllegalStateException if the
 * fragment has no arguments.
 */
package ae.mitevel.dari.commons.views.validation.properties.di

import android.os.Bundle

import androidx.fragment.app.Fragment

class PropertiesValidationArgumentsProvider(private val fragment: Fragment) : () -> Bundle {
    override fun invoke(): Bundle {
        return fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
    }
}

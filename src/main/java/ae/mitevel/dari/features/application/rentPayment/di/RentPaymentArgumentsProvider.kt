/*
 * Hands out a fragment's argument Bundle on demand and throws IllegalStateException when the
 * fragment has no arguments.
 */
package ae.mitevel.dari.features.application.rentPayment.di

import android.os.Bundle

import androidx.fragment.app.Fragment

class RentPaymentArgumentsProvider(private val fragment: Fragment) : () -> Bundle
{
    override fun invoke(): Bundle =
        fragment.arguments?: throw IllegalStateException("Fragment $fragment has null arguments")
}

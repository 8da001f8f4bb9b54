/*
 * Supplies the lease closure fragment's argument Bundle on demand, throwing IllegalStateException
 * naming the fragment when its arguments are null.
 */
package ae.mitevel.dari.features.application.approval.closuredocument.di

import ae.mitevel.dari.features.application.approval.closuredocument.FragmentLeaseClosureDocument

import android.os.Bundle

class FragmentArgumentsProvider(
    private val fragment: FragmentLeaseClosureDocument
) : () -> Bundle {

    override fun invoke(): Bundle = checkNotNull(fragment.arguments) {
        "Fragment $fragment has null arguments"
    }

}

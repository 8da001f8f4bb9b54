/*
 * Dagger component for the transaction details screen that takes shared bindings from
 * CoreComponent and injects them into the fragment.
 */
package ae.mitevel.dari.features.transactions.details.di

import ae.mitevel.dari.core.di.CoreComponent
import ae.mitevel.dari.core.di.scopes.FeatureScope
import ae.mitevel.dari.features.transactions.details.TransactionDetailsFragment

import dagger.Component

@FeatureScope
@Component(modules = [TransactionDetailsModule::class], dependencies = [CoreComponent::class])
interface TransactionDetailsComponent {
    fun inject(fragment: TransactionDetailsFragment)

}

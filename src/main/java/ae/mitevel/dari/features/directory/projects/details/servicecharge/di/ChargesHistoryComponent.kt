/*
 * Dagger component that injects FragmentChargeHistory at FeatureScope, drawing on
 * ChargesHistoryModule and on what CoreComponent exposes.
 */
package ae.mitevel.dari.features.directory.projects.details.servicecharge.di

import ae.mitevel.dari.core.di.CoreComponent
import ae.mitevel.dari.core.di.scopes.FeatureScope
import ae.mitevel.dari.features.directory.projects.details.servicecharge.FragmentChargeHistory

import dagger.Component

@Component(modules = [ChargesHistoryModule::class], dependencies = [CoreComponent::class])
@FeatureScope
interface ChargesHistoryComponent {
    fun inject(fragment: FragmentChargeHistory)
}

/*
 * Dagger component for the add-PMA feature scope that injects AddPMAFragment, using AddPMAModule
 * plus what CoreComponent and AnalyticComponent expose.
 */
package ae.mitevel.dari.features.application.addpma.di

import ae.mitevel.dari.commons.analytic.manager.di.AnalyticComponent
import ae.mitevel.dari.core.di.CoreComponent
import ae.mitevel.dari.core.di.scopes.FeatureScope
import ae.mitevel.dari.features.application.addpma.AddPMAFragment

import dagger.Component

@FeatureScope
@Component(
    modules = [AddPMAModule::class],
    dependencies = [CoreComponent::class, AnalyticComponent::class],
)
interface AddPMAComponent {
    fun inject(target: AddPMAFragment)
}

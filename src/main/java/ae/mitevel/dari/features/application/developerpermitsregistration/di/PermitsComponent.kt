/*
 * Declares the feature-scoped graph that injects PermitFragment: PermitsModule holds the fragment,
 * and any binding it lacks must come from the CoreComponent or AnalyticComponent dependencies.
 */
package ae.mitevel.dari.features.application.developerpermitsregistration.di

import ae.mitevel.dari.commons.analytic.manager.di.AnalyticComponent
import ae.mitevel.dari.core.di.CoreComponent
import ae.mitevel.dari.core.di.scopes.FeatureScope
import ae.mitevel.dari.features.application.developerpermitsregistration.PermitFragment

import dagger.Component

@FeatureScope
@Component(
    modules = [
        PermitsModule::class
    ],
    dependencies = [CoreComponent::class, AnalyticComponent::class]
)
interface PermitsComponent {

    fun inject(fragment: PermitFragment)
}

/*
 * Injects FragmentOffPlanRegistration by joining OffPlanRegistrationModule with bindings from
 * CoreComponent and AnalyticComponent. Anything FeatureScope-scoped lives once per component
 * instance.
 */
package ae.mitevel.dari.features.application.offplanpermits.di

import ae.mitevel.dari.commons.analytic.manager.di.AnalyticComponent
import ae.mitevel.dari.core.di.CoreComponent
import ae.mitevel.dari.core.di.scopes.FeatureScope
import ae.mitevel.dari.features.application.offplanpermits.FragmentOffPlanRegistration
import dagger.Component

@FeatureScope
@Component(
    modules = [
        OffPlanRegistrationModule::class
    ],
    dependencies = [CoreComponent::class, AnalyticComponent::class]
)
interface OffPlanRegistrationComponent {

    fun inject(fragment: FragmentOffPlanRegistration)

}

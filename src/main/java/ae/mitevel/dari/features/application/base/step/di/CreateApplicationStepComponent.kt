/*
 * FeatureScope Dagger component that injects the step fragment. It uses
 * CreateApplicationStepModule and the bindings exposed by CoreComponent and AnalyticComponent,
 * which must be supplied when it is built.
 */
package ae.mitevel.dari.features.application.base.step.di

import ae.mitevel.dari.commons.analytic.manager.di.AnalyticComponent
import ae.mitevel.dari.core.di.CoreComponent
import ae.mitevel.dari.core.di.scopes.FeatureScope
import ae.mitevel.dari.features.application.base.step.CreateApplicationStepFragment

import dagger.Component

@Component(
    modules = [CreateApplicationStepModule::class],
    dependencies = [CoreComponent::class, AnalyticComponent::class],
)
@FeatureScope
interface CreateApplicationStepComponent {
    /**
     * Call this before the fragment reads its injected members.
     */
    fun inject(fragment: CreateApplicationStepFragment)
}

/*
 * Dagger component that injects the submit-success fragment, using SubmitSuccessModule for the
 * view model and the core and analytic components it depends on for everything else.
 */
package ae.mitevel.dari.features.application.base.submitsuccess.di

import ae.mitevel.dari.commons.analytic.manager.di.AnalyticComponent
import ae.mitevel.dari.core.di.CoreComponent
import ae.mitevel.dari.core.di.scopes.FeatureScope
import ae.mitevel.dari.features.application.base.submitsuccess.SubmitSuccessFragment

import dagger.Component

@FeatureScope
@Component(
    dependencies = [CoreComponent::class, AnalyticComponent::class],
    modules = [SubmitSuccessModule::class],
)
interface SubmitSuccessComponent {
    fun inject(fragment: SubmitSuccessFragment)
}

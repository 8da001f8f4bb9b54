/*
 * A feature-scoped Dagger component that injects AddCompanyFragment. It builds its bindings from
 * AddCompanyModule plus what CoreComponent and AnalyticComponent expose.
 */
package ae.mitevel.dari.features.application.addcompany.di

import ae.mitevel.dari.commons.analytic.manager.di.AnalyticComponent
import ae.mitevel.dari.core.di.CoreComponent
import ae.mitevel.dari.core.di.scopes.FeatureScope
import ae.mitevel.dari.features.application.addcompany.AddCompanyFragment

import dagger.Component

@FeatureScope
@Component(
    modules = [AddCompanyModule::class],
    dependencies = [CoreComponent::class, AnalyticComponent::class],
)
interface AddCompanyComponent {
    fun inject(addCompanyFragment: AddCompanyFragment)
}

/*
 * A feature-scoped Dagger component that takes CoreComponent as a dependency and uses
 * CheckTradeLicenseModule to inject CheckTradeLicenseFragment.
 */
package ae.mitevel.dari.features.application.addcompany.checktradelicense.di

import ae.mitevel.dari.core.di.CoreComponent
import ae.mitevel.dari.core.di.scopes.FeatureScope
import ae.mitevel.dari.features.application.addcompany.checktradelicense.CheckTradeLicenseFragment

import dagger.Component

@FeatureScope
@Component(modules = [CheckTradeLicenseModule::class], dependencies = [CoreComponent::class])
interface CheckTradeLicenseComponent {
    fun inject(fragment: CheckTradeLicenseFragment)
}

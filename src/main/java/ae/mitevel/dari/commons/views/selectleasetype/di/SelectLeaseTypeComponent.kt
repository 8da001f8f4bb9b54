/*
 * Dagger component that injects SelectLeaseTypeFragment, combining SelectLeaseTypeModule's
 * FeatureScope view model with CoreComponent's bindings; a CoreComponent instance must be given
 * when building it.
 */
package ae.mitevel.dari.commons.views.selectleasetype.di

import ae.mitevel.dari.commons.views.selectleasetype.SelectLeaseTypeFragment
import ae.mitevel.dari.core.di.CoreComponent
import ae.mitevel.dari.core.di.scopes.FeatureScope

import dagger.Component

@FeatureScope
@Component(
    modules = [SelectLeaseTypeModule::class],
    dependencies = [CoreComponent::class]
)
interface SelectLeaseTypeComponent {
    fun inject(fragment: SelectLeaseTypeFragment)
}

/*
 * Dagger component for a single feature scope that combines its module with the parent
 * CoreComponent's bindings to inject the selected-properties fragment.
 */
package ae.mitevel.dari.features.application.lease.multipleunits.di

import ae.mitevel.dari.core.di.CoreComponent
import ae.mitevel.dari.core.di.scopes.FeatureScope
import ae.mitevel.dari.features.application.lease.multipleunits.AllSelectedPropertiesFragment
import dagger.Component

@FeatureScope
@Component(modules = [AllSelectedPropertiesModule::class], dependencies = [CoreComponent::class])
interface AllSelectedPropertiesComponent {

    fun inject(fragment: AllSelectedPropertiesFragment)

}

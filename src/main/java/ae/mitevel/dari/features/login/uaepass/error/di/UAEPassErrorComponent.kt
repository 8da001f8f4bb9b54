/*
 * Feature-scoped Dagger component that injects UAEPassErrorFragment, using bindings from
 * CoreComponent together with UAEPassErrorModule.
 */
package ae.mitevel.dari.features.login.uaepass.error.di

import ae.mitevel.dari.core.di.CoreComponent
import ae.mitevel.dari.core.di.scopes.FeatureScope
import ae.mitevel.dari.features.login.uaepass.error.UAEPassErrorFragment

import dagger.Component

@FeatureScope
@Component(dependencies = [CoreComponent::class], modules = [UAEPassErrorModule::class])
interface UAEPassErrorComponent {

    fun inject(uaePassErrorFragment: UAEPassErrorFragment)
}

/*
 * Dagger component in feature scope that builds its graph from AddAppendixModule and injects into
 * an AddAppendixFragment.
 */
package ae.mitevel.dari.features.application.base.addapendix.di

import ae.mitevel.dari.core.di.scopes.FeatureScope
import ae.mitevel.dari.features.application.base.addapendix.AddAppendixFragment

import dagger.Component

@FeatureScope
@Component(modules = [AddAppendixModule::class])
interface AddAppendixComponent {
    fun inject(fragment: AddAppendixFragment)
}

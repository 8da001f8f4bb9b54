/*
 * Dagger component in feature scope that injects ShowAppendixFragment, with its module supplying
 * the view model factory.
 */
package ae.mitevel.dari.features.application.base.showappendix.di

import ae.mitevel.dari.core.di.scopes.FeatureScope
import ae.mitevel.dari.features.application.base.showappendix.ShowAppendixFragment

import dagger.Component

@FeatureScope
@Component(modules = [ShowAppendixModule::class])
interface ShowAppendixComponent {
    fun inject(fragment: ShowAppendixFragment)
}

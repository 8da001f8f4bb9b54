/*
 * Dagger module built around the fragment instance. It passes itself to the factory so the factory
 * can reach the fragment's navigation arguments.
 */
package ae.mitevel.dari.features.application.base.showappendix.di

import ae.mitevel.dari.features.application.base.showappendix.ShowAppendixFragment

import dagger.Module
import dagger.Provides

@Module
class ShowAppendixModule constructor(@JvmField val fragment: ShowAppendixFragment) {
    @Provides
    fun provideViewModel(): ShowAppendixViewModelFactory {
        return ShowAppendixViewModelFactory(this)
    }
}

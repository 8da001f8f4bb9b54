/*
 * Dagger module that holds the hosting FragmentSuccess and provides one feature-scoped
 * ViewModelProvider.Factory, built from this module so the factory can reach that fragment.
 */
package ae.mitevel.dari.features.login.success.di

import ae.mitevel.dari.core.di.scopes.FeatureScope
import ae.mitevel.dari.features.login.success.FragmentSuccess

import androidx.lifecycle.ViewModelProvider

import dagger.Module
import dagger.Provides

@Module
class SuccessModule(
    val fragment: FragmentSuccess,
) {
    @[Provides FeatureScope]
    fun provideViewModel(): ViewModelProvider.Factory = SuccessViewModelFactory(this)
}

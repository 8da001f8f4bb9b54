/*
 * Dagger component in the feature scope that uses SuccessModule to inject dependencies into
 * FragmentSuccess.
 */
package ae.mitevel.dari.features.login.success.di

import ae.mitevel.dari.core.di.scopes.FeatureScope
import ae.mitevel.dari.features.login.success.FragmentSuccess

import dagger.Component

@[FeatureScope Component(modules = [SuccessModule::class])]
interface SuccessComponent {

    fun inject(view: FragmentSuccess)
}

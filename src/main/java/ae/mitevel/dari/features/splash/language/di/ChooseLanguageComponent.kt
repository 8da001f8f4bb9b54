/*
 * Dagger component for the language-choice screen; it combines CoreComponent bindings with
 * ChooseLanguageModule, scopes them per feature, and injects a ChooseLanguageFragment.
 */
package ae.mitevel.dari.features.splash.language.di

import ae.mitevel.dari.core.di.CoreComponent
import ae.mitevel.dari.core.di.scopes.FeatureScope
import ae.mitevel.dari.features.splash.language.ChooseLanguageFragment

import dagger.Component

@FeatureScope
@Component(modules = [ChooseLanguageModule::class], dependencies = [CoreComponent::class])
interface ChooseLanguageComponent {
    fun inject(chooseLanguageFragment: ChooseLanguageFragment)
}

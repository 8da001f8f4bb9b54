/*
 * Feature-scoped Dagger component that injects a FiltersFragment, built with its module instance.
 */
package ae.mitevel.dari.commons.views.filter.fragment.di

import ae.mitevel.dari.commons.views.filter.fragment.FiltersFragment
import ae.mitevel.dari.core.di.scopes.FeatureScope

import dagger.Component

/**
 * The fragment's injected fields come from FiltersModule.
 */
@FeatureScope
@Component(modules = [FiltersModule::class])
interface FiltersComponent {

    /**
     * Fills the fragment's injected fields; call before reading them.
     */
    fun inject(fragment: FiltersFragment)
}

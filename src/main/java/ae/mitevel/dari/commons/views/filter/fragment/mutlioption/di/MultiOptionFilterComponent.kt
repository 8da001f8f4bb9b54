/*
 * Feature-scoped Dagger component that injects a MultiOptionFilterFragment, built with a
 * MultiOptionFilterModule instance.
 */
package ae.mitevel.dari.commons.views.filter.fragment.mutlioption.di

import ae.mitevel.dari.commons.views.filter.fragment.mutlioption.MultiOptionFilterFragment
import ae.mitevel.dari.core.di.scopes.FeatureScope

import dagger.Component

/**
 * The fragment's injected fields come from MultiOptionFilterModule.
 */
@FeatureScope
@Component(modules = [MultiOptionFilterModule::class])
interface MultiOptionFilterComponent {

    /**
     * Populates the fragment's injected fields; call it before the fragment reads them.
     */
    fun inject(fragment: MultiOptionFilterFragment)
}

package ae.mitevel.dari.commons.views.filter.fragment.di

import ae.mitevel.dari.commons.views.filter.fragment.FiltersFragment
import ae.mitevel.dari.core.di.scopes.FeatureScope

import dagger.Component

/**
 * Lists no modules, so the fragment's injected fields must resolve without any.
 */
@FeatureScope
@Component()
interface FiltersComponent {

    fun inject(fragment: FiltersFragment)
}

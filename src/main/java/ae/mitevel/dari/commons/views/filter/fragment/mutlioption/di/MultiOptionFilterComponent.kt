package ae.mitevel.dari.commons.views.filter.fragment.mutlioption.di

import ae.mitevel.dari.commons.views.filter.fragment.mutlioption.MultiOptionFilterFragment
import ae.mitevel.dari.core.di.scopes.FeatureScope

import dagger.Component

/**
 * Lists no modules; the view model factory receives the module directly instead.
 */
@FeatureScope
@Component()
interface MultiOptionFilterComponent {

    fun inject(fragment: MultiOptionFilterFragment)
}

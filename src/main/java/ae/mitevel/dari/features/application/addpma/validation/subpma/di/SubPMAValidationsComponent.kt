package ae.mitevel.dari.features.application.addpma.validation.subpma.di

import ae.mitevel.dari.core.di.scopes.FeatureScope
import ae.mitevel.dari.features.application.addpma.validation.subpma.SubPMAValidationsFragment

import dagger.Component

@FeatureScope
@Component
interface SubPMAValidationsComponent {
    /**
     * Declares no modules or dependencies; only fragment injection is exposed.
     */
    fun inject(fragment: SubPMAValidationsFragment)
}

package ae.mitevel.dari.features.application.addpma.validation.subpma.di

import ae.mitevel.dari.core.di.scopes.FeatureScope
import ae.mitevel.dari.features.application.addpma.validation.subpma.SubPMAValidationsFragment

import dagger.Component

@FeatureScope
@Component(modules = [SubPMAValidationsModule::class])
interface SubPMAValidationsComponent {
    /**
     * Its bindings come from SubPMAValidationsModule; only fragment injection is exposed.
     */
    fun inject(fragment: SubPMAValidationsFragment)
}

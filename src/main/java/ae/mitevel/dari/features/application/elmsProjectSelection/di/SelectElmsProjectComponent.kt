/*
 * Declares the feature-scoped Dagger graph for the project selection screen, combining its own
 * module with bindings from the core and analytics components.
 */
package ae.mitevel.dari.features.application.elmsProjectSelection.di

import ae.mitevel.dari.commons.analytic.manager.di.AnalyticComponent
import ae.mitevel.dari.core.di.CoreComponent
import ae.mitevel.dari.core.di.scopes.FeatureScope
import ae.mitevel.dari.features.application.elmsProjectSelection.FragmentSelectElmsProject

import dagger.Component

@FeatureScope
@Component(
    modules = [SelectElmsProjectModule::class],
    dependencies = [CoreComponent::class, AnalyticComponent::class],
)
interface SelectElmsProjectComponent {

    /**
     * Fills the fragment's injected members; call it before any of them are read.
     */
    fun inject(selectElmsProject: FragmentSelectElmsProject)
}

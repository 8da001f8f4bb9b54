package ae.mitevel.dari.features.directory.professions.details.di

import ae.mitevel.dari.commons.analytic.manager.di.AnalyticComponent
import ae.mitevel.dari.core.di.CoreComponent
import ae.mitevel.dari.core.di.scopes.FeatureScope
import ae.mitevel.dari.features.directory.professions.details.DirectoryProfessionsDetailsFragment

import dagger.Component

/**
 * Repo, key-value database and analytics are not provided by the module, so CoreComponent and
 * AnalyticComponent must supply them.
 */
@FeatureScope
@Component(
    dependencies = [CoreComponent::class, AnalyticComponent::class],
    modules = [DirectoryProfessionDetailsModule::class],
)
interface DirectoryProfessionDetailsComponent {
    fun inject(fragment: DirectoryProfessionsDetailsFragment)
}

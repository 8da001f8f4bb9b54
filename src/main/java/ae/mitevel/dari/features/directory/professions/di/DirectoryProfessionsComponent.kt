package ae.mitevel.dari.features.directory.professions.di

import ae.mitevel.dari.commons.analytic.manager.di.AnalyticComponent
import ae.mitevel.dari.core.di.CoreComponent
import ae.mitevel.dari.core.di.scopes.FeatureScope
import ae.mitevel.dari.features.directory.professions.DirectoryProfessionsFragment

import dagger.Component

@FeatureScope
@Component(
    dependencies = [CoreComponent::class, AnalyticComponent::class],
    modules = [DirectoryProfessionsModule::class],
)
/**
 * Repo, analytics and lookups repo must come from CoreComponent and AnalyticComponent, since the
 * module does not provide them.
 */
interface DirectoryProfessionsComponent {
    fun inject(fragment: DirectoryProfessionsFragment)
}

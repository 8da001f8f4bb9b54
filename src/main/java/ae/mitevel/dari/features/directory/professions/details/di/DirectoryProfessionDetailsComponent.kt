package ae.mitevel.dari.features.directory.professions.details.di

import ae.mitevel.dari.core.di.scopes.FeatureScope
import ae.mitevel.dari.features.directory.professions.details.DirectoryProfessionsDetailsFragment

import dagger.Component

/**
 * Repo, key-value database and analytics are not provided by the module, so the dependencies
 * interface must supply them.
 */
@FeatureScope
@Component(
    dependencies = [DirectoryProfessionDetailsDependencies::class],
    modules = [DirectoryProfessionDetailsModule::class],
)
interface DirectoryProfessionDetailsComponent {
    fun inject(fragment: DirectoryProfessionsDetailsFragment)
}

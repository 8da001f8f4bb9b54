/*
 * Dagger component at feature scope that injects FragmentProjectProgressHistory, taking bindings
 * from ProjectProgressHistoryModule and the repositories it needs from CoreComponent.
 */
package ae.mitevel.dari.features.directory.projects.details.progress.di

import ae.mitevel.dari.core.di.CoreComponent
import ae.mitevel.dari.core.di.scopes.FeatureScope
import ae.mitevel.dari.features.directory.projects.details.progress.FragmentProjectProgressHistory

import dagger.Component

@Component(modules = [ProjectProgressHistoryModule::class], dependencies = [CoreComponent::class])
@FeatureScope
interface ProjectProgressHistoryComponent {
    fun inject(fragment: FragmentProjectProgressHistory)
}

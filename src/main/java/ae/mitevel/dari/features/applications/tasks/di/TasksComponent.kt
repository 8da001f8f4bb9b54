/*
 * Dagger component at feature scope that takes TasksModule's bindings plus those exported by
 * CoreComponent and AnalyticComponent and injects them into FragmentTasks.
 */
package ae.mitevel.dari.features.applications.tasks.di

import ae.mitevel.dari.commons.analytic.manager.di.AnalyticComponent
import ae.mitevel.dari.core.di.CoreComponent
import ae.mitevel.dari.core.di.scopes.FeatureScope
import ae.mitevel.dari.features.applications.tasks.FragmentTasks

import dagger.Component

@FeatureScope
@Component(
    modules = [TasksModule::class],
    dependencies = [CoreComponent::class, AnalyticComponent::class],
)
interface TasksComponent {
    fun inject(fragmentTasks: FragmentTasks)
}

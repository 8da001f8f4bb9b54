package ae.mitevel.dari.features.applications.tasks.di

import ae.mitevel.dari.core.di.scopes.FeatureScope
import ae.mitevel.dari.features.applications.tasks.FragmentTasks

import dagger.Component

@FeatureScope
@Component(modules = [TasksModule::class])
interface TasksComponent {
    fun inject(fragmentTasks: FragmentTasks)
}
